/*
 * Handles the stages of the object-list POST request and writes the results into ObjectActivity's
 * shared state. Loading marks the core busy and, on page 0, clears the adapter and total. Success
 * fills the adapter, records paging data, rebuilds categories and filter arrays, and sets data
 * flags. Error shows a message only when one is given, and Finish clears the busy and refreshing
 * indicators.
 */
package it.evtevan.miocpm

import android.os.Handler
import android.util.Log

import daltatro.inc.library.POST

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ObjectActivityTaskResponse(private val activity: ObjectActivity) : POST.AsyncResponse {

    override fun Loading() {
        activity.core.setBusy(true)
        activity.core.setError(false)
        if (activity.page == 0) {
            activity.swipes.setRefreshing(true)
            activity.total = 0
            activity.adapter.reset()
        }
    }

    override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
        // With an empty msg nothing is shown, and the error flag cleared in Loading stays false.
        if (msg.length > 0) {
            activity.core.setError(true, msg)
        }
    }

    override fun Finish(result: JSONObject?) {
        activity.core.setBusy(false)
        activity.swipes.setRefreshing(false)
    }

    override fun Success(json: JSONObject) {
        activity.response = json
        try {
            // getJSONArray throws when "data" is missing or not an array, which skips the rest of
            // Success and lands in the catch that sets the error flag.
            val data = activity.response.getJSONArray("data")

            // optInt gives 0 for a missing "total", so on page 0 the overview is put when total is
            // absent or non-negative; a total of -1 skips it.
            if (activity.response.optInt("total") >= 0)
                if (activity.page == 0) {
                    activity.adapter.putOverview(activity.response, activity.params)
                }

            if (data != null) {
                val len = data.length()
                for (i in 0..len - 1) {
                    activity.adapter.addItem(data.getJSONObject(i))
                }
                activity.adapter.update()
            }

            if (activity.page == 0)
                activity.total = activity.response.optInt("total")
            else {
                // On later pages, removeBusyList undoes the putBusyList made after the previous
                // page.
                activity.adapter.removeBusyList()
                activity.adapter.update()
            }

            // show the loading row when another page is available
            activity.runOnUiThread {
                // The check reads activity.response when the delay ends, so a response stored in
                // the meantime decides whether the loading row appears.
                Handler().postDelayed({
                    if (activity.response.optBoolean("nextPage")) {
                        activity.adapter.putBusyList()
                        activity.adapter.update()
                    }
                }, 100)
            }

            if (activity.response.optJSONArray("category") != null)
                if (activity.response.optJSONArray("category").length() > 0) {
                    activity.itemListType = JSONArray()

                    val len = activity.response.optJSONArray("category").length()
                    for (k in 0..len - 1) {
                        // Only categories with countFilter above 0, plus any whose url is "all",
                        // are kept; for example, countFilter 0 with url "shoes" is dropped.
                        if (activity.response.optJSONArray("category").getJSONObject(k).optInt("countFilter") > 0 || activity.response.optJSONArray("category").getJSONObject(k).optString("url") == "all")
                            activity.itemListType!!.put(activity.response.optJSONArray("category").getJSONObject(k))
                    }
                }

            // Filter arrays are refilled only on requests whose post carries "get": putAllFilter
            // runs on each array first, then the server's entries are appended.
            if (activity.response.optJSONObject("filters") != null && activity.post.get("get") != null) {
                val filters = activity.response.optJSONObject("filters")
                activity.putAllFilter(activity.arrayReparts)
                activity.putAllFilter(activity.arrayBrands)
                activity.putAllFilter(activity.arrayVolantini)

                if (filters.optJSONArray("reparts") != null) {
                    if (filters.optJSONArray("reparts").length() > 0) {
                        val len = filters.optJSONArray("reparts").length()
                        for (k in 0..len - 1) {
                            activity.arrayReparts.put(filters.optJSONArray("reparts").getJSONObject(k))
                        }
                    }
                }

                if (filters.optJSONArray("brands") != null) {
                    if (filters.optJSONArray("brands").length() > 0) {
                        val len = filters.optJSONArray("brands").length()
                        for (k in 0..len - 1) {
                            activity.arrayBrands.put(filters.optJSONArray("brands").getJSONObject(k))
                        }
                    }
                }

                if (filters.optJSONArray("volantini") != null) {
                    if (filters.optJSONArray("volantini").length() > 0) {
                        val len = filters.optJSONArray("volantini").length()
                        for (k in 0..len - 1) {
                            activity.arrayVolantini.put(filters.optJSONArray("volantini").getJSONObject(k))
                        }
                    }
                }
            }

            // loadedFilter is set when this request asked for filters or the response carries
            // categories.
            if (activity.post.get("get") != null || activity.response.optJSONArray("category") != null)
                activity.core.setDataValue("loadedFilter", true)

            activity.core.setDataValue("firstLoaded", true)

            // Removing "get" keeps later pages of the same query from rebuilding the filters
            // again.
            activity.post.remove("get")

            // For "_fidelity_products", a blank importCode in the intent data is reported as an
            // error after the list has been filled.
            if (activity.obj == "_fidelity_products") {
                val code = activity.dataIntent.optString("importCode")

                if (code == null || code.isBlank()) {
                    Log.e("volantini", activity.arrayVolantini.toString())
                    activity.core.setError(true, "Al momento non ci sono volantini attivi")
                }
            }

        } catch (e: JSONException) {
            activity.core.setError(true)
            e.printStackTrace()
        }

    }
}
