/*
 * Applies a tapped category in this order: it sets filterSetted in core and checks the row. It
 * writes the entry's "idcurr" into pType under "id" and puts pType into filter under "type". It
 * then sets the category label, closes the dialog and calls Confirm on the delegate handed in at
 * Open.
 */
package it.evtevan.miocpm

import android.app.Dialog
import android.view.View
import android.widget.AdapterView

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

import org.json.JSONException

internal class ChooseCategoryItemClickListener(
    private val owner:ChooseCategoryDelegate,
    private val core:Core,
    private val diag:Dialog,
    private val delegate:Diag.Delegate
) : AdapterView.OnItemClickListener
{
    override fun onItemClick(
        parent:AdapterView<*>?, view:View?, position:Int, id:Long
    ) {
        try {
            core.setDataValue("filterSetted", true)
            // listViewCategory and itemListType are both read with !!, so both must be set before
            // any row can be tapped.
            owner.activity.listViewCategory!!.setItemChecked(position, true)
            (owner.activity.pType as HashMap<String, Any>)["id"] =
                owner.activity.itemListType!!.getJSONObject(position)
                    .getString("idcurr")
            (owner.activity.filter as HashMap<String, Any>)["type"] =
                owner.activity.pType
            // An entry whose "url" is "all" shows "Categoria"; any other entry shows its "nome".
            owner.activity.mCategory.text =
                if (owner.activity.itemListType!!.getJSONObject(position).getString("url") ==
                    "all")
                    "Categoria" else owner.activity.itemListType!!.getJSONObject(position)
                    .getString("nome")
            diag.dismiss()
            delegate.Confirm()
        } catch(e:JSONException) {
            e.printStackTrace()
        }
    }
}
