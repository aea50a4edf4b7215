/*
 * Applies a tapped view-filter row for a ChooseViewDelegate. It stores the row's value in params
 * under the key named by filterViewLabel and shows the row's label, or filterViewName when the
 * value is empty. When obj is "gift", it also turns the value into a pointsFrom/pointsTo range
 * before the dialog closes and Confirm runs on the delegate handed in at Open.
 */
package it.evtevan.miocpm

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

import org.json.JSONException

internal class ChooseViewItemClickListener(
    private val owner:ChooseViewDelegate,
    private val listView:ListView,
    private val arrayValues:Array<String>,
    private val array:Array<String>,
    private val core:Core,
    private val diag:Dialog,
    private val delegate:Diag.Delegate
) : AdapterView.OnItemClickListener
{
    override fun onItemClick(
        parent:AdapterView<*>?, view:View?,
        position:Int, id:Long
    ) {
        try {
            listView.setItemChecked(position, true)
            (owner.activity.params as HashMap<String, Any>)[owner.activity.filterViewLabel] =
                arrayValues[position]
            owner.activity.mView.text = if (arrayValues[position].isEmpty())
                owner.activity.filterViewName else array[position]
            // Unlike the other pickers, this one sets filterSetted only after params and the label
            // are updated.
            core.setDataValue("filterSetted", true)
            when(owner.activity.obj) {
                "gift" -> {
                    val map = owner.activity.params as HashMap<String, Any>
                    // An empty value removes both bounds, and "my" spans from 1 to
                    // core.getPoints(). Any other value is read as "from,to": for example,
                    // "100,500" stores pointsFrom "100" and pointsTo "500" as strings, while the
                    // "my" lower bound is the Int 1.
                    if (arrayValues[position].isEmpty()) {
                        map.remove("pointsFrom")
                        map.remove("pointsTo")
                    } else if (arrayValues[position] == "my") {
                        map["pointsFrom"] = 1
                        map["pointsTo"] = core.getPoints()
                    } else {
                        val range = arrayValues[position].split(",")
                        map["pointsFrom"] = range[0]
                        map["pointsTo"] = range[1]
                    }
                }
            }
            diag.dismiss()
            delegate.Confirm()
        } catch(e:JSONException) {
            e.printStackTrace()
        }
    }
}
