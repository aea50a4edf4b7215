/*
 * Fills a dialog's list from string-array resources picked by the activity's obj and checks the
 * row whose value matches the current filter. Clicks go to ChooseViewItemClickListener along with
 * both arrays and the dialog, and Confirm restarts loading from the first page.
 */
package it.evtevan.miocpm

import android.app.Dialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

internal class ChooseViewDelegate(val activity: ObjectActivity) : Diag.Delegate {

    override fun Open(diag: Dialog, core: Core, delegate: Diag.Delegate) {
        val listView = diag.findViewById<ListView>(R.id.list)
        diag.findViewById<Button>(R.id.confirm).setVisibility(View.GONE)
        // gift views differ for users not logged in as clients
        var arrayName = "array_view_" + activity.obj
        // For example, obj "gift" with a loginObject other than "clienti" reads
        // "array_view_gift_no_logged" and "array_view_gift_no_logged_value".
        if (activity.obj == "gift" && core.u.loginObject != "clienti")
            arrayName = "array_view_" + activity.obj + "_no_logged"
        // Labels and values come from parallel arrays named arrayName and arrayName + "_value", so
        // index i must match in both.
        val list = core.res.getStringArray(arrayName)
        val listValue = core.res.getStringArray(arrayName + "_value")

        val adapter = ArrayAdapter.createFromResource(activity.ctx, core.res.getStringArrayId(arrayName), R.layout.listitem_category)

        listView.adapter = adapter

        val len = listValue.size
        // Only rows whose value equals params[filterViewLabel] end up checked, and if none match,
        // no row is checked.
        for (i in 0..len - 1) {
            listView.setItemChecked(i, listValue[i] == activity.params[activity.filterViewLabel])
        }

        listView.onItemClickListener = ChooseViewItemClickListener(this, listView, listValue, list, core, diag, delegate)
    }

    /**
     * Page and total go back to zero before task(), so the next request starts again at the first
     * page.
     */
    override fun Confirm() {
        activity.page = 0
        activity.total = 0
        activity.task()
    }

    override fun Close() {

    }

    override fun Done() {

    }
}
