/*
 * Shows a splash screen while it initializes the database and Core, saves any incoming
 * notification id to the default preferences and fades in the logo. It then starts FCM with a
 * "login" or "logout" route. On success, or on an error code other than 0 or 403, go() waits
 * SPLASH_TIME_OUT ms and picks the next screen. It starts from MainActivity, and each later check
 * can override that choice: email verification, required login, then first-run help. A "routing"
 * extra skips all of these through goToFromNotify. The activity finishes itself after navigating.
 */
package daltatro.inc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import daltatro.inc.databinding.Core
import daltatro.inc.library.DatabaseHandler
import daltatro.inc.library.FCM
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class SplashScreen : Activity() {
    internal lateinit var context: Context
    internal lateinit var core: Core
    internal lateinit var intent: Intent
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var idNotify: String
    private lateinit var prefs: SharedPreferences
    private lateinit var sp: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this
        // Initialize Core ====================================================
        DatabaseHandler(context).initialize()
        core = Core(context)
        // =====================================================================

        sp = context.getSharedPreferences("service_validation", Context.MODE_PRIVATE)
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        editor = prefs.edit()

        setContentView(core.res.getLayoutId("activity_splash"))

        intent = getIntent()
        // Clears any id left by an earlier launch, so a launch without the extra leaves "idNotify"
        // empty.
        editor.putString("idNotify", "").apply()

        if (intent.hasExtra("idNotify")) {
            // A present but null or empty extra is stored as "0".
            idNotify = if (intent.getStringExtra("idNotify").isNullOrEmpty()) {
                "0"
            } else {
                intent.getStringExtra("idNotify")!!
            }
            if (idNotify.isNotEmpty()) {
                editor.putString("idNotify", idNotify)
                // commit writes synchronously, unlike the apply used just above.
                editor.commit()
            }
        }

        // Get the logo
        val logo = findViewById<ImageView>(core.res.getViewId("logo"))

        logo.visibility = View.VISIBLE
        logo.alpha = 0f
        // animate() returns the same ViewPropertyAnimator both times, so the 1000 ms duration also
        // applies to the alpha fade that follows.
        logo.animate()
                .translationY(30f).duration = 1000.toLong()
        logo.animate()
                .alpha(1f)

        // Set route based on if the user is Login or logout

        val route: String
        // When the "FCM_always" resource is "1", FCM is started with "login" whatever the user's
        // logged-in state.
        if (core.res.getString("FCM_always") == "1") {
            route = "login"
        } else {
            if (!core.u.isLogged) {
                route = "logout"
            } else {
                route = "login"
            }
        }
        core.function.initializeNotificationChannel()

        FCM(context, object : FCM.Initialize {

            override fun Busy() {

            }

            override fun Error(error: Int) {
                // Errors 403 and 0 leave the splash open without navigating. Any other code
                // proceeds as on success.
                if(error != 403) {
                    if(error != 0) go()
                }
            }

            override fun Finish() {
            }

            override fun Success() {
                go()
            }
        }).initialize(route)
    }

    override fun onResume() {

        super.onResume()
    }

    fun go() {
        runOnUiThread {
            Handler().postDelayed({
                val params = JSONObject()
                var page = "MainActivity"
                editor.putBoolean("openApp", true).commit()
                // Falls back to "it" when no language has been saved.
                changeLang(prefs.getString("language", "it"))

                if(core.logged) {
                    Log.e("site", "${core.u.obj}")
                    if(core.site.optBoolean("requiredEmailVerify")){
                        if(!core.u.emailVerified) page = "daltatro.inc.activity.VerifyEmail"
                    }
                }
                // Later checks overwrite page. For example, a logged-out first run where
                // HelpActivity exists goes to HelpActivity even when login is required.
                if (core.res.getString("require_login") == "1" && !core.logged) {
                    if (core.route.getClass("Login") != null) {
                        page = "Login"
                    } else {
                        page = "daltatro.inc.activity.Login"
                    }
                }

                // firstRun is cleared only when HelpActivity exists, so the help screen appears at
                // most once.
                if (prefs.getBoolean("firstRun", true) && core.route.getClass("HelpActivity") != null) {
                    editor.putBoolean("firstRun", false).commit()
                    page = "HelpActivity"
                }

                // If the routing JSON fails to parse, the page chosen above is used instead.
                if(intent.hasExtra("routing")){
                    try {
                        core.function.goToFromNotify(JSONObject(intent.getStringExtra("routing")), true)
                        finish()
                        return@postDelayed
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                core.route.goTo(page, params)
                finish()
            }, SPLASH_TIME_OUT.toLong())
        }
    }

    internal fun changeLang(lang: String?) {
        // An empty code leaves the default locale and CommonPrefs unchanged.
        if (lang!!.isEmpty()) {
            return
        }
        val myLocale = Locale(lang)
        Locale.setDefault(myLocale)
        val commonPrefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE)
        val editor = commonPrefs.edit()
        editor.putString("Language", lang)
        editor.apply()
    }

    companion object {

        // Splash screen timer
        private val SPLASH_TIME_OUT = 100
    }
}
