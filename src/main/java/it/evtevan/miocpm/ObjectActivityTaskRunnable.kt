package it.evtevan.miocpm

import daltatro.inc.library.POST

internal class ObjectActivityTaskRunnable(var owner: ObjectActivity) : Runnable {

    override fun run() {
        // Busy is set in Loading and cleared in Finish, so a call made while a request is in
        // flight does nothing.
        if (owner.core.busy) return
        // cancel any request still running before starting a new one
        if (owner.mAsyncTask != null) owner.mAsyncTask!!.cancel(true)
        owner.mAsyncTask = POST(owner.ctx, ObjectActivityTaskResponse(owner), owner.ctx.getString(R.string.Api) + "get/object", owner.post).execute()
    }
}
