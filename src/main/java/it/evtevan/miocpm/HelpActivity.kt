/*
 * Shows a five-page help walkthrough in a ViewPager, fed by SectionsPagerAdapter from a JSON array
 * of label, title and layout entries. onCreate wires the buttons, builds that array, attaches the
 * adapter and registers a page listener. The listener keeps positionCurr up to date, and the next
 * and back buttons read it to move one page either way. On the last index the navigation row is
 * swapped for a sign-in row. Its buttons either call restartApp or open the login screen, and both
 * finish this activity.
 */
package it.evtevan.miocpm

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import daltatro.inc.adapter.SectionsPagerAdapter
import daltatro.inc.library.Function
import daltatro.inc.library.Route

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HelpActivity : AppCompatActivity() {

    internal lateinit var context: Context
    internal lateinit var function: Function
    internal lateinit var route: Route

    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null
    private var mViewPager: ViewPager? = null
    internal lateinit var next : Button
    internal lateinit var back : Button
    private lateinit var signin : Button
    internal lateinit var start : Button
    internal lateinit var layoutNav : LinearLayout
    internal lateinit var layoutSignin : LinearLayout
    /**
     * Index of the page on screen; written by onPageSelected and read by the next and back
     * listeners to compute the target page.
     */
    internal var positionCurr = 0

    internal var tabs = JSONArray()
    /**
     * Matches the last index of the five entries added to tabs in onCreate, so indices 0 to 3 show
     * the navigation row and index 4 shows the sign-in row.
     */
    internal var lastPage = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        context = this
        function = Function(context)
        route = Route(context)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        next = findViewById<Button>(R.id.next)
        back = findViewById<Button>(R.id.back)
        signin = findViewById<Button>(R.id.signin)
        start = findViewById<Button>(R.id.start)

        layoutNav = findViewById<LinearLayout>(R.id.layoutNav)
        layoutSignin = findViewById<LinearLayout>(R.id.layoutSignin)

        setSupportActionBar(toolbar)

        start.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                function.restartApp()
                finish()
            }
        })
        signin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
                // The short name "Login" is passed only when getClass resolves it; a null lookup
                // sends the fully qualified activity name instead.
                route.goTo(if (route.getClass("Login") == null) "daltatro.inc.activity.Login" else "Login", null)
            }
        })

        next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Below lastPage the button moves one page forward, e.g. positionCurr 2 goes to
                // page 3; at lastPage it restarts the app and finishes instead.
                if(positionCurr < lastPage) {
                    mViewPager!!.setCurrentItem(positionCurr + 1)
                }
                else{
                    function.restartApp()
                    finish()
                }
            }
        })

        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Page 0 has no previous page, so the click does nothing there; onPageSelected
                // also hides this button on page 0.
                if(positionCurr > 0) {
                    mViewPager!!.setCurrentItem(positionCurr - 1)
                }
            }
        })
        // The order of the put calls is the page order the adapter receives. A JSONException is
        // only logged, leaving tabs with whatever entries were added before it.
        try {
            var tab: JSONObject
            tab = JSONObject()
            tab.put("label", "1")
            tab.put("title", "1")
            tab.put("layout", R.layout.help_1)
            tabs.put(tab)
            tab = JSONObject()
            tab.put("label","2")
            tab.put("title", "2")
            tab.put("layout", R.layout.help_2)
            tabs.put(tab)
            tab = JSONObject()
            tab.put("label","4")
            tab.put("title", "4")
            tab.put("layout", R.layout.help_4)
            tabs.put(tab)
            tab = JSONObject()
            tab.put("label","5")
            tab.put("title", "5")
            tab.put("layout", R.layout.help_5)
            tabs.put(tab)
            tab = JSONObject()
            tab.put("label","6")
            tab.put("title", "6")
            tab.put("layout", R.layout.help_6)
            tabs.put(tab)


        } catch (e: JSONException) {
            e.printStackTrace()
        }

        mSectionsPagerAdapter = SectionsPagerAdapter(context, supportFragmentManager, tabs);
        mViewPager = findViewById<ViewPager>(R.id.container)
        mViewPager!!.setAdapter(mSectionsPagerAdapter)
        val tabLayout= findViewById<TabLayout>(R.id.tabs)
        tabLayout.setupWithViewPager(mViewPager)
        // The tab strip and toolbar are linked but hidden, so pages change only by swiping or
        // through the next and back buttons.
        tabLayout.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE)

        mViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                positionCurr = position;
                // Page 0 hides back, middle pages show it, and any index at or past lastPage swaps
                // layoutNav for layoutSignin.
                if(position == 0){
                    layoutNav.setVisibility(View.VISIBLE)
                    layoutSignin.setVisibility(View.GONE)
                    next.setText("Avanti")
                    back.setVisibility(View.INVISIBLE)
                }
                else if(position > 0 && position < lastPage) {
                    layoutNav.setVisibility(View.VISIBLE)
                    layoutSignin.setVisibility(View.GONE)
                    next.setText("Avanti")
                    back.setVisibility(View.VISIBLE)
                }
                else{
                    // Last page: hide the navigation and show the sign-in buttons
                    layoutNav.setVisibility(View.GONE)
                    layoutSignin.setVisibility(View.VISIBLE)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // ViewPager opens on page 0 without firing onPageSelected, so the index is reset here
        // explicitly.
        positionCurr = 0
    }

    override fun onResume() {
        super.onResume()


    }
}
