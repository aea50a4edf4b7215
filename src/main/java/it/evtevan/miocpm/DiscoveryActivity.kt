/*
 * Shows a searchable, paged list of objects fetched from the server, with a second tab that plots
 * the same results as map markers. onCreate reads the requested object type from the intent and
 * then, after a short delay, builds the list and map tabs and selects the first one by hand. The
 * first selection of the list tab calls task(), which packs the shared params, pFilter, pGet and
 * pShow maps into one POST body. Search, category choice, position toggling, pull-to-refresh and
 * scrolling to the end all change those maps and page, then call task() again. Results accumulate
 * in itemList, which the map info windows read by index.
 */
package it.evtevan.miocpm

import android.app.Dialog
import android.app.ProgressDialog
import android.app.SearchManager
import android.content.Context
import android.location.Location
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso

import daltatro.inc.adapter.SectionsPagerAdapter
import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag
import daltatro.inc.library.Maps
import daltatro.inc.library.POST
import daltatro.inc.library.Route
import daltatro.inc.library.myLocation

import it.evtevan.miocpm.adapter.RecyclerAdapterObject
import it.evtevan.miocpm.databinding.ActivityDiscoveryBinding

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DiscoveryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDiscoveryBinding
    private var objectSearch: String? = null

    private var progressDialogPosition: ProgressDialog? = null

    private var myLocation: myLocation? = null
    private var myAlt = 0.0


    internal lateinit var toolbar: Toolbar
    private lateinit var searchView: SearchView
    internal var listViewCategory: ListView? = null

    internal var mViewPager: ViewPager? = null
    internal var tabLayout: TabLayout? = null

    private var moreResult: Button? = null

    internal var mMap: GoogleMap? = null
    internal var markerCurr: BitmapDescriptor? = null
    private var titleCurr: String? = null

    private var swipes: SwipeRefreshLayout? = null
    internal lateinit var  adapter: RecyclerAdapterObject
    private var mLayoutManager: LinearLayoutManager? = null
    internal var listCurr: RecyclerView? = null
    internal var mNoResult: RelativeLayout? = null
    internal lateinit var context: Context
    /**
     * Zero-based result page sent with each request. Every action that changes the query resets it
     * to 0, and only the end-of-list callback increments it.
     */
    internal var page = 0
    /**
     * Result count from the last first-page response; it is reset to 0 whenever page 0 starts
     * loading.
     */
    internal var total = 0

    internal lateinit var info : Info
    internal lateinit var core: Core
    internal var mSectionsPagerAdapter: SectionsPagerAdapter? = null

    internal var maps: Maps? = null
    private var mapFragment: MapFragment? = null

    private var itemCoupon: MenuItem? = null
    internal var itemPosition: MenuItem? = null
    private var itemMaps: MenuItem? = null
    private var itemSearch: MenuItem? = null

    private var nextPage = false

    /**
     * The request last started; task() cancels it before starting a new one.
     */
    internal var mAsyncTask: AsyncTask<String, String, JSONObject>? = null

    /**
     * Last successful response. Its nextPage flag decides whether the adapter's end-of-list
     * callback loads another page and whether a loading row is shown.
     */
    internal var response = JSONObject()
    /**
     * Request parameters. task() stores the get, filter and show maps inside it by reference, so
     * later changes to pFilter or pType reach the next request without being added again.
     */
    internal var params: HashMap<String, Any> = HashMap()
    private var pGet = HashMap<String,Any> ()
    internal var where: HashMap<String,Any> = HashMap()
    internal var pFilter: HashMap<String,Any> = HashMap()
    private var pShow: HashMap<String,Any> = HashMap()
    internal var pType: HashMap<String,Any> = HashMap()
    private var pLocation: HashMap<String,Any> = HashMap()
    /**
     * Body passed to POST, wrapping params under the "params" key.
     */
    internal var post: HashMap<String,Any> = HashMap()
    /**
     * Object type from the intent. It is both the "ob" parameter and the last path segment of the
     * request URL.
     */
    internal var obj = ""

    /**
     * Category entries read by the category dialog; each is expected to carry "idcurr", "url" and
     * "nome".
     */
    internal var itemListType: JSONArray? = null
    /**
     * All items loaded since the last page-0 request, across pages. The map info window and its
     * click handler look items up here by the index parsed from a marker's snippet.
     */
    internal var itemList: JSONArray? = null
    /**
     * Tab descriptors handed to SectionsPagerAdapter. Each has a label, a title and a layout id,
     * and the labels "list" and "maps" drive pageSelect.
     */
    internal  val tabs = JSONArray()
    internal var mCategory: Button? = null
    internal var mOrder: Button? = null
    internal lateinit var mFilters: HorizontalScrollView

    internal lateinit var dataIntent : JSONObject
    /**
     * Stored location row. A non-null value means a position is saved, and the label "nearme"
     * switches the ordering to distance.
     */
    internal var dataLocation: HashMap<String,String>? = null

    /**
     * Everything after the intent parsing runs inside one JSONException handler. The UI that
     * depends on views inside the pager is built in a posted Runnable rather than directly here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        try {
            // The "data" extra must hold a JSON object with an "object" field; a malformed string
            // or a missing field lands in the JSONException handler at the end, which still runs
            // super.onCreate and closes the activity.
            dataIntent = JSONObject(intent.getStringExtra("data")!!)
            obj = dataIntent.getString("object")

            // The theme is applied before super.onCreate, so the no-action-bar style is in force
            // when the content view is inflated and the Toolbar below can serve as the action bar.
            setTheme(R.style.AppTheme_NoActionBar)
            super.onCreate(savedInstanceState)
            context = this

            binding = DataBindingUtil.setContentView(this,R.layout.activity_discovery)
            binding.executePendingBindings()
            core = Core(context)
            info = Info()

            binding.core = core

            myLocation = myLocation(context, false, false)

            toolbar = findViewById(R.id.toolbar) as Toolbar
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)



            // Fixed parameters sent with every request; task() adds the paging and filter values
            // on top of them.
            params["stato"] = "2"
            params["formatInfo"] = true
            params["getObj"] = true

            // Adapter callbacks. An item click opens the item through the route. A
            // "clearQuerySearch" action drops the address query and reloads page 0. The last
            // callback loads the next page only when no request is running and the last response
            // set nextPage. Example: after page 0 returns nextPage true, reaching the end moves
            // page to 1 and calls task().
            adapter = RecyclerAdapterObject(context, { data ->
                core.route.goTo("object", data)
            },  { item, type ->
                if(type == "clearQuerySearch"){
                    params.remove("qAddress")
                    page = 0
                    task()
                }
            }, {},  { position ->

                if (!core.busy) { // NON SE GIA' IN FUNZIONE
                    if(response.optBoolean("nextPage")) {
                        page++
                        task()
                    }
                }
            })

            // Posted with a 10 ms delay, so the tab setup runs after onCreate returns; views
            // inside the pager are looked up only from here on.
            Handler().postDelayed(object: Runnable {
                override fun run() {
                    try {
                        var tab = JSONObject()
                        tab.put("label", "list")
                        tab.put("title", context.getString(R.string.list) )
                        tab.put("layout", R.layout.activity_discovery_list)
                        tabs.put(tab)

                        tab = JSONObject()
                        tab.put("label", "maps")
                        tab.put("title", context.getString(R.string.mappa) )
                        tab.put("layout", R.layout.activity_discovery_maps)
                        tabs.put(tab)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    mSectionsPagerAdapter = SectionsPagerAdapter(context, supportFragmentManager, tabs)

                    // Set up the ViewPager with the sections adapter.
                    mViewPager = findViewById<View>(R.id.container) as ViewPager
                    mFilters = findViewById<View>(R.id.filters) as HorizontalScrollView
                    mViewPager!!.setAdapter(mSectionsPagerAdapter)

                    tabLayout = findViewById<View>(R.id.tabs) as TabLayout
                    tabLayout!!.setupWithViewPager(mViewPager)

                    mCategory = findViewById<View>(R.id.mCategory) as Button
                    mCategory!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            chooseCategory()
                        }
                    })

                    mOrder = findViewById<View>(R.id.mOrder) as Button
                    mCategory!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            chooseCategory()
                        }
                    })






                    try {
                        // Only "attivita" is handled. It caps pages at 50 items, passes the
                        // intent's "in" value to the server and picks the toolbar title from it.
                        // Any other object type closes the activity.
                        if(obj == "attivita") {
                            obj = "attivita"

                            params["limit"] = 50
                            params["in"] = dataIntent.optString("in")

                            mFilters.setVisibility(View.GONE)
                            tabLayout!!.setVisibility(View.VISIBLE)

                            if(dataIntent.optString("in") == "fuel") {
                                toolbar.setTitle("Aree di servizio")
                            } else if(dataIntent.optString("in") == "partner") {
                                toolbar.setTitle("Partner")
                            } else {
                                toolbar.setTitle("Punti vendita")
                            }
                        } else {
                            finish()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // A stored "nearme" location starts the list sorted by distance, with a
                    // distance filter, before the first request is sent.
                    dataLocation = core.db.getRow("location")
                    if(dataLocation != null) {
                        if (dataLocation!!["label"] == "nearme") {
                            params["orderBy"] = "distance"
                            pFilter["distance"] = object : HashMap<String, Boolean>() {
                                init {
                                    this["value"] = true
                                }
                            }
                        }
                    }
                    // Publishes the current parameters to the bound layout.
                    info.setSearch(params)

                    mViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                        override fun onPageScrollStateChanged(state: Int) {}
                        override fun onPageSelected(position: Int) {
                            pageSelect(position)
                        }
                    })
                    // The listener fires only on page changes, so the initial tab is selected by
                    // hand; this call is what triggers the first load.
                    pageSelect(0)
                }
            }, 10)
        } catch (e: JSONException) {
            // When parsing the extra fails, super.onCreate has not yet run, so it is called here
            // before finish().
            e.printStackTrace()
            Log.e("Error", e.toString())
            super.onCreate(savedInstanceState)
            finish()
        }
    }


    /**
     * Set on the first selection of the list tab, so the refresh listener and the initial request
     * are set up once, however often the user returns to that tab.
     */
    private var start = false
    /**
     * Resolves the selected pager page by its view tag and sets up whichever tab it holds. Tags
     * are 1-based, so position 0 looks up "myview1". The map is created lazily on first selection,
     * while the list rebinds its RecyclerView every time.
     */
    fun pageSelect(positionCurr: Int) {


        val pageNumber = positionCurr +1 // i tag delle pagine partono da 1
        val view : View = mViewPager!!.findViewWithTag<View>("myview"+pageNumber)
        Log.e("viewPager", view.toString())
        // Setting Tabs also updates the scroll flag in the binding. onBackPressed and the menu
        // read this label to know which tab is showing.
        info.Tabs = mSectionsPagerAdapter!!.getLabel(positionCurr)

        if(info.Tabs == "maps")
        {
            // The map is wired only once; later visits to the maps tab reuse the markers added by
            // task().
            if(mapFragment == null) {
                mapFragment = fragmentManager.findFragmentById(R.id.map) as MapFragment
                maps = Maps(context, mapFragment, object : Maps.Initialize {
                    override fun Ready(mMap: GoogleMap) {

                        this@DiscoveryActivity.mMap = mMap
                        maps!!.setMaps(this@DiscoveryActivity.mMap)
                        MapsInitializer.initialize(context)
                        // markerCurr stays null until the map is ready; task() adds markers only
                        // once mMap and maps are both set.
                        markerCurr = BitmapDescriptorFactory.fromResource(R.mipmap.marker)

                        // Items loaded before the map was ready are plotted here after 100 ms, and
                        // then the camera is fitted to them.
                        if(itemList != null) {
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    for (i in 0 until itemList!!.length()) {
                                        try {
                                            maps!!.addMarkers(itemList!!.getJSONObject(i), markerCurr)
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    }
                                    maps!!.boundsCenter()
                                }
                            }, 100)
                        }

                        this@DiscoveryActivity.mMap!!.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                            // Returning null from getInfoWindow keeps the default window frame and
                            // uses getInfoContents for its body.
                            override fun getInfoWindow(marker: Marker): View? {
                                return null
                            }

                            override fun getInfoContents(marker: Marker):View {

                                val view = layoutInflater.inflate(R.layout.info_windows_maps, null)
                                val image = view.findViewById<View>(R.id.imageMarker) as ImageView

                                val titleView = view.findViewById<View>(R.id.title) as TextView
                                val addressView = view.findViewById<View>(R.id.address) as TextView


                                try {
                                    // The marker's snippet is read as an index into itemList, so
                                    // it has to match the item's position there.
                                    val index = Integer.parseInt(marker.snippet)
                                    val obj = itemList!!.getJSONObject(index)
                                    titleView.text = obj.getString("name")

                                    // The address joins address and city with a comma. optString
                                    // gives an empty string for a missing key, while a missing
                                    // "location" object throws into the handler below, leaving the
                                    // title set and the address empty.
                                    addressView.text = obj.getJSONObject("location").optString("address") + ", " + obj.getJSONObject("location").optString("addressCity")

                                    // The thumbnail is loaded only when an image object with a
                                    // non-empty thumb exists; otherwise the logobk placeholder is
                                    // shown. The placeholder also replaces a thumb that fails to
                                    // load.
                                    if(obj.optJSONObject("image") != null) {
                                        if (obj.optJSONObject("image").getString("thumb").length > 0) {
                                            Picasso.with(context).load(obj.optJSONObject("image").getString("thumb"))
                                                    .error(R.mipmap.logobk)
                                                    .noFade()
                                                    .into(image)
                                        } else {
                                            Picasso.with(context).load(R.mipmap.logobk)
                                                    .error(R.mipmap.logobk)
                                                    .noFade()
                                                    .into(image)
                                        }
                                    } else {
                                        Picasso.with(context).load(R.mipmap.logobk)
                                                .error(R.mipmap.logobk)
                                                .noFade()
                                                .into(image)
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                                return view
                            }
                        })


                        this@DiscoveryActivity.mMap!!.setOnInfoWindowClickListener(object : GoogleMap.OnInfoWindowClickListener {
                            override fun onInfoWindowClick(marker: Marker) {

                                try {
                                    // Tapping the info window opens the same item through Route,
                                    // found by the snippet index as above.
                                    Route(context).goTo("object", itemList!!.getJSONObject(Integer.parseInt(marker.snippet)))
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                            }
                        })

                    }

                    override fun Loading() {

                    }
                })
            }

        } else if(info.Tabs == "list") {

            // Views are looked up inside the tagged page view, so they belong to the list page and
            // not to the map page.
            swipes = view.findViewById<View>(R.id.swipe_container) as SwipeRefreshLayout
            listCurr = view.findViewById<View>(R.id.recycler) as RecyclerView
            mNoResult = view.findViewById<View>(R.id.noResult) as RelativeLayout

            // The adapter is shared across selections, so rebinding keeps the items already
            // loaded.
            listCurr!!.setAdapter(adapter)

            mLayoutManager = LinearLayoutManager(context)
            listCurr!!.setLayoutManager(mLayoutManager)
            listCurr!!.setHasFixedSize(true)

            if(!start) {
                start = true

                // swipes is looked up again from the activity, which returns the first view with
                // this id in the hierarchy.
                swipes = findViewById<SwipeRefreshLayout>(R.id.swipe_container)
                swipes!!.setRefreshing(true)

                // Pull-to-refresh always restarts from page 0.
                swipes!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        page = 0
                        task()
                    }
                })
                listCurr!!.setHasFixedSize(true)
                task()
            }
        }
    }



    /**
     * Builds the request from the current state and sends it. If a request is already running, the
     * call does nothing beyond updating params. A page-0 load replaces the whole list and the map
     * markers, while later pages append to them. The request is created and executed from the UI
     * thread.
     */
    fun task() {
        params["ob"] = obj
        params["get"] = pGet
        params["filter"] = pFilter
        params["show"] = pShow
        params["page"] = page
        post["params"] = params

        runOnUiThread(object : Runnable {
            override fun run() {
                // core.busy is set in Loading and cleared in Finish, so a call that arrives in
                // between is dropped rather than queued.
                if (!core.busy) { // NON SE GIA' IN FUNZIONE
                    if (mAsyncTask != null) {
                        mAsyncTask!!.cancel(true)
                    }
                    mAsyncTask = POST(context, object : POST.AsyncResponse {

                        override fun Loading() {
                            // Marks the request as running and refreshes the position icon from
                            // the stored location before any results arrive.
                            core.busy = true
                            core.setError(false)
                            mNoResult!!.setVisibility(View.GONE)
                            info.setSearch(params)

                            dataLocation = core.db.getRow("location")

                            if (itemPosition != null) {
                                if (dataLocation == null) {
                                    itemPosition!!.setIcon(R.mipmap.ic_location_off_white_24dp)
                                } else if (dataLocation!!["label"] == "nearme") {
                                    itemPosition!!.setIcon(R.mipmap.ic_location_on_white_24dp)
                                }
                            }

                            // A first-page load clears the adapter, the collected itemList and all
                            // map markers, so a new search never mixes with old results.
                            if (page == 0) {

                                swipes!!.setRefreshing(true)
                                listCurr!!.getRecycledViewPool().clear()

                                total = 0
                                adapter.reset()
                                itemList = JSONArray()

                                if(mMap != null) {
                                    mMap!!.clear()
                                }
                            }
                        }

                        override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
                            // Shows the no-result view with the message; busy is cleared in
                            // Finish, not here.
                            core.setError(true, msg)
                            mNoResult!!.setVisibility(View.VISIBLE)
                        }

                        override fun Finish(json: JSONObject?) {
                            core.busy = false
                            swipes!!.setRefreshing(false)
                        }

                        override fun Success(json: JSONObject) {

                            response = json

                            try {
                                // getJSONArray throws when "data" is missing, which jumps to the
                                // handler below and leaves the list as it was.
                                var data = response.getJSONArray("data")

                                if (data != null) {

                                    // Overview
                                    if(response.optInt("total") >= 0 && page == 0)
                                        // Added only for page 0 and only when "total" is 0 or
                                        // more. optInt returns 0 for a missing total, so the
                                        // overview is added in that case too.
                                        adapter.putOverview(response, params)

                                    mNoResult!!.setVisibility(View.GONE)
                                    core.setError(false)

                                    // Each item goes to the adapter and to itemList in the same
                                    // order, and onto the map when the map is ready.
                                    val l = data.length()
                                    for (i in 0 until l) {

                                        adapter.addItem(data.getJSONObject(i))
                                        itemList!!.put(data.getJSONObject(i))

                                        if(mMap != null && maps != null) {
                                            maps!!.addMarkers(data.getJSONObject(i), markerCurr)
                                        }
                                    }

                                    adapter.update()
                                }


                                // After a first page, total is stored and the camera is fitted to
                                // the new markers 100 ms later. On later pages, the loading row
                                // appended after the previous page is removed instead.
                                if (page == 0) {

                                    total = response.optInt("total")

                                    Handler().postDelayed(object : Runnable {
                                        override fun run() {
                                            if (mMap != null && maps != null) {
                                                maps!!.boundsCenter()
                                            }

                                        }
                                    }, 100)
                                } else {
                                    adapter.removeBusyList()
                                    adapter.update()
                                }

                                // If the server reports another page, a loading row is appended
                                // 100 ms later. Reaching it lets the end-of-list callback from
                                // onCreate request page + 1.
                                runOnUiThread(object : Runnable {
                                    override fun run() {
                                        Handler().postDelayed(object : Runnable {
                                            override fun run() {
                                                if (response.optBoolean("nextPage")) {
                                                    adapter.putBusyList()
                                                    adapter.update()
                                                }
                                            }
                                        }, 100)
                                    }
                                })
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }
                    }, context.getString(R.string.Api) + "get/object/" + obj, post).execute()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Back leaves the activity only from the list tab while the pager is visible. From the map tab
     * it returns to the list instead. Example: on "maps", back calls setCurrentItem(0) and the
     * activity stays open.
     */
    override fun onBackPressed() {
        if (mViewPager!!.getVisibility() == View.VISIBLE) {

            if (info.Tabs == "list") {
                super.onBackPressed()
                finish()
            }
        }

        if (info.Tabs == "maps") {
            mViewPager!!.setCurrentItem(0);
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_discovery, menu)

        // Keeps references to the menu items that task() and onOptionsItemSelected update later.
        itemMaps = menu.findItem(R.id.action_maps)
        itemPosition = menu.findItem(R.id.action_position)
        itemCoupon = menu.findItem(R.id.action_coupon)

        // The position icon starts as "on" only for a stored "nearme" location; task() refreshes
        // it on each load.
        dataLocation = core.db.getRow("location")
        if(dataLocation != null) {
            if (dataLocation!!["label"] == "nearme") {
                itemPosition!!.setIcon(R.mipmap.ic_location_on_white_24dp)
            }
        }

        try {
            itemCoupon!!.setVisible(false)
            // The coupon action stays hidden unless the requested object is "offerte".
            if(dataIntent.get("object") == "offerte" ) {
                itemCoupon!!.setVisible(true)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Search
        itemSearch = menu.findItem(R.id.action_search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        searchView = itemSearch?.getActionView() as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Typing does nothing; only a submitted query starts a search.
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                searchView.clearFocus()
                searchView.setQuery("", false)
                if(itemSearch != null)
                    itemSearch!!.collapseActionView()

                // The submitted query is sent as "qAddress" and the list reloads from page 0. It
                // stays in params until the adapter's clearQuerySearch action removes it.
                params["qAddress"] = query.toString()
                page = 0
                task()
                return true
            }
        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

            // Handle action bar item clicks here. The action bar will
            // automatically handle clicks on the Home/Up button, so long
            // as you specify a parent activity in AndroidManifest.xml.
            val id = item.itemId

            // Up from the map tab returns to the list; from the list it closes the activity.
            if(id == android.R.id.home) {
                if (info.Tabs == "maps") {
                    mViewPager!!.setCurrentItem(0)
                    return true;
                }
                finish()
            } else if(id == R.id.action_maps) {
                // Both values depend on the tab showing before the switch. From "list", the icon
                // becomes the list icon and page 1 (maps) opens. From "maps", it becomes the map
                // icon and page 0 opens.
                itemMaps!!.setIcon(if (info.Tabs == "maps") R.mipmap.ic_map_white_24dp else R.mipmap.ic_list_white_24dp)
                mViewPager!!.setCurrentItem(if (info.Tabs == "maps") 0 else 1)
            } else if(id == R.id.action_position) {

                // If a position is stored, it is removed and the list is reloaded without the
                // distance order and filter, as when no position is stored.
                if (dataLocation != null) {
                    // dataLocation holds the value last read in onCreateOptionsMenu or task(), so
                    // the toggle follows the state seen at the previous load.
                    myLocation!!.removePosition()
                    params.remove("orderBy")
                    pFilter.remove("distance")
                    page = 0
                    task()

                } else {
                    // With no stored position, one is requested. Finish reloads whether or not a
                    // location came back, while Error only closes the progress dialog.
                    myLocation(context, object:  myLocation.AsyncLocation {
                        override fun Loading() {
                            progressDialogPosition = ProgressDialog.show(this@DiscoveryActivity, null, "Rilevamento posizione in corso..", true)
                            // While locating, the order falls back to "az" with an empty distance
                            // filter; that is what gets sent if no location is found.
                            params["orderBy"] = "az"
                            pFilter["distance"] = HashMap<Any, Any>()
                        }

                        override fun Finish(location: Location?) {

                            progressDialogPosition?.dismiss()

                            if (location != null) {
                                // A found location sorts results by distance, with a radius of
                                // 1000 in the distance filter.
                                params["orderBy"] = "distance"
                                pFilter["distance"] = object : HashMap<String, Any>() {
                                    init {
                                        this["value"] = true
                                        this["radius"] = 1000
                                    }
                                }
                            }

                            page = 0
                            task()
                        }

                        override fun Error(error: String) {
                            progressDialogPosition?.dismiss()
                        }

                        override fun onChange(location: Location) {}
                    }, false, false)
                }
            }

        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the category dialog. Picking a row stores its id in pType, puts pType into pFilter,
     * updates the button text and reloads page 0 through Confirm.
     */
    fun chooseCategory() {

        Diag(context, object: Diag.Delegate {

            override fun Open(diag: Dialog, core: Core, delegate: Diag.Delegate) {
                listViewCategory = diag.findViewById<View>(R.id.list) as ListView
                listViewCategory!!.setChoiceMode(ListView.CHOICE_MODE_SINGLE)
                listViewCategory!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, id ->
                    try {
                        listViewCategory!!.setItemChecked(position, true)

                        pType["id"] = itemListType!!.getJSONObject(position).getString("idcurr")
                        pFilter["type"] = pType

                        // The "all" entry resets the button text to "Categoria"; any other entry
                        // shows its name.
                        val label =  if(itemListType!!.getJSONObject(position).getString("url") == "all") "Categoria" else itemListType!!.getJSONObject(position).getString("nome")
                        mCategory!!.setText( label )

                        diag.dismiss()
                        delegate.Confirm()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // The list is filled only when categories are already loaded.
                if (itemListType != null)
                    setCategoryList()
            }


            override fun Confirm() {
                page = 0
                task()
            }

            override fun Close() {}

            override fun Done() {}




        }, "dialog_choose_category",null ).setTitle("Categoria");
    }

    /**
     * Fills the dialog list with category names and checks the row whose idcurr equals
     * pType["id"]. The adapter is created only once per ListView, so names set earlier stay if
     * itemListType changes. Before any category is chosen, pType has no id, so no row is checked.
     */
    fun setCategoryList() {

        try {
            val titles = ArrayList<String>()
            for (i in 0 until itemListType!!.length()) {
                titles.add(itemListType!!.getJSONObject(i).optString("nome"))
            }

            if (listViewCategory!!.adapter == null) {
                listViewCategory!!.adapter = ArrayAdapter(context, R.layout.listitem_category, titles)
            }
            for (i in 0 until itemListType!!.length()) {
                listViewCategory!!.setItemChecked(i, itemListType!!.getJSONObject(i).optString("idcurr") == pType["id"])
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * State exposed to the layout through data binding. Each setter reassigns binding.info so the
     * bound views pick up the change.
     */
    inner class Info {
        private lateinit var tabs: String
        var Tabs: String
            get() = tabs
            set(tab) {
                tabs = tab
                // On the map tab the flag drops "scroll" and becomes "enterAlways"; on any other
                // tab it is "scroll|enterAlways".
                scrollFlag = if (tab == "maps") "enterAlways" else "scroll|enterAlways"
                binding.info = this@Info
            }

        var filter: Boolean = false
        lateinit var scrollFlag: String

        lateinit var data: JSONObject
        fun setInfo(data: JSONObject) {
            this.data = data
            binding.info = this@Info
        }

        private var search: HashMap<String, Any>? = null
        fun setSearch(search: HashMap<String, Any>) {
            this.search = search
            binding.info = this@Info
        }
    }






}
