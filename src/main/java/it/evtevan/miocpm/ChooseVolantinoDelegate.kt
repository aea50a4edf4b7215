/*
 * Shows the activity's flyer list in a dialog and applies the picked flyer as the importCode
 * filter. Open builds one label per entry of arrayVolantini, in the same order, so a clicked
 * position indexes the same JSON entry. A click sets the filterSetted flag, stores the code,
 * updates the mVolantino label, closes the dialog and calls Confirm on the delegate passed to
 * Open. This class's own Confirm reloads the list from page 0.
 */
package it.evtevan.miocpm

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

import org.json.JSONException

internal class ChooseVolantinoDelegate(private val activity: ObjectActivity) : Diag.Delegate {

    override fun Open(diag: Dialog, core: Core, delegate: Diag.Delegate) {
        val listView = diag.findViewById<ListView>(R.id.list)
        diag.findViewById<Button>(R.id.confirm).setVisibility(View.GONE)
        val nomiVolantini = ArrayList<String?>()
        var idVolantino: String?
        var nomeVolantino: String?

        var len = activity.arrayVolantini.length()
        // Row k of the adapter mirrors entry k of arrayVolantini, and the click handler depends on
        // that to read the chosen entry by position.
        for (k in 0..len - 1) {
            idVolantino = activity.arrayVolantini.getJSONObject(k).optString("id")
            // an entry without id stands for "all"
            nomeVolantino = if (idVolantino == null || idVolantino.isEmpty())
                "Tutti"
            else
                activity.arrayVolantini.getJSONObject(k).optString("name")

            nomiVolantini.add(nomeVolantino)
        }

        val adapterVolantini = ArrayAdapter(activity.ctx, R.layout.listitem_category, nomiVolantini)

        listView.adapter = adapterVolantini

        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try {
                    core.setDataValue("filterSetted", true)

                    listView.setItemChecked(position, true)

                    // If "info" has no "code", optString stores an empty string as importCode.
                    activity.params.put("importCode", activity.arrayVolantini.getJSONObject(position).optJSONObject("info").optString("code"))

                    // A missing "name" gives an empty label, as in the list above.
                    activity.mVolantino.text = if (activity.params["importCode"].toString() == "active") "Volantino" else activity.arrayVolantini.optJSONObject(position).optString("name")

                    diag.dismiss()

                    // Confirm runs only after the filter values are set and the dialog is
                    // dismissed.
                    delegate.Confirm()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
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
