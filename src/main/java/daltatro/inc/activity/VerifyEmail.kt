/*
 * Screen for a logged-in user whose email is not yet verified. If the user is already verified,
 * onCreate leaves for MainActivity. Otherwise it builds the request body {"params": {"userId":
 * id}} and wires two verify buttons, two resend buttons, logout and email editing. Verifying
 * re-runs FCM initialization with "login". On success it rebuilds Core, rebinds it to the layout
 * and exits to MainActivity if the refreshed user has "emailVerify" set. Resending posts the body
 * to the "send/confirmAccount" endpoint. The busy and error states it sets on Core are what the
 * bound layout reflects.
 */
package daltatro.inc.activity

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import daltatro.inc.databinding.Core
import daltatro.inc.library.FCM
import daltatro.inc.library.POST
import it.evtevan.miocpm.databinding.ActivityVerifyEmailBinding
import org.json.JSONException
import org.json.JSONObject

class VerifyEmail : AppCompatActivity() {

    private lateinit var context: Context
    private lateinit var core: Core
    private lateinit var reSend: Button
    private lateinit var verify: Button
    private lateinit var verify2: Button
    private lateinit var logout: Button
    private lateinit var editEmail: RelativeLayout
    /**
     * Filled once in onCreate and nested inside dataPost, so every resend sends the same userId.
     */
    private val params = HashMap<String, Any?>()
    private val dataPost = HashMap<String, Any>()
    private lateinit var binding: ActivityVerifyEmailBinding
    private lateinit var retry: Button

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        context = this

        // Initialize Core ====================================================
        core = Core(context)
        // =====================================================================
        binding = DataBindingUtil.setContentView(this, core.res.getLayoutId("activity_verify_email"))
        binding.executePendingBindings()
        binding.core = core

        reSend = findViewById(core.res.getViewId("reSend"))
        verify = findViewById(core.res.getViewId("verify"))
        verify2 = findViewById(core.res.getViewId("verify2"))
        logout = findViewById(core.res.getViewId("logout"))
        editEmail = findViewById(core.res.getViewId("editEmail"))
        retry = findViewById(core.res.getViewId("retry"))

        // finish() does not return from onCreate, so the rest of the setup still runs afterwards.
        if (core.u.emailVerified) {
            finish()
            core.route.goTo("MainActivity")
        }

        try {
            params.put("userId", core.u.id)
            dataPost.put("params", params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        verify2.setOnClickListener { startVerify() }

        verify.setOnClickListener { startVerify() }

        logout.setOnClickListener { core.u.logoutUser() }

        editEmail.setOnClickListener { core.route.goTo("daltatro.inc.activity.user.setting.EditEmail", null) }

        reSend.setOnClickListener { sendMail() }

        retry.setOnClickListener { sendMail() }
    }

    private fun startVerify() {
        FCM(context, object : FCM.Initialize {

            override fun Busy() {
                // Clears shown data and marks the screen busy while FCM initializes.
                core.setData(null)
                core.setBusy(true)
            }

            override fun Error(error: Int) {
                core.setBusy(false)
            }

            override fun Finish() {

            }

            override fun Success() {
                // Core is rebuilt after the login refresh and rebound, so the layout observes the
                // new instance rather than the old one.
                core = Core(context)
                core.setBusy(false)
                core.setError(false)
                core.setData(null)
                binding.core = core
                // Throws if Core has no user object after a successful refresh.
                val user = core.getUser() ?: throw NullPointerException()
                if (user.optBoolean("emailVerify")) {
                    finish()
                    core.route.goTo("MainActivity")
                }
            }
        }).initialize("login")
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so the check runs on every open and on every
        // return to this screen, for example after editing the email.
        startVerify()
    }

    private fun sendMail() {
        val asyncResponse: POST.AsyncResponse = object : POST.AsyncResponse {
            override fun Finish(json: JSONObject?) {
                core.setBusy(false)
            }

            override fun Loading() {
                core.setBusy(true)
                core.setError(false)
            }

            override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
                core.setError(true, msg)
            }

            override fun Success(result: JSONObject) {
                // A response flagged "error" changes neither error nor data; Finish still clears
                // the busy state.
                if (!result.optBoolean("error")) {
                    core.setError(false)
                    core.setData(result)
                }
            }
        }
        // The endpoint is the "Api" resource with "send/confirmAccount" appended directly, so that
        // resource must end with a separator.
        POST(context, asyncResponse, core.res.getString("Api") + "send/confirmAccount", dataPost).execute()
    }
}
