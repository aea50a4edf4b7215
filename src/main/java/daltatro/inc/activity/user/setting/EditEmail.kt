/*
 * Lets a logged-in user change their e-mail address. The save menu action checks the field, asks
 * for confirmation, then sends the user id and the new address in a POST task to the API's
 * "put/user-web-email" endpoint. Core supplies layout, view and string ids, the current user, the
 * busy flag shown through data binding, and dialogs. While mAsyncTask is non-null no second save
 * starts, and the Finish callback clears it. On success the stored user e-mail is updated and the
 * screen closes, after restarting the app in some cases.
 */
package daltatro.inc.activity.user.setting

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import daltatro.inc.databinding.Core
import daltatro.inc.library.POST
import it.evtevan.miocpm.databinding.SettingEditEmailBinding
import org.json.JSONException
import org.json.JSONObject

class EditEmail : AppCompatActivity() {
    private var binding: SettingEditEmailBinding? = null
    lateinit var core: Core;
    var context: Context = this
    var params: HashMap<String, Any> = HashMap()
    /**
     * A single JSON object is reused across saves; each put overwrites the same "id" and "email"
     * keys.
     */
    private val paramsPut = JSONObject()
    /**
     * Non-null from the moment the request is created until the Finish callback sets it back to
     * null.
     */
    var mAsyncTask: AsyncTask<String, String, JSONObject>? = null
    lateinit var mEmail: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        core = Core (context);
        binding = DataBindingUtil.setContentView<SettingEditEmailBinding>(this, core.res.getLayoutId("setting_edit_email"))
        binding!!.executePendingBindings()
        binding!!.core = core;
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        mEmail = findViewById<EditText>(core.res.getViewId("email"))

        // This check runs after the layout and views are set up, so those steps still happen when
        // a logged-out user is sent straight back.
        if (!core.logged) {
            finish()
        }
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun save() {

        // Ignores taps on save while a request is in flight.
        if (mAsyncTask != null) {
            return
        }
        // Reset errors.
        mEmail.error = null

        val email = mEmail.text.toString()

        var cancel = false
        var focusView: View? = null

        // Check for a valid email address.
        if (TextUtils.isEmpty(email) || !isEmailValid(email)) {
            mEmail.error = core.res.getString("error_invalid_email")
            focusView = mEmail
            cancel = true
        }

        // This check runs after the validity check. When both fail, its message replaces the first
        // one, so an unchanged address shows only this message.
        if (email ==core.u.email) {
            mEmail.error = "Per poter salvare cambia la tua e-mail"
            focusView = mEmail
            cancel = true
        }

        if (cancel) {
            // There was an error; don't attempt to save and focus the first
            // form field with an error.
            focusView!!.requestFocus()
        } else {
            try {
                paramsPut.put("id", core.u.id)
                paramsPut.put("email", mEmail.text.toString())
                // A fresh map is built on each save, with the JSON object under the single key
                // "params".
                params = HashMap()
                params["params"] = paramsPut
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            // The keyboard is hidden before the confirmation dialog appears.
            val view = currentFocus
            if (view != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // The request is only created on the positive button. Choosing cancel leaves
            // mAsyncTask null, so saving can be tried again.
            AlertDialog.Builder(this)
                    .setTitle("Confermi?")
                    .setPositiveButton(android.R.string.yes) { _, _ ->
                        mAsyncTask = POST(
                                context,
                                object : POST.AsyncResponse {
                                    override fun Loading() {
                                        core.setBusy(true)
                                    }

                                    override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
                                        // An error named "noresult" shows no dialog and leaves
                                        // core.busy as it is.
                                        if (error != "noresult") {
                                            core.setBusy(false)
                                            core.function.dialogAlert("Si è verificato un problema", if (msg.isEmpty()) "Impossibile salvare le informazioni, riprova in un secondo momento" else msg)
                                        }
                                    }

                                    override fun Finish(json: JSONObject?) {
                                        mAsyncTask = null
                                    }

                                    // The new address is stored locally only after the server
                                    // reports success.
                                    override fun Success(json: JSONObject) {
                                        core.setBusy(false)
                                        core.setError(false)
                                        core.u.setAllEmail(mEmail.text.toString())
                                        Toast.makeText(applicationContext, "Informazioni salvate con successo", Toast.LENGTH_LONG).show();

                                        // Because && binds tighter than ||, the app restarts when
                                        // the server sent a confirmation mail, or when the user is
                                        // verified and the site requires verification. For
                                        // example, sentConfirmEmail false, emailVerified true and
                                        // requiredEmailVerify true gives a restart.
                                        if (json.optBoolean("sentConfirmEmail") || core.u.emailVerified && core.site.optBoolean("requiredEmailVerify") ) {
                                            core.function.restartApp()
                                        }
                                        finish()
                                    }
                                },
                                core.res.getString("Api") + "put/user-web-email",
                                params

                        ).execute()
                    }
                    .setNegativeButton("Annulla", null).show()
        }
    }



    private fun isEmailValid(email: String): Boolean {
        // Only the presence of "@" is checked, so "a@" passes while "ab.com" fails.
        return email.contains("@")
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(core.res.getMenuId("menu_setting"), menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }else if (id == core.res.getViewId("action_save")) {
            // After save starts, control falls through to the superclass result instead of
            // returning true.
            save()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

    }

}
