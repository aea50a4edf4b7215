package it.evtevan.miocpm

import android.os.Handler
import android.util.Log

import daltatro.inc.library.POST

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Page 0 is treated as a fresh load, and later pages append to the list.
 */
internal class ObjectActivityTaskResponse(private val mTaskRunnable: ObjectActivityTaskRunnable) : POST.AsyncResponse {

    override fun Loading() {
        mTaskRunnable.owner.core.setBusy(true)
        mTaskRunnable.owner.core.setError(false)
        // On the first page, the total and adapter are cleared before data arrives, while later
        // pages keep the rows already shown.
        if (mTaskRunnable.owner.page == 0) {
            mTaskRunnable.owner.swipes.setRefreshing(true)
            mTaskRunnable.owner.total = 0
            mTaskRunnable.owner.adapter.reset()
        }
    }

    override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
        // With an empty msg the error stays false, as Loading left it.
        if (msg.length > 0) {
            mTaskRunnable.owner.core.setError(true, msg)
        }
    }

    /**
     * Busy is cleared here, and run() returns early while busy is set.
     */
    override fun Finish(result: JSONObject?) {
        mTaskRunnable.owner.core.setBusy(false)
        mTaskRunnable.owner.swipes.setRefreshing(false)
    }

    override fun Success(json: JSONObject) {
        mTaskRunnable.owner.response = json
        try {
            // getJSONArray throws if "data" is missing, which lands in the catch and sets the
            // error.
            val d = mTaskRunnable.owner.response.getJSONArray("data")

            // optInt gives 0 for a missing "total", so the overview is still added on page 0.
            if (mTaskRunnable.owner.response.optInt("total") >= 0)
                if (mTaskRunnable.owner.page == 0) {
                    mTaskRunnable.owner.adapter.putOverview(mTaskRunnable.owner.response, mTaskRunnable.owner.params)
                }

            if (d != null) {
                val len = d.length()
                for (i in 0..len - 1) {
                    mTaskRunnable.owner.adapter.addItem(d.getJSONObject(i))
                }
                mTaskRunnable.owner.adapter.update()
            }

            // The total is read only on the first page, and later pages drop the loading row
            // first.
            if (mTaskRunnable.owner.page == 0)
                mTaskRunnable.owner.total = mTaskRunnable.owner.response.optInt("total")
            else {
                mTaskRunnable.owner.adapter.removeBusyList()
                mTaskRunnable.owner.adapter.update()
            }

            // show the loading row when another page is available
            mTaskRunnable.owner.runOnUiThread {
                // The loading row is added 100 ms later, after the item update above.
                Handler().postDelayed({
                    if (mTaskRunnable.owner.response.optBoolean("nextPage")) {
                        mTaskRunnable.owner.adapter.putBusyList()
                        mTaskRunnable.owner.adapter.update()
                    }
                }, 100)
            }

            if (mTaskRunnable.owner.response.optJSONArray("category") != null)
                if (mTaskRunnable.owner.response.optJSONArray("category").length() > 0) {
                    // Rebuilt only for a non-empty category list, keeping entries with countFilter
                    // above 0 or url "all".
                    mTaskRunnable.owner.itemListType = JSONArray()

                    val len = mTaskRunnable.owner.response.optJSONArray("category").length()
                    for (k in 0..len - 1) {
                        if (mTaskRunnable.owner.response.optJSONArray("category").getJSONObject(k).optInt("countFilter") > 0 || mTaskRunnable.owner.response.optJSONArray("category").getJSONObject(k).optString("url") == "all")
                            mTaskRunnable.owner.itemListType!!.put(mTaskRunnable.owner.response.optJSONArray("category").getJSONObject(k))
                    }
                }

            // Filters are merged only for a request that carried "get". Each array goes through
            // putAllFilter before response entries are appended.
            if (mTaskRunnable.owner.response.optJSONObject("filters") != null && mTaskRunnable.owner.post.get("get") != null) {
                val j = mTaskRunnable.owner.response.optJSONObject("filters")
                mTaskRunnable.owner.putAllFilter(mTaskRunnable.owner.arrayReparts)
                mTaskRunnable.owner.putAllFilter(mTaskRunnable.owner.arrayBrands)
                mTaskRunnable.owner.putAllFilter(mTaskRunnable.owner.arrayVolantini)

                if (j.optJSONArray("reparts") != null) {
                    if (j.optJSONArray("reparts").length() > 0) {
                        val len = j.optJSONArray("reparts").length()
                        for (k in 0..len - 1) {
                            mTaskRunnable.owner.arrayReparts.put(j.optJSONArray("reparts").getJSONObject(k))
                        }
                    }
                }

                if (j.optJSONArray("brands") != null) {
                    if (j.optJSONArray("brands").length() > 0) {
                        val len = j.optJSONArray("brands").length()
                        for (k in 0..len - 1) {
                            mTaskRunnable.owner.arrayBrands.put(j.optJSONArray("brands").getJSONObject(k))
                        }
                    }
                }

                if (j.optJSONArray("volantini") != null) {
                    if (j.optJSONArray("volantini").length() > 0) {
                        val len = j.optJSONArray("volantini").length()
                        for (k in 0..len - 1) {
                            mTaskRunnable.owner.arrayVolantini.put(j.optJSONArray("volantini").getJSONObject(k))
                        }
                    }
                }
            }

            if (mTaskRunnable.owner.post.get("get") != null || mTaskRunnable.owner.response.optJSONArray("category") != null)
                mTaskRunnable.owner.core.setDataValue("loadedFilter", true)

            mTaskRunnable.owner.core.setDataValue("firstLoaded", true)

            // With "get" removed from the shared post map, later pages skip the filter merge and
            // do not set loadedFilter through it.
            mTaskRunnable.owner.post.remove("get")

            if (mTaskRunnable.owner.obj == "_fidelity_products") {
                val code = mTaskRunnable.owner.dataIntent.optString("importCode")

                // optString gives an empty string for a missing key, and isBlank also rejects
                // whitespace.
                if (code == null || code.isBlank()) {
                    Log.e("volantini", mTaskRunnable.owner.arrayVolantini.toString())
                    mTaskRunnable.owner.core.setError(true, "Al momento non ci sono volantini attivi")
                }
            }

        } catch (e: JSONException) {
            mTaskRunnable.owner.core.setError(true)
            e.printStackTrace()
        }

    }
}
