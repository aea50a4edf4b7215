/*
 * Builds the home screen: it inflates a data-bound layout once, gives it a Core object, and wires
 * buttons that route to other screens with small JSON parameter objects. Content first comes from
 * the site object cached in Core's user state and goes through setData. For users whose login
 * object is "clienti", pull-to-refresh calls loadHome, which posts to an overview endpoint and
 * refreshes the points and the banner slider. The banner ViewPager, the ScrollView and the
 * SwipeRefreshLayout share touch handling. onCreateView must run before setData, loadHome or
 * Info.setInfo, because they use binding, core and sliderBanner, which are set there.
 */
package it.evtevan.miocpm.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.zxing.integration.android.IntentIntegrator

import daltatro.inc.adapter.SectionsPagerAdapter
import daltatro.inc.databinding.Core
import daltatro.inc.library.POST
import daltatro.inc.library.Slides

import it.evtevan.miocpm.R
import it.evtevan.miocpm.databinding.ActivityMainHomeBinding

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Home : Fragment() {
    private var scroller: ScrollView? = null
    internal var tabs = JSONArray()
    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null
    private var swiper: SwipeRefreshLayout? = null
    private var messagesTxt: TextView? = null
    private lateinit var buttonFacebook: RelativeLayout
    private lateinit var buttonInstagram: RelativeLayout
    private lateinit var buttonYourCard: RelativeLayout
    private lateinit var sliderBanner: ViewPager
    private var buttonContacts: ImageView? = null
    private var buttonCoupon: RelativeLayout? = null
    private lateinit var buttonReceipts: RelativeLayout
    private lateinit var buttonRegister: RelativeLayout
    internal lateinit var binding: ActivityMainHomeBinding
    internal lateinit var core: Core
    /**
     * Holds the inflated root so a later onCreateView call hands back the same view instead of
     * inflating again.
     */
    internal var view: View? = null
    internal var context: Context? = null
    private var hostActivity: Activity? = null
    private var qrScanIntegrator: IntentIntegrator? = null
    internal lateinit var info: Info
    /**
     * Filled from the "importCode" key in setData; stays empty until setData runs with non-null
     * data.
     */
    internal var importCode: String = ""
    private lateinit var buttonGift: RelativeLayout
    private lateinit var buttonIniziative: RelativeLayout
    private lateinit var buttonStores: RelativeLayout
    private lateinit var buttonPartner: RelativeLayout

    /**
     * setInfo keeps the item in data and pushes this fragment's Info into the binding so the
     * layout reads it again; binding must already be set by onCreateView.
     */
    inner class Info {
        var busy: Boolean = false
        var id: String = ""
        var name: String = ""
        var desc: String = ""
        var type: String = ""
        lateinit var data: JSONObject

        fun setInfo(item: JSONObject) {
            this.data = item
            binding.info = this@Home.info
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is stored only when the attaching context is an Activity; otherwise
        // hostActivity keeps its previous value.
        if (context is Activity) {
            Log.e("ACMESOFT", "ATTACH FRAGMENT")
            this.hostActivity = context
        }
    }
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On a repeated call the whole setup below is skipped, so listeners, slider and data from
        // the first call stay as they were.
        if(view!=null){
            return view
        }

        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view; the cast relies on this layout producing ActivityMainHomeBinding.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_main_home, parent, false) as ActivityMainHomeBinding
        view = binding.root
        binding.executePendingBindings()

        this.context = activity
        this.info = Info()
        // Core is built from the host activity, so this throws if the fragment is not attached
        // yet.
        this.core = Core(this.context!!)
        binding.core = this.core
        // The card and receipts buttons are looked up and wired only for "clienti" logins, so
        // those two lateinit fields are initialized only in that case.
        if(this.core.u.loginObject=="clienti"){
            this.buttonYourCard = view!!.findViewById(R.id.buttonYourCard)
            buttonYourCard.setOnClickListener {
                try {
                    val params = JSONObject()
                    params.put("code", 1)
                    this.core.route.goTo("daltatro.inc.activity.user.Card", params)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            this.buttonReceipts = view!!.findViewById(R.id.buttonReceipts)
            buttonReceipts.setOnClickListener {
                try {
                    val params = JSONObject()
                    params.put("code", 1)
                    core.route.goTo("MovimentiActivity", params)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        if(this.core.u.getHome()!=null){
            val data = this.core.getHome()
            // The message panel gets a click handler only when the cached home has a "messages"
            // object with a non-empty "full"; for example, title "" and full "Chiuso" shows a
            // dialog titled "Informazioni" with text "Chiuso".
            if(data.optJSONObject("messages")!=null){
                val messages = data.optJSONObject("messages")
                val msg = messages.optString("full")
                if(msg.length>0){
                    val messagesLayout = view!!.findViewById<RelativeLayout>(R.id.messages)
                    messagesLayout.setOnClickListener {
                        core.function.dialogAlert(if(messages.optString("title").length==0){"Informazioni"}else{messages.optString("title")}, messages.optString("full"))
                    }

                }
            }
        }
        this.buttonGift = view!!.findViewById(R.id.buttonGift)
        buttonGift.setOnClickListener {
            val params = JSONObject()
            params.put("object", "gift")
            core.route.goTo("ObjectActivity", params)
        }
        this.buttonRegister = view!!.findViewById(R.id.home_register)
        buttonRegister.setOnClickListener {
            // Uses the short name "Login" when the route can resolve it, otherwise the fully
            // qualified activity name.
            val className = if(core.route.getClass("Login")==null){"daltatro.inc.activity.Login"}else{"Login"}
            core.route.goTo(className, null)
        }
        this.buttonIniziative = view!!.findViewById(R.id.buttonIniziative)
        buttonIniziative.setOnClickListener {
            val params = JSONObject()
            params.put("object", "eventi")
            core.route.goTo("ObjectActivity", params)
        }
        this.buttonStores = view!!.findViewById(R.id.buttonStores)
        // The stores and partner buttons both open DiscoveryActivity with object "attivita"; they
        // differ only in "in", which is "fuel" here and "partner" below.
        buttonStores.setOnClickListener {
            val params = JSONObject()
            params.put("object", "attivita")
            params.put("in", "fuel")
            core.route.goTo("DiscoveryActivity", params)
        }
        this.buttonPartner = view!!.findViewById(R.id.buttonPartner)
        buttonPartner.setOnClickListener {
            val params = JSONObject()
            params.put("object", "attivita")
            params.put("in", "partner")
            core.route.goTo("DiscoveryActivity", params)
        }
        this.buttonFacebook = view!!.findViewById(R.id.buttonFacebook)
        buttonFacebook.setOnClickListener {
            try {
                // getString throws JSONException when the site object lacks the key; the exception
                // is printed and no page is opened.
                core.function.goToFacebook(core.site.getString("linkfacebook"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        this.buttonInstagram = view!!.findViewById(R.id.buttonInstagram)
        buttonInstagram.setOnClickListener {
            try {
                core.function.goToInstagram(core.site.getString("linkinstagram"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        this.sliderBanner = view!!.findViewById(R.id.slider_banner)
        this.swiper = view!!.findViewById(R.id.swipe_recycler)
        // For other logins pull-to-refresh starts disabled, and loadHome also returns early for
        // them.
        if (this.core.u.loginObject != "clienti") {
            this.swiper!!.setEnabled(false)
        }
        this.swiper!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner is cleared at once; loadHome's Finish clears it again after the
                // request.
                swiper!!.isRefreshing = false
                this@Home.loadHome()
            }
        })
        this.scroller = view!!.findViewById(R.id.scrollView)
        val displayWidth = this.context!!.getResources().getDisplayMetrics().widthPixels
        val layoutParams = this.sliderBanner.getLayoutParams()
        // Keeps the banner at a 2:1 ratio, for example 1080 px display width gives a 540 px tall
        // slider.
        layoutParams.height = displayWidth / 2
        this.sliderBanner.setLayoutParams(layoutParams)
        this.sliderBanner.performClick()
        // While a finger is down on the banner, both the scroll view and the refresh gesture are
        // kept from taking the touch, so horizontal swipes page the slider.
        this.sliderBanner.setOnTouchListener(object : View.OnTouchListener { // Setting on Touch Listener for handling the touch inside ScrollView
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.getAction()) {
                    MotionEvent.ACTION_DOWN ->  // Disallow ScrollView to intercept touch events.
                    {
                        scroller!!.requestDisallowInterceptTouchEvent(true); swiper!!.isEnabled = false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->  // Allow ScrollView to intercept touch events.
                    {
                        scroller!!.requestDisallowInterceptTouchEvent(false);swiper!!.isEnabled = true
                    }
                }
                // Forwards the event to the pager's own handling so it still pages; returns true
                // when no view is given.
                return v?.onTouchEvent(event) ?: true
            }
        })

        val preferences = PreferenceManager.getDefaultSharedPreferences(this.context)
        val editor = preferences.edit()
        // The flag defaults to true and is stored as false on first use, so the new-version dialog
        // appears only while the preference is unset or true.
        if(preferences.getBoolean("openApp", true)){
            editor.putBoolean("openApp", false).apply()
            this.core.function.dialogCheckNewVersion()
        }

        // Home content comes from the "home" object of the cached site data; with no site object
        // the banner is hidden and an error dialog is shown.
        if(this.core.u.getObjSite()!=null){
            setData(this.core.u.getObjSite()!!.optJSONObject("home"))
        }else{
            this.sliderBanner.visibility = View.GONE
            this.core.function.dialogAlert("Impossibile recuperare informazioni", "A causa di un'errore non è stato possibile recuperare alcune informazioni, ti consigliamo di chiedere riavviare l'app.")
        }
        return view
    }
    fun setData(data: JSONObject?) {
        // Core receives the data even when it is null; points and import code are set only for
        // non-null data.
        this.core.setData(data)
        if(data!=null){
            // optInt and optString give 0 and an empty string when "amount" or "importCode" is
            // missing.
            this.core.setPoints(data.optInt("amount"))
            this.importCode = data.optString("importCode")
            activity!!.runOnUiThread(object: Runnable{
                override fun run() {
                    // A zero delay still defers building the slider until the UI thread finishes
                    // its current work, so the slider is not built inside this call. The Handler
                    // uses the main looper because this runs on the UI thread.
                    Handler().postDelayed({
                        // The slider is filled from the "page" object of the home data, with
                        // delegate callbacks that do nothing.
                        Slides(activity!!,
                                object : Slides.Delegate {
                                    override fun onChange(item: JSONObject) {
                                    }
                                    override fun initialize() {

                                    }
                                },
                                this@Home.activity!!.supportFragmentManager, this@Home.sliderBanner, data.optJSONObject("page")).start()
                    }, 0)
                }
            })
        }

    }
    fun loadHome(){
        val params = HashMap<String, Any>()
        val data = HashMap<String, Any>()
        // Only "clienti" logins are refreshed; the client id is sent nested under "params".
        if(core.u.loginObject!="clienti"){
            return
        }
        params["clientId"] = this.core.u.loginObjectId
        data["params"] = params

        val response = object : POST.AsyncResponse{

            // Loading marks core busy, and Finish clears both busy and the refresh spinner.
            override fun Loading() {
                core.setBusy(true)
            }

            override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
                // A "noresult" error is ignored silently; any other error sets core's error state
                // and reports the message with a points-balance prefix.
                if (error != "noresult"){
                    core.setError(true, msg)
                    core.sendError("Impossibile recuperare saldo punti. "+msg)
                }
            }

            override fun Finish(json: JSONObject?) {
                core.setBusy(false)
                this@Home.swiper!!.isRefreshing = false
            }

            // On success the error state is cleared, points are updated from "data.amount", and
            // the slider is rebuilt from "data.home", not "page" as in setData. Without a "data"
            // object nothing changes.
            override fun Success(json: JSONObject) {
                val data = json.optJSONObject("data")
                if(data!=null){
                    this@Home.core.setError(false, "")
                    this@Home.core.setPoints(data.optInt("amount"))
                    Slides(activity!!, object: Slides.Delegate{
                        override fun onChange(obj: JSONObject) {

                        }
                        override fun initialize() {

                        }
                    }, activity!!.supportFragmentManager,  this@Home.sliderBanner, data.optJSONObject("home")).start()
                }
            }

        }

        // The endpoint is the ApiCustom string resource followed by "get/overview".
        POST(this.context!!, response, this.context!!.getString(R.string.ApiCustom)+"get/overview", data).execute()
    }

}
