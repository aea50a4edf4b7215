/*
 * Builds the sort-order dialog from two string-array resources in core.res, one of labels and one
 * of values in the same order. It pre-checks the row whose value equals the current "orderBy"
 * param and hands taps to ChooseOrderItemClickListener. Confirm resets page and total to 0 and
 * calls task.
 */
package it.evtevan.miocpm

import android.app.Dialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

class ChooseOrderDelegate (
    val activity:ObjectActivity
) : Diag.Delegate
{
    override fun Open(diag:Dialog, core:Core, delegate:Diag.Delegate) {
        val listOrder = diag.findViewById<View>(R.id.list) as ListView
        val confirm = diag.findViewById<View>(R.id.confirm) as Button
        confirm.visibility = View.GONE
        var array = "array_order"
        // When obj is "_fidelity_products", the name becomes "array_order__fidelity_products"
        // (with a double underscore), and the values array becomes
        // "array_order__fidelity_products_value".
        if (activity.obj == "_fidelity_products") array += "_${activity.obj}"
        val orders = core.res.getStringArray(array)
        val ordersValue = core.res.getStringArray("${array}_value")
        // The adapter reads the label array through its resource id, so its rows line up by
        // position with orders and ordersValue.
        val adapter:ArrayAdapter<*> = ArrayAdapter.createFromResource(
            activity.ctx,
            core.res.getStringArrayId(array),
            R.layout.listitem_category
        )
        listOrder.adapter = adapter
        for (i in ordersValue.indices) listOrder.setItemChecked(
            i,
            ordersValue[i] == activity.params.get("orderBy")
        )
        listOrder.onItemClickListener = ChooseOrderItemClickListener(
            this,
            core,
            listOrder,
            ordersValue,
            orders,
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
