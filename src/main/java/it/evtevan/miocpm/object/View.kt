/*
 * Shows one content record (an event, gift, store, recipe or product) that arrives as a JSON
 * string in the "data" intent extra, inside a collapsing-toolbar screen. onCreate parses the
 * extra, binds the views and the Core helper, and then calls initialize. initialize copies the
 * record into the inner Info holder for data binding, inflates a header layout chosen by the
 * record's type, fills the shared panels and then the type-specific panel, and fades the screen
 * in. The save-to-favourites checkbox runs through likeIt, which may ask for confirmation, and
 * then likeItTask, which posts the change and applies the server's answer. getData can reload the
 * record from the API and run initialize again on the result.
 */
package it.evtevan.miocpm.`object`

import android.content.Context
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso

import daltatro.inc.databinding.Core
import daltatro.inc.library.POST

import it.evtevan.miocpm.R
import it.evtevan.miocpm.adapter.RecyclerAdapter
import it.evtevan.miocpm.adapter.RecyclerAdapterObject
import it.evtevan.miocpm.databinding.ActivityObjectMainBinding

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class View : AppCompatActivity() {

    @JvmField
    var data = JSONObject()
    lateinit var context: Context
    internal lateinit var adapters: RecyclerAdapterObject
    internal lateinit var adapterEventi: RecyclerAdapter
    /**
     * Request body for getData, filled there under the "params" key just before the POST.
     */
    private var params = HashMap<String, Any>()
    internal var paramsFile = HashMap<String, Any>()
    internal var paramsFileWhere = HashMap<String, Any>()
    internal var paramsFileWhereParams = HashMap<String, Any>()

    private lateinit var binding: ActivityObjectMainBinding

    private lateinit var mAddress: TextView
    private lateinit var mEmail: TextView
    private lateinit var mWeb: TextView
    private lateinit var mTelephone: TextView
    private lateinit var mOpening: TextView
    private lateinit var mOpeningTxt: TextView
    private lateinit var mDescription: TextView
    private lateinit var mDescriptionTitle: TextView
    private lateinit var mImage: ImageView
    private lateinit var mLiked: CheckBox
    private lateinit var mImageLayout: RelativeLayout
    private var mDiscount: TextView? = null
    private lateinit var mBusyLayout: RelativeLayout

    /**
     * Set in onCreate before initialize runs; initialize and the favourites code read from it.
     */
    private lateinit var info: Info
    private lateinit var core: Core

    private var objCategory: JSONObject? = null
    private var objInfo: JSONObject? = null
    private var objNums: JSONObject? = null
    private var objMore: JSONObject? = null
    private var objLocation: JSONObject? = null
    private var objInteractions: JSONObject? = null

    /**
     * The favourites request in flight, or null once it has finished or failed.
     */
    private var mAsyncTaskLiked: AsyncTask<String, String, JSONObject>? = null
    private var toolbar: Toolbar? = null
    private lateinit var fabMap: FloatingActionButton
    private lateinit var mCoordinatorLayout: CoordinatorLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    /**
     * Holds the parsed parts of the current record for the layout's "info" binding; it is an inner
     * class so it can reach the activity's core and binding.
     */
    inner class Info {
        val resFoto: Int = R.string.foto
        var id = ""
        var type = ""
        var name = ""
        var description = ""

        lateinit var data: JSONObject
        lateinit var i: JSONObject
        lateinit var nums: JSONObject
        lateinit var interactions: JSONObject
        var more: JSONObject? = null
        var contacts: JSONObject? = null
        lateinit var location: JSONObject

        /**
         * Builds the extras for a detail subpage and routes to "scheda.page.<page>". For example,
         * type "gift", id "42" and page "Schedules" give {type: "gift", id: "42", hideFilter:
         * true, giftId: "42"}. Other pages get only type and id, and a type outside the when adds
         * no extra id key.
         */
        fun goTo(page: String) {
            val pageData = JSONObject()
            try {
                pageData.put("type", type)
                pageData.put("id", id)
                if (page == "Schedules") {
                    pageData.put("hideFilter", true)
                    pageData.put("type", type)
                    when (type) {
                        "team" -> pageData.put("teamId", id)
                        "eventi" -> pageData.put("eventId", id)
                        "gift" -> pageData.put("giftId", id)
                        "_fidelity_products" -> pageData.put("productId", id)
                        "attivita" -> pageData.put("attivitaId", id)
                    }
                }
                core.route.goTo("scheda.page.$page", pageData)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        /**
         * id, type, name, description and "info" are required, so a missing one throws and stops
         * here with the earlier fields already set and binding.info left unassigned. The optional
         * sub-objects fall back to an empty JSONObject, so they are never null after a successful
         * call.
         */
        fun setInfo(item: JSONObject) {
            try {
                id = item.getString("id")
                type = item.getString("type")
                name = item.getString("name")
                description = item.getString("description")

                data = item

                interactions = if (data.optJSONObject("interactions") != null) data.getJSONObject("interactions") else JSONObject()
                nums = if (data.optJSONObject("nums") != null) data.getJSONObject("nums") else JSONObject()
                location = if (data.optJSONObject("location") != null) data.getJSONObject("location") else JSONObject()
                contacts = if (data.optJSONObject("contacts") != null) data.getJSONObject("contacts") else JSONObject()
                more = if (data.optJSONObject("more") != null) data.getJSONObject("more") else JSONObject()
                i = data.getJSONObject("info")
                // Assigned last, so the layout only sees an Info whose fields are all filled.
                binding.info = info
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    // Fades the bound view in while busy and out when idle
    @BindingAdapter("isBusy")
    fun setIsBusy(view: android.view.View, isBusy: Boolean) {
        if (!isBusy)
            view.animate().alpha(0f).setDuration(1000)
        else
            view.animate().alpha(1f).setDuration(1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // A "data" extra that isn't valid JSON throws JSONException, which skips the rest of
            // setup, including the content view; the handler then runs super.onCreate and closes
            // the activity.
            data = JSONObject(intent.getStringExtra("data"))

            Log.e("OBJECT", data.toString())


            // The theme has to be set before super.onCreate and setContentView for it to apply to
            // this window.
            setTheme(R.style.AppTheme_NoActionBar_Transparent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = resources.getColor(R.color.colorPrimaryDark)
            }

            // Runs only after the JSON has parsed, which is why the catch below calls
            // super.onCreate itself when setup failed this early.
            super.onCreate(savedInstanceState)

            context = this
            binding = DataBindingUtil.setContentView(this, R.layout.activity_object_main)
            binding.executePendingBindings()
            mImageLayout = findViewById(R.id.imageLayout)

            info = Info()
            core = Core(context)
            binding.core = core

            toolbar = findViewById(R.id.toolbar)
            fabMap = findViewById(R.id.fabMap)
            mBusyLayout = findViewById(R.id.busyLayout)

            mCoordinatorLayout = findViewById(R.id.coordinatorLayout)

            mDescription = findViewById(R.id.description)
            mDescriptionTitle = findViewById(R.id.description_title)
            collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar)
            mEmail = findViewById(R.id.email)
            mOpening = findViewById(R.id.opening)
            mAddress = findViewById(R.id.address)
            mTelephone = findViewById(R.id.telephone)
            mWeb = findViewById(R.id.web)
            mOpeningTxt = findViewById(R.id.openingTxt)
            mLiked = findViewById(R.id.liked)
            mLiked.setOnClickListener {
                // By the time this listener runs, the click has already toggled the checkbox;
                // likeIt undoes that toggle first.
                likeIt(mLiked)
            }
            // The adapter gets no-op callbacks, so rows shown through it do not react to taps;
            // stable ids have to be set before it is attached to a RecyclerView in setPanelStores.
            adapters = RecyclerAdapterObject(context, { item -> }, { item, action -> }, {}, {})
            adapters.setHasStableIds(true)
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            initialize()
        } catch (e: JSONException) {
            e.printStackTrace()
            if (!::context.isInitialized) {
                super.onCreate(savedInstanceState)
                finish()
            }
        }

    }


    /**
     * Fills the whole screen from data and has to run after onCreate has found the views and
     * created core and info. Missing "name" on any record, or a missing location address on an
     * "attivita" record, makes it throw JSONException to its caller.
     */
    fun initialize() {
        info.setInfo(data)
        val image = data.optJSONObject("image")
        objInfo = data.optJSONObject("info")
        objNums = data.optJSONObject("nums")
        objMore = data.optJSONObject("more")
        objLocation = data.optJSONObject("location")
        objCategory = data.optJSONObject("category")
        objInteractions = data.optJSONObject("interactions")

        // The saved state is taken from interactions.user.iLiked only for a logged-in user;
        // otherwise the checkbox keeps its layout default.
        if(core.logged && objInteractions!=null)
            if (objInteractions!!.optJSONObject("user")!=null) {
                mLiked.isChecked = objInteractions!!.optJSONObject("user").optBoolean("iLiked")

                if (mLiked.isChecked)
                    mLiked.text = "Salvato"
                else
                    mLiked.text = "Salva nei preferiti"

            }

        var resId = R.layout.activity_object_header_square_wide
        // The header is chosen by type: "eventi" and "ricette" get the square header, "gift" the
        // half header, "attivita" and "_fidelity_products" their own headers, and any other type
        // the wide header.
        when (info.type) {
            "eventi", "ricette" -> resId = R.layout.activity_object_header_square
            "gift" -> resId = R.layout.activity_object_header_square_half
            "attivita" -> resId = R.layout.activity_object_header_attivita
            "_fidelity_products" -> resId = R.layout.activity_object_header_product
            else -> resId = R.layout.activity_object_header_square_wide
        }
        layoutInflater.inflate(resId, mImageLayout)

        // Looked up only after the header is inflated, so it can match a view from the header that
        // was just added.
        mImage = findViewById(R.id.image)

        if (info.type == "attivita") {
            val mNameCity = findViewById<TextView>(R.id.mNameCity)
            val mAddressCity = findViewById<TextView>(R.id.mAddressCity)
            mNameCity.text = data.getString("name")
            // An "attivita" record must carry location.address: a missing location fails the !!
            // and a missing address throws JSONException.
            mAddressCity.text = objLocation!!.getString("address")

        }

        collapsingToolbarLayout.title = data.getString("name")
        // With a transparent expanded title, the name shows only once the toolbar has collapsed.
        collapsingToolbarLayout.setExpandedTitleColor(resources.getColor(android.R.color.transparent))

        setOnClickListener()
        // INVISIBLE rather than GONE keeps the header's space when the record has no image; if the
        // image URL fails to load, Picasso shows the logo resource instead.
        if (image == null)
            mImage.visibility = android.view.View.INVISIBLE
        else {
            Picasso.with(context)
                    .load(image.optString("src"))
                    .error(R.mipmap.logobk)
                    .into(mImage)
        }
        // FROM_HTML_MODE_COMPACT exists from API 24 onwards, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mDescription.text = Html.fromHtml(info.description, Html.FROM_HTML_MODE_COMPACT)
        } else {
            mDescription.text = Html.fromHtml(info.description)
        }
        setPanelContacts()

        when (info.type) {
            "eventi" -> setPanelInitiative()
            "gift" -> setPanelGift()
            "attivita" -> setPanelStores()
        }


        // Starts fully transparent and animates alpha to 1 over 300 ms.
        mCoordinatorLayout.visibility = android.view.View.VISIBLE
        mCoordinatorLayout.alpha = 0f
        mCoordinatorLayout.top = 100
        mCoordinatorLayout.animate().setDuration(300).translationY(0f).alpha(1f)
        core.busy = false
    }

    /**
     * Runs only when info.in is "fuel"; it lists each product in the recycler, tagged with the
     * label "fuel_price". If "products" is absent, the list is cleared and left empty.
     */
    private fun setPanelStores() {
        if (objInfo!!.optString("in") != "fuel") return
        val priceFuels = findViewById<RecyclerView>(R.id.price_fuels)
        priceFuels.isNestedScrollingEnabled = false
        priceFuels.layoutManager = LinearLayoutManager(context)
        priceFuels.adapter = adapters
        adapters.reset()
        val products = objInfo!!.optJSONArray("products") ?: return
        for (i in 0 until products.length()) {
            val product = products.getJSONObject(i)
            product.put("label", "fuel_price")
            adapters.addItem(product)
            // update is called after every single item rather than once after the loop.
            adapters.update()
        }

    }

    /**
     * Writes "Valida fino al <dateEU>" only when info.date.to exists; otherwise the view keeps its
     * layout text.
     */
    private fun setPanelInitiative() {
        val dateToInitiative = findViewById<TextView>(R.id.dateToInitiative)
        val date = objInfo!!.optJSONObject("date")
        val to = date?.optJSONObject("to") ?: return
        dateToInitiative.text = "Valida fino al " + to.getString("dateEU")
    }

    /**
     * Builds one numbered line per price option. For prices [{points: 100, price: 0}, {points: 50,
     * price: "5.00"}] the text is "1) 100 punti ", a newline, then "2) 50 punti  con l'aggiunta di
     * € 5.00" followed by two newlines. Points and price are truncated to Int for the checks, so a
     * price of 0.5 counts as 0 and the extra part is left out. A record with info but no "prices"
     * array throws JSONException.
     */
    private fun setPanelGift() {
        val mPrice = findViewById<TextView>(R.id.mPrice)
        val priceTxt = StringBuilder("")
        if (objInfo != null) {
            val prices = objInfo!!.getJSONArray("prices")
            for (i in 0 until prices.length()) {
                val item = prices.getJSONObject(i)
                // The separator goes in only when text already exists, so the first line has no
                // leading newline.
                if (priceTxt.toString() != "") priceTxt.append("\n")
                priceTxt.append(i + 1).append(") ").append(item.getDouble("points").toInt()).append(" punti ")
                if (item.getDouble("price").toInt() != 0)
                    priceTxt.append(" con l'aggiunta di  € ").append(item.getString("price")).append("\n\n")
            }
        }
        mPrice.text = priceTxt.toString()
    }

    /**
     * When the record has no "more" object, mOpeningTxt keeps whatever visibility and text the
     * layout gives it.
     */
    fun setPanelContacts() {
        val location = data.optJSONObject("location")
        val contacts = data.optJSONObject("contacts")
        val more = data.optJSONObject("more")
        if (more != null) {
            val opening = more.optJSONObject("opening")
            // Opening hours are hidden when the opening entry or its "data" array is absent, or its
            // first entry is null; otherwise the text is built from the whole opening object.
            if (opening?.optJSONArray("data") == null) mOpeningTxt.visibility = android.view.View.GONE
            else if (opening.optJSONArray("data").isNull(0)) mOpeningTxt.visibility = android.view.View.GONE
            else
                mOpeningTxt.text = core.function.objectGetOpeningTxt(opening)
        }
    }

    /**
     * Both the photo page and the map page receive the whole current record as their extras.
     */
    fun setOnClickListener() {
        mImage.setOnClickListener { v -> core.route.goTo("scheda.page.Photo", data) }
        fabMap.setOnClickListener { v -> core.route.goTo("scheda.page.Map", data) }
    }

    /**
     * finish runs after the default back handling so the activity closes here as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scheda, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        } else if (id == R.id.action_share) {
            // The whole current record is handed to core.function.share.
            core.function.share(data)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes on the back key and still passes the event on, so the default back handling
            // runs too.
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Requests the record again by id, with limit 1 and formatInfo true, from the
     * "get/object/<object>" endpoint. On success the first returned item replaces data and
     * initialize runs again; any error shows a toast and closes the screen.
     */
    private fun getData() {
        core.busy = true
        try {
            val requestParams = HashMap<String, Any>()
            requestParams["id"] = data.getString("id")
            requestParams["limit"] = 1
            requestParams["formatInfo"] = true
            // The request goes out through the activity's params field, so it is overwritten by
            // each call.
            params["params"] = requestParams
            runOnUiThread {
                POST(context, object : POST.AsyncResponse {
                    override fun Loading() {

                    }

                    override fun Success(data: JSONObject) {
                        try {
                            val items = data.getJSONArray("data")
                            // An empty "data" array leaves the current record and screen
                            // unchanged.
                            if (items.length() > 0) {
                                val item = items.getJSONObject(0)
                                // Qualified with this@View because the callback's own parameter is
                                // also named data.
                                this@View.data = item
                                initialize()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun Finish(data: JSONObject?) {

                    }

                    override fun Error(data: JSONObject?, error: String, msg: String, code: Int) {
                        Toast.makeText(context, "Pagina non disponibile", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }, context.getString(R.string.Api) + "get/object/" + data.optString("object"), this@View.params).execute()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    /**
     * The first line undoes the toggle the click made, so isChecked still shows the state before
     * the tap. A saved item needs confirmation before it is removed, an unsaved one is sent
     * straight away, and a logged-out user is routed to a Login screen instead.
     */
    private fun likeIt(savePreferiti: CheckBox) {
        savePreferiti.isChecked = !savePreferiti.isChecked
        if (core.logged) {
            if (savePreferiti.isChecked) {
                val builder = AlertDialog.Builder(context)
                builder.setMessage("Togliere dai preferiti?")
                        .setCancelable(false)
                        .setPositiveButton("Togli") { dialog, id -> likeItTask(savePreferiti) }
                        .setNegativeButton(core.res.getString("annulla")) { dialog, id ->
                        }
                val alert = builder.create()
                alert.show()
            } else
                likeItTask(savePreferiti)
        } else {
            // Routes to "Login" when the route resolves a class for that name, otherwise to the
            // fully qualified "daltatro.inc.activity.Login".
            core.route.goTo(if (core.route.getClass("Login") == null) "daltatro.inc.activity.Login" else "Login", null)
        }
    }

    /**
     * Posts {params: {type: "voglio", object: {id, label: type}}} to "put/likeIt". The checkbox
     * stays disabled and dimmed to 0.4 alpha from Loading until Finish, and the server's newValue
     * decides the final checked state and label.
     */
    private fun likeItTask(savePreferiti: CheckBox) {
        val param = HashMap<String, Any>()
        val params = HashMap<String, Any>()

        val likedObject = HashMap<String, Any>()
        params["type"] = "voglio"
        likedObject["id"] = info.id
        likedObject["label"] = info.type
        params["object"] = likedObject

        param["params"] = params
        val response = object : POST.AsyncResponse {
            override fun Loading() {
                savePreferiti.isEnabled = false
                savePreferiti.alpha = .4f
            }

            override fun Success(data: JSONObject) {

            }

            override fun Error(data: JSONObject?, error: String, msg: String, code: Int) {
                mAsyncTaskLiked = null
            }

            override fun Finish(data: JSONObject?) {
                savePreferiti.isEnabled = true
                savePreferiti.alpha = 1f
                mAsyncTaskLiked = null
                if (data != null) {
                    try {
                        // Only a response without an "error" flag changes the checkbox; otherwise
                        // it keeps the state it had before the tap.
                        if (!data.optBoolean("error")) {
                            val animation = AnimationUtils.loadAnimation(context, core.res.getAnimId("anim_scale"))
                            savePreferiti.startAnimation(animation)
                            savePreferiti.isChecked = data.getBoolean("newValue")

                            val msg = data.optString("msg")
                            // A message is shown only when the response carries non-empty "msg"
                            // text.
                            if (msg == null || msg.length == 0) {
                            } else
                                Toast.makeText(context, data.optString("msg"), Toast.LENGTH_LONG).show()
                            if (savePreferiti.isChecked) {
                                savePreferiti.text = "Salvato"
                            } else {
                                savePreferiti.text = "Salva nei preferiti"
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        }

        // The running task is kept so the callbacks can clear it when the request ends.
        mAsyncTaskLiked = POST(context,
                response, context.getString(R.string.Api) + "put/likeIt", param).execute()
    }

    public override fun onResume() {
        super.onResume()
    }

}
