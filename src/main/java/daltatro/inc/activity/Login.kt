/*
 * Checks an e-mail and password form and posts it to put/user-web-login. The companion's showCore
 * and post are shared with Register. onCreate looks up the layout and views by resource name
 * through core.res, ties the busy and error views to Core, and has the sign-in button call login.
 * mAsyncTask holds the running request until post's done callback clears it.
 */
package daltatro.inc.activity

import android.os.AsyncTask
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import daltatro.inc.databinding.Core
import daltatro.inc.library.POST
import org.json.JSONObject

/**
 * Logs a user in with an e-mail and a password; UserFunctions.login then stores the user and the
 * session hash and restarts the app, so put/register-app brings the whole user.
 */
class Login : AppCompatActivity() {

    lateinit var core: Core
    private lateinit var mEmail: EditText
    private lateinit var mPassword: EditText
    private var mAsyncTask: AsyncTask<String, String, JSONObject>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        core = Core(this)
        setContentView(core.res.getLayoutId("activity_login"))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mEmail = findViewById(core.res.getViewId("email"))
        mPassword = findViewById(core.res.getViewId("password"))
        showCore(this, core)
        findViewById<View>(core.res.getViewId("signIn")).setOnClickListener { login() }
    }

    private fun login() {
        // A tap while a request is running does nothing; Finish resets mAsyncTask through the done
        // lambda.
        if (mAsyncTask != null) {
            return
        }
        mEmail.error = null
        mPassword.error = null
        val email = mEmail.text.toString()
        val password = mPassword.text.toString()

        // The check is loose: any text holding "@", even "a@", passes as an e-mail. The password
        // only has to be non-empty.
        if (!email.contains("@")) {
            mEmail.error = core.res.getString("error_invalid_email")
            mEmail.requestFocus()
        } else if (password.isEmpty()) {
            mPassword.error = core.res.getString("error_field_required")
            mPassword.requestFocus()
        } else {
            val params = HashMap<String, Any>()
            // The credentials go as one JSON object under the single "params" entry.
            params["params"] = JSONObject().put("email", email).put("password", password)
            mAsyncTask = post(this, core, "put/user-web-login", params) { mAsyncTask = null }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** The layout's busy spinner and error text follow Core's busy and error. */
        fun showCore(activity: AppCompatActivity, core: Core) {
            val busy = activity.findViewById<View>(core.res.getViewId("busy"))
            val error = activity.findViewById<TextView>(core.res.getViewId("error"))
            // The callback ignores which property changed and redraws the spinner, the error text
            // and the error visibility on every change.
            core.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    busy.visibility = if (core.busy) View.VISIBLE else View.GONE
                    error.text = core.getErrorMsg()
                    error.visibility = if (core.getError()) View.VISIBLE else View.GONE
                }
            })
        }

        /** Posts to Api + path; a reply with the user and the session hash logs that user in. */
        fun post(activity: AppCompatActivity, core: Core, path: String, params: HashMap<String, Any>, done: () -> Unit): POST {
            val task = POST(activity, object : POST.AsyncResponse {
                // Starting a request hides any earlier error.
                override fun Loading() {
                    core.setBusy(true)
                    core.setError(false)
                }

                override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
                    // Core is updated through runOnUiThread, so the error view changes on the main
                    // thread whichever thread calls Error.
                    activity.runOnUiThread { core.setError(true, msg) }
                }

                override fun Success(json: JSONObject) {
                    // Success needs data.user and data.hash; if either key is missing,
                    // getJSONObject or getString throws JSONException.
                    val data = json.getJSONObject("data")
                    core.u.login(data.getJSONObject("user"), data.getString("hash"))
                }

                // Finish clears busy and runs done, which for Login and Register releases
                // mAsyncTask so the button works again.
                override fun Finish(json: JSONObject?) {
                    core.setBusy(false)
                    done()
                }
            }, core.res.getString("Api") + path, params)
            // The task starts here and is returned, so the caller can keep it as its in-flight
            // marker.
            task.execute()
            return task
        }
    }
}
