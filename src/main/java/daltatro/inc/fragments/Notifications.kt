/*
 * Shows the logged-in user's notifications in a RecyclerView, fetched once each time the view is
 * created by posting userId to get/notifications. Core is bound to the layout and carries the busy
 * and error state. Loading, Error and Finish set that state, and Success builds the adapter and a
 * tap handler that passes the position to the adapter's goTo.
 */
package daltatro.inc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import daltatro.inc.adapter.RecyclerAdapterNotifications
import daltatro.inc.databinding.Core
import daltatro.inc.library.POST

import it.evtevan.miocpm.R
import it.evtevan.miocpm.adapter.ItemClickSupport
import it.evtevan.miocpm.databinding.FragmentNotificationsBinding

import org.json.JSONObject

/**
 * The logged-in user's notifications, newest first as the server sends them; a tap follows the
 * notification's route.
 */
class Notifications : Fragment() {
    private lateinit var binding: FragmentNotificationsBinding
    private lateinit var core: Core

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        core = Core(requireActivity())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, parent, false)
        binding.executePendingBindings()
        binding.setCore(core)

        val recycler = binding.root.findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(activity)

        val params = HashMap<String, Any>()
        // userId is read from core.u when the view is built and is nested under "params".
        params["params"] = hashMapOf<String, Any>("userId" to core.u.userId)
        POST(requireActivity(), object : POST.AsyncResponse {
            override fun Loading() {
                core.setError(false)
                core.busy = true
            }

            override fun Success(json: JSONObject) {
                // A reply without a "data" array leaves the list empty and adds no click handler.
                val list = json.optJSONArray("data") ?: return
                val adapter = RecyclerAdapterNotifications(activity, list)
                recycler.adapter = adapter
                // The tap handler is added after the adapter, so every position indexes the list
                // just received.
                ItemClickSupport.addTo(recycler).setOnItemClickListener { _, position, _ -> adapter.goTo(position) }
            }

            override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
                // The "noresult" error code becomes an empty-list message; any other error shows
                // the server's msg.
                core.setError(true, if (error == "noresult") "Non hai ancora ricevuto notifiche" else msg)
            }

            override fun Finish(json: JSONObject?) {
                core.busy = false
            }
        }, core.res.getString("Api") + "get/notifications", params).execute()

        return binding.root
    }
}
