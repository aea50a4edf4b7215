/*
 * Checks a sign-up form and posts it through Login.post to put/user-web-register, reusing
 * Login.showCore for the spinner and error views. As in Login, mAsyncTask marks a running request
 * and is cleared by post's done callback, so a tap during a request does nothing.
 */
package daltatro.inc.activity

import android.os.AsyncTask
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import daltatro.inc.databinding.Core
import org.json.JSONObject

/**
 * Creates an account with a name, a surname, an e-mail and a password, then logs it in as Login
 * does.
 */
class Register : AppCompatActivity() {

    lateinit var core: Core
    private lateinit var mName: EditText
    private lateinit var mSurname: EditText
    private lateinit var mEmail: EditText
    private lateinit var mPassword: EditText
    private var mAsyncTask: AsyncTask<String, String, JSONObject>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        core = Core(this)
        setContentView(core.res.getLayoutId("activity_register"))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mName = findViewById(core.res.getViewId("name"))
        mSurname = findViewById(core.res.getViewId("surname"))
        mEmail = findViewById(core.res.getViewId("email"))
        mPassword = findViewById(core.res.getViewId("password"))
        Login.showCore(this, core)
        findViewById<View>(core.res.getViewId("signUp")).setOnClickListener { register() }
    }

    private fun register() {
        if (mAsyncTask != null) {
            return
        }
        mName.error = null
        mSurname.error = null
        mEmail.error = null
        mPassword.error = null
        // Name, surname and e-mail are trimmed before they are checked and sent; the password is
        // kept as typed, spaces included.
        val name = mName.text.toString().trim()
        val surname = mSurname.text.toString().trim()
        val email = mEmail.text.toString().trim()
        val password = mPassword.text.toString()

        // The first failing field, in the form's order, gets the error and the focus.
        val invalid = when {
            name.isEmpty() -> mName to core.res.getString("error_field_required")
            surname.isEmpty() -> mSurname to core.res.getString("error_field_required")
            !email.contains("@") -> mEmail to core.res.getString("error_invalid_email")
            // A password needs at least five characters: "abcd" (4) fails and "abcde" (5) passes.
            password.length <= 4 -> mPassword to core.res.getString("error_invalid_password")
            else -> null
        }
        // Nothing is sent until every check passes, and each tap shows at most one error.
        if (invalid != null) {
            invalid.first.error = invalid.second
            invalid.first.requestFocus()
            return
        }
        val params = HashMap<String, Any>()
        // The server gets the trimmed values, nested under "params".
        params["params"] = JSONObject().put("name", name).put("surname", surname).put("email", email).put("password", password)
        mAsyncTask = Login.post(this, core, "put/user-web-register", params) { mAsyncTask = null }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
