/*
 * Builds the navigation drawer fragment. It inflates a data-bound layout given Core and Images,
 * wires login and register buttons, picks a drawer menu resource by login state, and hides items
 * by app conditions. Each drawer selection is then dispatched to a route, an app function or an
 * account action. As in the contacts fragment, the root is cached in v, so the menu choice and
 * item visibility are settled on the first onCreateView only. The selection listener reports every
 * item as handled.
 */
package it.evtevan.miocpm.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.material.navigation.NavigationView

import daltatro.inc.databinding.Core
import daltatro.inc.databinding.Images

import it.evtevan.miocpm.R
import it.evtevan.miocpm.databinding.ActivityMainMenuBinding

import org.json.JSONException
import org.json.JSONObject

class Menu : Fragment() {

    private lateinit var binding: ActivityMainMenuBinding;
    private lateinit var navigationView: NavigationView;
    private var v: View? = null

    private lateinit var core: Core
    internal var context: Context? = null
    internal var infoUser: JSONObject? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        try {
            // A cached root is returned unchanged, so a change in login state after creation does
            // not swap the drawer menu here.
            if (v != null) return v
            context = activity

            core = Core(context!!)

            // parseBoolean gives true only for the text true in any letter case. Any other text,
            // including the string null, gives false.
            val isDebug =
                java.lang.Boolean.parseBoolean(core.res.getBuildConfig("DEBUG").toString())


            binding = DataBindingUtil.inflate(inflater, R.layout.activity_main_menu, parent, false)
            binding.executePendingBindings();
            binding.setCore(core);
            binding.images = Images();
            v = binding.root

            navigationView = v!!.findViewById<View>(R.id.nav_menu) as NavigationView

            val buttonLogin = v!!.findViewById<View>(R.id.buttonLogin) as Button;
            val buttonRegister = v!!.findViewById<View>(R.id.buttonRegister) as Button;

            buttonLogin.setOnClickListener {
                // When the route lookup for the short name Login yields null, the fully qualified
                // class name is routed instead; otherwise the short name is used.
                val className = if(core.route.getClass("Login") == null) "daltatro.inc.activity.Login" else "Login"

                core.route.goTo(className, null)
            }

            buttonRegister.setOnClickListener {
                // This uses the same fallback as the login button: the short name user.Register is
                // used only if the route lookup for it finds a class.
                val className =
                    if(core.route.getClass("user.Register") == null) "daltatro.inc.activity.Register" else "user.Register"

                core.route.goTo(className, null)
            }

            // The logged menu and the guest menu are different resources, and the item lookups
            // below run against whichever one was inflated.
            if( core.logged) {
                navigationView.inflateMenu(R.menu.activity_main_drawer_logged)
            }
            else {
                navigationView.inflateMenu(R.menu.activity_main_drawer)
            }

            // findItem returns null for an id absent from the inflated menu, and setting isVisible
            // would then throw. Both menu resources must therefore define nav_reset, nav_updateapp
            // and nav_ratingapp.
            val reset = navigationView.menu.findItem(R.id.nav_reset)
            reset.isVisible = false

            if (!core.function.checkNewVersionApp()) {
                val updateApp = navigationView.menu.findItem(R.id.nav_updateapp)
                updateApp.isVisible = false
            }

            // isNullOrEmpty hides the rating item when appAndroid is null or empty. A
            // JSONException from this lookup is not caught locally; the outer catch rethrows it
            // out of onCreateView.
            if (core.site.getString("appAndroid").isNullOrEmpty()) {
                val ratingApp = navigationView.menu.findItem(R.id.nav_ratingapp)
                ratingApp.isVisible = false
            }

            navigationView.setNavigationItemSelectedListener { item ->

                val id = item.itemId
                // Only nav_card uses this object; nav_faq builds its own with label and title.
                val options = JSONObject()

                when (id) {
                    // This branch is the only reader of the shared options object, which reaches
                    // the Card route with label set to faq.
                    R.id.nav_card -> {
                        try {
                            options.put("label", "faq")
                            core.route.goTo("daltatro.inc.activity.user.Card", options)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        return@setNavigationItemSelectedListener true
                    }
                    // Rating calls the same goToUpdateApp as nav_updateapp, so both items lead to
                    // one destination.
                    R.id.nav_ratingapp -> {
                        try {
                            core.function.goToUpdateApp()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        return@setNavigationItemSelectedListener true
                    }
                    R.id.nav_faq -> {
                        try {
                            // This local options shadows the outer object, which stays empty in
                            // this branch.
                            val options = JSONObject()
                            options.put("label", "faq")
                            options.put("title", "FAQ")

                            core.route.goTo("page-site", options)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return@setNavigationItemSelectedListener true
                    }

                    R.id.nav_setting -> {
                        try {
                            core.route.goTo("daltatro.inc.activity.user.Settings", null)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return@setNavigationItemSelectedListener true
                    }
                    R.id.nav_signin -> {
                        try {
                            // This branch repeats the login button's fallback between the short
                            // route name and the full class name.
                            val className = if(core.route.getClass("Login") == null) "daltatro.inc.activity.Login" else "Login"

                            core.route.goTo(className, null)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return@setNavigationItemSelectedListener true
                    }
                    R.id.nav_logout -> {
                        try {
                            // No navigation follows within this handler; the drawer menu chosen at
                            // creation is not rebuilt here.
                            core.u.logoutUser()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return@setNavigationItemSelectedListener true
                    }
                    R.id.nav_ediinfo -> {
                        try {
                            core.route.goTo("daltatro.inc.activity.user.setting.EditCustomers", null)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        return@setNavigationItemSelectedListener true
                    }
                    R.id.nav_updateapp -> {
                        try {
                            core.function.goToUpdateApp()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        return@setNavigationItemSelectedListener true
                    }
                    R.id.nav_password -> {
                        try {
                            core.route.goTo("daltatro.inc.activity.user.setting.editPassword", null)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return@setNavigationItemSelectedListener true
                    }

                    R.id.nav_reset -> {
                        try {
                            // This branch can run only if nav_reset is made visible again, because
                            // creation hides it.
                            core.resetAppData()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        return@setNavigationItemSelectedListener true
                    }
                    R.id.nav_segnalabug -> {
                        try {
                            core.function.segnalaBug()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return@setNavigationItemSelectedListener true
                    }
                }

                // Ids that match no branch also report the selection as handled.
                true
            }

            return v
        }
        catch (e:Exception) {
            // The exception is rethrown unchanged, so callers see exactly what they would see
            // without the try block.
            throw e;
        }
    }

}
