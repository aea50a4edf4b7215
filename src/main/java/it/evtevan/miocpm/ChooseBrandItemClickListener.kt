/*
 * Applies a tapped brand row in this order: it sets filterSetted in core, checks the row, and
 * stores the entry's id under "brandId" in the activity's params. It then updates the brand label,
 * closes the dialog and calls Confirm on the delegate handed in at Open.
 */
package it.evtevan.miocpm

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

import org.json.JSONException

internal class ChooseBrandItemClickListener(
    private val owner:ChooseBrandDelegate,
    private val core:Core,
    private val listBrand:ListView,
    private val diag:Dialog,
    private val delegate:Diag.Delegate
) : AdapterView.OnItemClickListener
{
    override fun onItemClick(
        parent:AdapterView<*>?, view:View?,
        position:Int, id:Long
    ) {
        try {
            core.setDataValue("filterSetted", true)
            listBrand.setItemChecked(position, true)
            val map = owner.activity.params as HashMap<String, Any>
            map["brandId"] = owner.activity.arrayBrands.getJSONObject(position).optString("id")
            // The brand name is shown unless the stored id is "all" or empty; for example, the
            // "Tutti" row with id "" stores "" and shows "Marchio".
            owner.activity.mBrands.text = if (map["brandId"] != "all" && map["brandId"].toString().isNotEmpty()) {
                owner.activity.arrayBrands.optJSONObject(position).getString("name")
            } else {
                "Marchio"
            }
            diag.dismiss()
            delegate.Confirm()
        } catch(e:JSONException) {
            e.printStackTrace()
        }
    }
}
