/*
 * Wires the category dialog: the list view is kept on the activity, row taps go to
 * ChooseCategoryItemClickListener, and Confirm resets page and total to 0 before calling the
 * activity's task.
 */
package it.evtevan.miocpm

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ListView

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

class ChooseCategoryDelegate (
    val activity:ObjectActivity
) : Diag.Delegate
{
    override fun Open(diag:Dialog, core:Core, delegate:Diag.Delegate) {
        // This is kept on the activity because the click listener checks rows through
        // activity.listViewCategory.
        activity.listViewCategory = diag.findViewById<View>(R.id.list) as ListView
        val confirm = diag.findViewById<View>(R.id.confirm) as Button
        confirm.visibility = View.GONE
        activity.listViewCategory!!.onItemClickListener = ChooseCategoryItemClickListener(
            this,
            core,
            diag,
            delegate
        )
        // setCategoryList is called only when itemListType is non-null.
        if (activity.itemListType != null) activity.setCategoryList()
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
