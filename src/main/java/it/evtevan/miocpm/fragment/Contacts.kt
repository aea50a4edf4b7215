/*
 * Builds a contacts fragment whose data-bound layout receives a Core instance, and wires four
 * buttons: two open social pages with URLs read from core.site, one dials a number from core.text,
 * and one either shows a prompt dialog or routes to the request-sending activity. The root view is
 * cached in v, so later onCreateView calls return it and skip all setup. Core is therefore created
 * once per fragment instance, and every listener keeps that instance.
 */
package it.evtevan.miocpm.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

import it.evtevan.miocpm.R
import it.evtevan.miocpm.databinding.ActivityContactBinding

import org.json.JSONException

class Contacts : Fragment() {
    private lateinit var binding: ActivityContactBinding

    private var v: View? = null

    private lateinit var core: Core;
    internal var context: Context? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Returning the cached root keeps the first binding, core and listeners in use instead of
        // inflating again.
        if (v != null) return v
        context = activity;

        // context!! throws when the fragment has no activity, because activity is then null.
        core = Core(context!!)

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_contact, parent, false)
        binding.executePendingBindings()

        binding.setCore(core);

        v = binding.root

        val facebook = v!!.findViewById<View>(R.id.facebook) as Button
        val instagram = v!!.findViewById<View>(R.id.instagram) as Button

        facebook.setOnClickListener {
            try {
                // If the link lookup throws JSONException, only the stack trace is printed and the
                // tap opens nothing.
                core.function.goToFacebook(core.site.getString("linkfacebook"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        instagram.setOnClickListener {
            try {
                core.function.goToInstagram(core.site.getString("linkinstagram"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        (v!!.findViewById<View>(R.id.buttonCall) as Button).setOnClickListener {
           core.function.goToTel(core.text("app_contacts_number"))
        }

        (v!!.findViewById<View>(R.id.buttonContacts) as Button).setOnClickListener {
            // A logged user without a contact e-mail must configure one before sending a request
            if(!core.u.checkUserObjContactEmail && core.logged) {

                // Inside Open, the core parameter shadows the fragment field. Confirm has no such
                // parameter, so it routes through the fragment's own core.
                Diag(context, object : Diag.Delegate {
                    override fun Open(diag: Dialog, core: Core, delegate: Diag.Delegate) {
                        val textView = diag.findViewById<TextView>(core.res.getViewId("message"))
                        val confirm = diag.findViewById<Button>(core.res.getViewId("confirm"))

                        confirm.text = "Configura"
                        textView.text =  "Per poter inviare una richiesta devi prima associare una e-mail valida alla tua card."
                    }

                    override fun Confirm() {
                        core.route.goTo("user.setting.editInfo", null)
                    }

                    override fun Close() {

                    }

                    override fun Done() {

                    }

                }, "dialog_action", null).setTitle("Nessuna e-mail configurata");

                // Returning here means the request activity never opens while the dialog handles
                // the missing e-mail case.
                return@setOnClickListener
            }

            core.route.goTo("daltatro.inc.activity.user.ContactSend", null);
        }

        return v
    }
}
