/*
 * Shows a contact form and posts it to the server. onCreate inflates the layout and finds views by
 * resource name through core.res, then prefills and locks the identity fields for a logged-in
 * "clienti" user. The send menu action calls save(), which validates the fields, builds a JSON
 * payload, asks for confirmation and then starts a POST task against the Api base plus "put/form".
 * mAsyncTask is shared state: it is set when the task is created and cleared in its Finish
 * callback, and save() does nothing while it is set.
 */
package daltatro.inc.activity.user

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import daltatro.inc.databinding.Core
import daltatro.inc.library.Logger
import daltatro.inc.library.POST

import it.evtevan.miocpm.databinding.ActivityContactSendBinding

import org.json.JSONException
import org.json.JSONObject

class ContactSend : AppCompatActivity() {

    lateinit var core: Core
    var context: Context = this
    private var binding: ActivityContactSendBinding? = null
    private var mText: EditText? = null
    private var mEmail: EditText? = null
    private var mCell: EditText? = null
    private var mName: EditText? = null
    private var mSurname: EditText? = null
    /**
     * Non-null while a send is in flight; save() returns early while it is set.
     */
    private var mAsyncTask: AsyncTask<String, String, JSONObject>? = null

    private var params: HashMap<String, Any> = HashMap()
    /**
     * One JSONObject is kept for the life of the activity; put replaces the value of any key
     * already present, so each save rewrites the same fields.
     */
    private val paramsPut = JSONObject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        core = Core(context)

        // The layout and view ids are looked up by name at runtime through core.res rather than
        // through generated constants.
        binding = DataBindingUtil.setContentView(this, core.res.getLayoutId("activity_contact_send"))
        binding!!.executePendingBindings()
        binding!!.core = core
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mName = findViewById(core.res.getViewId("name"))
        mSurname = findViewById(core.res.getViewId("surname"))
        mEmail = findViewById(core.res.getViewId("email"))
        mCell = findViewById(core.res.getViewId("cell"))
        mText = findViewById(core.res.getViewId("text"))

        // Prefill happens only for logged-in users whose loginObject is "clienti"; every other
        // user fills in all the fields by hand.
        if (core.logged) {
            if(core.u.loginObject.equals("clienti")) {

                var userObjInfo = core.u.userObjInfo
                if (userObjInfo != null) {
                    Logger.dd("USER", userObjInfo.toString())
                    mName!!.setText(userObjInfo.optString("name"))
                    mSurname!!.setText(userObjInfo.optString("surname"))
                    mName!!.setEnabled(false)
                    mSurname!!.setEnabled(false)
                    mName!!.setBackgroundColor(core.res.getColor("black_overlay_light"))
                    mSurname!!.setBackgroundColor(core.res.getColor("black_overlay_light"))
                }
                var userObjContact = core.u.userObjContact
                if (userObjContact != null) {
                    mEmail!!.setText(userObjContact.optString("email"))
                    // A JSON null comes back from opt as an object whose text is "null", so this
                    // check stops the literal word "null" from being shown as a phone number.
                    if (userObjContact.opt("cell") != null && userObjContact.opt("cell").toString() != "null") {
                        mCell!!.setText(userObjContact.optString("cell"))
                    }
                    mEmail!!.setEnabled(false)
                    mCell!!.setEnabled(false)
                    mEmail!!.setBackgroundColor(core.res.getColor("black_overlay_light"))
                    mCell!!.setBackgroundColor(core.res.getColor("black_overlay_light"))
                }
                // Focus moves to the message field, since the fields above it may now be locked.
                mText!!.requestFocus()
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun save() {

        if (mAsyncTask != null) {
            return
        }

        // Reset errors.
        mEmail!!.error = null
        val email = mEmail!!.text.toString()
        val name = mName!!.text.toString()
        val surname = mSurname!!.text.toString()
        val text = mText!!.text.toString()
        val cell = mCell!!.text.toString()

        // Reset errors.
        mText!!.error = null
        mEmail!!.error = null
        mName!!.error = null
        mSurname!!.error = null

        var focusView: View?

        when {
            name.isEmpty() -> {
                mName!!.error = "Campo nome obbligatorio"
                focusView = mName
                focusView!!.requestFocus()
                return
            }
            surname.isEmpty() -> {
                mSurname!!.error = "Campo cognome obbligatorio"
                focusView = mSurname
                focusView!!.requestFocus()
                return
            }
            // isEmailValid only looks for an "@", so "a@" passes.
            email.isEmpty() || !isEmailValid(email) -> {
                mEmail!!.error = core.res.getString("error_invalid_email")
                focusView = mEmail
                focusView!!.requestFocus()
                return
            }
            // The message needs at least 5 characters: a 4-character text is rejected and a
            // 5-character text passes.
            text.isEmpty() || text.length < 5 -> {
                mText!!.error = "Campo testo obbligatorio, minimo 5 caratteri"
                focusView = mText
                focusView!!.requestFocus()
                return
            }
        }

        try {

            paramsPut.put("type", "from-android")
            paramsPut.put("typeName", "Richiesta Informazioni")
            paramsPut.put("email", email)
            paramsPut.put("nome", name)
            paramsPut.put("cognome", surname)
            paramsPut.put("telefono", cell)
            paramsPut.put("testo", text)


            paramsPut.put("check", JSONObject().put("check", true))

            // The sender object, holding the login type and id, is added only when loginObject is
            // not empty.
            if(core.u.loginObject.isNotEmpty()) {
                val sender = JSONObject()
                sender.put("type", core.u.loginObject)
                sender.put("id", core.u.loginObjectId)
                paramsPut.put("sender", sender)
            }

            params = HashMap()

            // POST receives the whole payload as the single "params" entry.
            params.put("params", paramsPut);

        } catch (e: JSONException) {
            e.printStackTrace();
        }

        // close the soft keyboard
        var view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // The request is sent only after the user confirms; "Annulla" leaves mAsyncTask null, so
        // the user can send again.
        AlertDialog.Builder(this)
            .setTitle("Confermi?")
            .setPositiveButton(android.R.string.yes) { dialog, whichButton ->
                mAsyncTask = POST(context, object : POST.AsyncResponse {
                    override fun Loading() {
                        core.setBusy(true)
                    }
                    override fun Finish(json: JSONObject?) {
                        // Clearing the guard here lets save() run another send.
                        mAsyncTask = null
                    }
                    override fun Success(json: JSONObject) {
                        core.setBusy(false)
                        core.setError(false)
                        Toast.makeText(applicationContext, "Richiesta inviata con successo", Toast.LENGTH_LONG).show()
                        finish()
                    }
                    // Runs on the UI thread. A "noresult" error skips both the busy reset and the
                    // dialog; for any other error, an empty msg is replaced by a generic text.
                    override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
                        runOnUiThread {
                            if (error != "noresult") {
                                core.setBusy(false)
                                core.function.dialogAlert(
                                    "Si è verificato un problema",
                                    if (msg.isEmpty()) "Impossibile inviare la richiesta, riprova in un secondo momento" else msg
                                )
                            }
                        }
                    }

                }, core.res.getString("Api") + "put/form", params)
                // mAsyncTask was assigned just above, so the guard is already set when the task
                // starts.
                mAsyncTask!!.execute()
            }
            .setNegativeButton("Annulla", null).show()
    }

    private fun isEmailValid(email: String): Boolean {
        return email.contains("@")
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(core.res.getMenuId("menu_contact_send"), menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        // The send action's id is looked up by name through core.res and compared here.
        if (item.itemId == core.res.getViewId("action_send")) {
            save()
        }

        // Both the send action and any unmatched item also go on to the superclass handler.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()


    }
}
