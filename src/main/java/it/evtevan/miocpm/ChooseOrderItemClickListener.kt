/*
 * Applies a tapped sort order in this order: it sets filterSetted in core, checks the row, and
 * stores the row's value under "orderBy" in params. It then updates the order label, closes the
 * dialog and calls Confirm on the delegate handed in at Open.
 */
package it.evtevan.miocpm

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

import org.json.JSONException

internal class ChooseOrderItemClickListener(
    private val owner:ChooseOrderDelegate,
    private val core:Core,
    private val listOrder:ListView,
    private val ordersValue:Array<String>,
    private val orders:Array<String>,
    private val diag:Dialog,
    private val delegate:Diag.Delegate
) : AdapterView.OnItemClickListener
{
    override fun onItemClick(
        parent:AdapterView<*>?, view:View?, position:Int, id:Long
    ) {
        try {
            core.setDataValue("filterSetted", true)
            listOrder.setItemChecked(position, true)
            (owner.activity.params as HashMap<String, Any>)["orderBy"] =
                ordersValue[position]
            // ordersValue and orders share the same position; an empty value shows "Ordina per"
            // instead of the row's label.
            owner.activity.mOrder.text = if (ordersValue[position].isEmpty())
                "Ordina per" else orders[position]
            diag.dismiss()
            delegate.Confirm()
        } catch(e:JSONException) {
            e.printStackTrace()
        }
    }
}
