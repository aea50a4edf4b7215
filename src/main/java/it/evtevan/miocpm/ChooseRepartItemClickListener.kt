/*
 * Applies a tapped repart row in this order: it sets filterSetted in core, checks the row, and
 * stores the entry's id under "repartId" in params. It then sets the repart label, zeroes the
 * activity's total, closes the dialog and calls Confirm on the delegate handed in at Open.
 */
package it.evtevan.miocpm

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

import org.json.JSONException

internal class ChooseRepartItemClickListener(
    private val owner: ChooseRepartDelegate,
    private val core: Core,
    private val listRepart: ListView,
    private val diag: Dialog,
    private val delegate: Diag.Delegate
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?, view: View?,
        position: Int, id: Long
    ) {
        try {
            core.setDataValue("filterSetted", true)
            listRepart.setItemChecked(position, true)
            val map = owner.activity.params as HashMap<String, Any>
            map["repartId"] = owner.activity.arrayReparts.getJSONObject(position).optString("id")
            // The entry's name is shown unless the id is "all" or empty; for example, the "Tutti"
            // row with id "" stores "" and shows "Reparto".
            owner.activity.mRepart.text =
                if (map["repartId"] != "all" && map["repartId"].toString().isNotEmpty()) {
                    owner.activity.arrayReparts.optJSONObject(position).getString("name")
                } else {
                    "Reparto"
                }
            owner.activity.total = 0
            diag.dismiss()
            delegate.Confirm()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
