/*
 * Hosts the main screen, a bottom navigation bar whose items swap fragments inside main_container.
 * onCreate adds Home and wires the selection listener. It may also badge the second item with the
 * notifications count from core.site. Then it selects either the item restored from saved state or
 * the first item. selectFragment records mSelectedItem, picks the fragment and commits a replace
 * onto the back stack. onSaveInstanceState persists mSelectedItem, and onBackPressed compares it
 * with the first item to decide between switching tabs and finishing. Contacts and Menu fragments
 * are created once and reused, while Notifications is rebuilt on each selection.
 */
package it.evtevan.miocpm

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

import daltatro.inc.databinding.Core
import daltatro.inc.fragments.Notifications
import daltatro.inc.library.BottomNavigationViewHelper

import it.evtevan.miocpm.fragment.Contacts
import it.evtevan.miocpm.fragment.Home
import it.evtevan.miocpm.fragment.Menu

class MainActivity : AppCompatActivity() {

    private lateinit var context: Context
    private var bottomNavigationView : BottomNavigationView? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Fragment most recently chosen; selectFragment requires it to be non-null when it commits the
     * transaction.
     */
    private var fragment: Fragment? = null
    private var fragmentHome: Fragment? = null
    private var fragmentContacts: Contacts? = null
    private var fragmentNotifications: Fragment? = null
    private var fragmentMenu: Fragment? = null
    private lateinit var core : Core
    /**
     * Holds a menu item id, not a position; it is saved under SELECTED_ITEM and compared with item
     * ids in onBackPressed.
     */
    private var mSelectedItem: Int = 0
    /**
     * Stays null when no badge was added, which selectFragment checks before hiding it.
     */
    private var countNotificationsText: TextView? = null
    private var REQUESTCODE_CONFIRM_INVITE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        context = this
        core = Core(context)
        fragmentManager = supportFragmentManager
        val manager = this.fragmentManager
        fragmentHome = Home()
        val transaction: FragmentTransaction = manager!!.beginTransaction()
        fragment = fragmentHome
        // Home is added directly here, and the selectFragment call at the end of onCreate then
        // replaces it again.
        transaction.add(R.id.main_container, fragmentHome!!).commit()
        bottomNavigationView = findViewById<View>(R.id.bottom_navigation) as BottomNavigationView
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView!!)
        bottomNavigationView!!.performClick()
        bottomNavigationView!!.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                selectFragment(item)
                return true
            }
        })
        // A badge is built only when site.home.nums exists and its notifications count is above 0.
        // A count of 3 shows "3", while a missing object or a count of 0 leaves the bar unchanged.
        if (core.site.optJSONObject("home") != null && core.site.optJSONObject("home").optJSONObject("nums") != null) {
            if (core.site.optJSONObject("home").optJSONObject("nums").optInt("notifications") > 0) {
                // Attach an unread-count badge to the second tab
                val menuView = bottomNavigationView!!.getChildAt(0) as BottomNavigationMenuView
                // Index 1 is the second item view; both casts rely on the bar's first child being
                // its menu view.
                val itemView = menuView.getChildAt(1) as BottomNavigationItemView
                val notificationBadge = LayoutInflater.from(context).inflate(R.layout.unread_message_layout, menuView, false)
                val tvUnreadChats = notificationBadge.findViewById(R.id.tvUnreadChats) as TextView
                tvUnreadChats.setText(core.site.optJSONObject("home").optJSONObject("nums").optInt("notifications").toString() + "")
                itemView.addView(notificationBadge)
                // Kept so that selectFragment can hide the badge once the notifications item is
                // opened.
                countNotificationsText = itemView.findViewById(R.id.tvUnreadChats) as TextView
            }
        }
        val selectedItem: MenuItem
        if (savedInstanceState != null) {
            // Restores the stored item id, falling back to 0 when the key is absent.
            mSelectedItem = savedInstanceState.getInt(SELECTED_ITEM, 0)
            selectedItem = bottomNavigationView!!.getMenu().findItem(mSelectedItem)
        } else {
            selectedItem = bottomNavigationView!!.getMenu().getItem(0)
        }
        selectFragment(selectedItem)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(MainActivity.SELECTED_ITEM, mSelectedItem)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.CUPCAKE) {
            throw NotImplementedError("An operation is not implemented: VERSION.SDK_INT < CUPCAKE")
        }
        // Back from any tab other than the first returns to the first tab; back from the first tab
        // finishes the activity rather than unwinding the fragment back stack.
        val menuItem = bottomNavigationView!!.getMenu().getItem(0)
        if(mSelectedItem != menuItem.itemId) {
            selectFragment(menuItem)
        }
        else
            finish()
    }

    fun selectFragment(menu: MenuItem) {
        // An id matched by no branch leaves fragment unchanged, so the previously shown fragment
        // is committed again.
        mSelectedItem = menu.itemId
        when (mSelectedItem) {
            R.id.action_contacts -> {
                if (fragmentContacts == null) {
                    fragmentContacts = Contacts()
                }
                fragment = fragmentContacts
            }
            R.id.action_menu -> {
                if (fragmentMenu == null) {
                    fragmentMenu = Menu()
                }
                fragment = fragmentMenu
            }
            R.id.action_home -> {
                fragment = fragmentHome
            }
            R.id.action_notification -> {
                // A new instance on every selection, unlike Contacts and Menu; opening it also
                // hides the unread badge.
                fragment = Notifications()
                if(countNotificationsText != null)
                    countNotificationsText!!.setVisibility(View.GONE);
            }
        }
        val size = bottomNavigationView!!.getMenu().size()
        for (i in 0..size - 1) {
            val item = bottomNavigationView!!.getMenu().getItem(i)
            (item as MenuItemImpl).setExclusiveCheckable(false)
            item.setChecked(item.getItemId() == R.id.action_home)
            item.setExclusiveCheckable(true)
        }
        val manager = fragmentManager
        val transaction = manager!!.beginTransaction()
        // Every switch is pushed onto the back stack, even though onBackPressed here never pops
        // it.
        transaction.replace(R.id.main_container, fragment!!)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    companion object {
        /**
         * Bundle key under which mSelectedItem is stored; the string is only a key, not a menu
         * item id.
         */
        private var SELECTED_ITEM = "action_home"
    }
}
