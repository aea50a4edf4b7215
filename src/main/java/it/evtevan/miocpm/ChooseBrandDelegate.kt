/*
 * Fills a dialog list with one row per entry of the activity's arrayBrands and hands row taps to
 * ChooseBrandItemClickListener, which records the choice. Confirm reruns the search: it sets page
 * and total back to 0 and calls the activity's task.
 */
package it.evtevan.miocpm

import android.app.Dialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

class ChooseBrandDelegate (
    val activity:ObjectActivity
) : Diag.Delegate
{
    override fun Open(diag:Dialog, core:Core, delegate:Diag.Delegate) {
        val listBrand = diag.findViewById<View>(R.id.list) as ListView
        val confirm = diag.findViewById<View>(R.id.confirm) as Button
        // The confirm button is hidden because a tap on a row applies the choice at once.
        confirm.visibility = View.GONE
        val list:MutableList<String> = ArrayList()
        val length = activity.arrayBrands.length()
        for (i in 0 until length) {
            val id = activity.arrayBrands.getJSONObject(i).optString("id")
            // Rows keep arrayBrands index order so the listener can read the entry back by click
            // position; an entry with an empty or missing id is shown as "Tutti".
            if (id.isEmpty()) {
                list.add("Tutti")
            } else {
                list.add(activity.arrayBrands.getJSONObject(i).optString("name"))
            }
        }
        val adapter = ArrayAdapter(activity.ctx, R.layout.listitem_category, list)
        listBrand.adapter = adapter
        listBrand.onItemClickListener = ChooseBrandItemClickListener(
            this,
            core,
            listBrand,
            diag,
            delegate
        )
    }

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
