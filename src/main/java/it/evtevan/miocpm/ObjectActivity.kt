/*
 * Shows a paged, filterable list of one object type, picked from the "object" field of the JSON
 * "data" extra; onCreate sets the title, default ordering and visible filter buttons for each
 * type. Request state lives in shared mutable maps: filter, join and get are nested inside params,
 * and params is nested inside post. Each reload path (liked toggle, swipe, search submit, query
 * clear, reset) sets page and total back to 0 and calls task, while the adapter's scroll callback
 * raises page instead. task writes the fixed keys and then runs ObjectActivityTaskRunnable with
 * this activity. Filter buttons open a Diag with a delegate built from this activity, and the menu
 * adds search and a flyer download.
 */
package it.evtevan.miocpm

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag
import daltatro.inc.library.Download

import it.evtevan.miocpm.adapter.RecyclerAdapterObject
import it.evtevan.miocpm.databinding.ActivityObjectBinding

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ObjectActivity : AppCompatActivity() {
    lateinit var ctx: Context
    lateinit var binding: ActivityObjectBinding
    lateinit var core: Core
    internal lateinit var intent: Intent
    lateinit var adapter: RecyclerAdapterObject
    lateinit var swipes: SwipeRefreshLayout
    lateinit var recycler: RecyclerView
    /**
     * Null until onCreateOptionsMenu assigns it, because menu items do not exist during onCreate.
     */
    var itemDownload: MenuItem? = null
    private var itemSearch: MenuItem? = null
    lateinit var mView: Button
    lateinit var mCategory: Button
    lateinit var mOrder: Button
    lateinit var mRepart: Button
    lateinit var mBrands: Button
    lateinit var mVolantino: Button
    private lateinit var mLiked: CheckBox

    private lateinit var mResetFilter: ImageView
    private lateinit var filterPanel: HorizontalScrollView

    /**
     * The same map instance is stored as post["params"] on each task call; resetFilter swaps in a
     * new map, and the next task call stores that one.
     */
    var params = HashMap<String, Any>()
    private val paramsDefault: HashMap<String, Any> = HashMap<String, Any>()
    /**
     * Holds "liked" from the checkbox and the "image" key that task forces; it is sent nested as
     * params["filter"].
     */
    var filter = HashMap<String, Any>()
    private val join = HashMap<String, Any>()
    /**
     * Filled only for "_fidelity_products", where it goes to post["get"], not to params["get"].
     */
    private val joinImport = HashMap<String, Any>()

    /**
     * One map is reused across toggles; checking overwrites its userId and type, then puts it
     * under filter["liked"] again.
     */
    private var filterLiked = HashMap<String, Any>()

    private val get = HashMap<String, Any>()

    /**
     * Compared by setCategoryList with each type's "idcurr" to decide which row is checked;
     * resetFilter replaces it with an empty map.
     */
    var pType = HashMap<String, Any>()

    /**
     * Starts empty, so optBoolean("nextPage") is false and scrolling loads nothing until a
     * response object is assigned.
     */
    internal var response = JSONObject()
    /**
     * Top-level request body: "params" and "total" on every task call, plus "get" for fidelity
     * products.
     */
    internal var post = HashMap<String, Any>()

    /**
     * These are val references, so any list contents must be added to these same JSONArray
     * instances.
     */
    val arrayBrands = JSONArray()
    val arrayReparts = JSONArray()
    val arrayVolantini = JSONArray()

    /**
     * Stays an empty object when the extra is missing, so the later optJSONObject("volantino")
     * calls return null and the download item stays hidden.
     */
    var dataIntent = JSONObject()

    /**
     * page counts from 0 and only the scroll callback raises it; total is sent as post["total"]
     * and set to 0 on each fresh load.
     */
    var page: Int = 0
    var total: Int = 0
    private var limit: Int = 50
    /**
     * Stays "" when no "data" extra is present; then no branch below runs and task sends object
     * "".
     */
    var obj: String = ""
    var filterViewLabel: String = ""
    var filterViewName: String = "Visualizza"
    private lateinit var searchView: SearchView
    internal var mAsyncTask: AsyncTask<String, String, JSONObject>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctx = this
        core = Core(ctx)
        intent = getIntent()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_object)
        binding.executePendingBindings()
        binding.core = core
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        filterPanel = findViewById(R.id.filterPanel)
        mView = findViewById(R.id.mView)
        mView.setOnClickListener { chooseView() }
        mCategory = findViewById(R.id.mCategory)
        mCategory.setOnClickListener { chooseCategory() }
        mOrder = findViewById(R.id.mOrder)
        mOrder.setOnClickListener { chooseOrder() }
        mRepart = findViewById(R.id.mRepart)
        mRepart.setOnClickListener { chooseRepart() }
        mBrands = findViewById(R.id.mBrands)
        mBrands.setOnClickListener { chooseBrand() }
        mVolantino = findViewById(R.id.mVolantino)
        mVolantino.setOnClickListener { chooseVolantino() }
        mLiked = findViewById(R.id.mLiked)
        // Checking adds a liked filter for the current user id with type "voglio"; unchecking
        // removes it. Either way the list reloads from page 0.
        mLiked.setOnClickListener {
            if (mLiked.isChecked) {
                filterLiked["userId"] = core.u.id
                filterLiked["type"] = "voglio"
                filter["liked"] = filterLiked
            } else {
                filter.remove("liked")
            }
            page = 0
            total = 0
            task()
        }
        mResetFilter = findViewById(R.id.mReset)
        mResetFilter.setOnClickListener {
            resetFilter()
        }
        if (intent.hasExtra("data")) {
            try {
                dataIntent = JSONObject(getIntent().getStringExtra("data"))
                obj = dataIntent.getString("object")
                // Each known type sets its own default ordering in params before the snapshot
                // below; an unknown type closes the activity.
                when (obj) {
                    "eventi" -> {
                        toolbar.title = "Iniziative"
                        params["date"] = "today"
                        params["orderBy"] = "dateAsc"
                        filterPanel.visibility = View.GONE
                    }
                    "gift" -> {
                        toolbar.title = "Raccolta punti"
                        params["orderBy"] = "priorityAsc"
                        filterViewLabel = "points"
                        mOrder.visibility = View.GONE
                        filterPanel.visibility = View.VISIBLE
                        // The points subtitle appears only for users whose loginObject is
                        // "clienti".
                        if (core.u.loginObject == "clienti") {
                            toolbar.subtitle = core.getPoints().toString() + " punti disponibili"
                        }
                    }
                    "attivita" -> {
                        toolbar.title = "Punti Vendita"
                        params["orderBy"] = "az"
                        filterPanel.visibility = View.GONE
                    }
                    "ricette" -> {
                        toolbar.title = "Ricette"
                        params["orderBy"] = "lastInsert"
                        filterViewLabel = "portataValue"
                        filterViewName = "Portata"
                        filterPanel.visibility = View.VISIBLE
                    }
                    "_fidelity_products" -> {
                        // The title comes from the flyer's "nome" when a "volantino" object was
                        // passed, otherwise "Prodotti".
                        toolbar.title = if (dataIntent.optJSONObject("volantino") != null) dataIntent.optJSONObject("volantino").optString("nome") else "Prodotti"
                        params["orderBy"] = "az"
                        params["hidePrice"] = dataIntent.optBoolean("hidePrice")
                        // With a blank importCode: importCode becomes "active", the flyer button
                        // shows, reparts uses "onlyExist" and volantini is false. With importCode
                        // "X": importCode is "X", the button hides, reparts uses "importCode" and
                        // volantini is true.
                        params["importCode"] = if (dataIntent.optString("importCode").isNullOrBlank()) "active" else dataIntent.optString("importCode")
                        mVolantino.visibility = if (dataIntent.optString("importCode").isNullOrBlank()) View.VISIBLE else View.GONE
                        get["import"] = true
                        joinImport["reparts"] = if (dataIntent.optString("importCode").isNullOrBlank()) "onlyExist" else "importCode"
                        joinImport["brands"] = "onlyExist"
                        joinImport["volantini"] = !dataIntent.optString("importCode").isNullOrBlank()
                        post["get"] = joinImport
                        limit = 50
                        filterViewLabel = "importCode"
                        filterViewName = "Volantino"
                        filterPanel.visibility = View.VISIBLE
                        mRepart.visibility = View.VISIBLE
                        mBrands.visibility = View.VISIBLE
                        mView.visibility = View.GONE
                        mCategory.visibility = View.GONE
                    }
                    else -> finish()
                }
            } catch (e: JSONException) {
                // A malformed or incomplete "data" extra closes the activity.
                e.printStackTrace()
                finish()
            }

        }
        // Snapshot of the per-object defaults only: it is taken before getCountFilter, get and the
        // per-request keys are added; resetFilter restores params from it, then puts those two
        // back.
        paramsDefault.putAll(params)
        mView.text = filterViewName
        // params holds this same map, so this key also reaches the request. It is added after the
        // snapshot, and resetFilter puts the same map back.
        get["typeOld"] = true
        params["getCountFilter"] = true
        params["get"] = get
        swipes = findViewById(R.id.swipe_container)
        recycler = findViewById<View>(R.id.recycler) as RecyclerView
        recycler.layoutManager = LinearLayoutManager(ctx)
        setSupportActionBar(toolbar)
        // The bar is non-null here because setSupportActionBar was called on the line before.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Callbacks in order: an item click routes to "object" with that item's data; the action
        // callback handles only "clearQuerySearch"; the third does nothing; the fourth loads the
        // next page.
        adapter = RecyclerAdapterObject(ctx,
                { data -> core.route.goTo("object", data) },
                { _, act ->
                    when (act) {
                        "clearQuerySearch" -> {
                            params.remove("q")
                            total = 0
                            page = 0
                            task()
                        }
                    }
                },
                { },
                { position ->
                    if (!core.busy && response.optBoolean("nextPage")) {
                        page++
                        task()
                    }
                })
        recycler.adapter = adapter
        swipes.setOnRefreshListener {
            page = 0
            total = 0
            task()
        }
        // Tells the RecyclerView its size does not depend on adapter contents, so it can skip some
        // re-layout.
        recycler.setHasFixedSize(true)
        // First load, page 0, with the defaults set above.
        task()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * New maps replace params, pType and filter, which drops the liked filter and any query; join
     * and get are not touched, and getCountFilter and get go back into params.
     */
    private fun resetFilter() {
        params = HashMap()
        pType = HashMap()
        filter = HashMap()
        // Clears the shared "filterSetted" flag in core.
        core.setDataValue("filterSetted", false)
        params.putAll(paramsDefault)
        params["getCountFilter"] = true
        params["get"] = get
        mCategory.text = "Categoria"
        mView.text = filterViewName
        mOrder.text = "Ordina per"
        mRepart.text = "Reparto"
        mBrands.text = "Marchio"
        mVolantino.text = "Volantino"
        mLiked.isChecked = false
        // Empties the search field without submitting, so onQueryTextSubmit does not fire a second
        // load.
        searchView.clearFocus()
        searchView.setQuery("", false)
        itemSearch?.collapseActionView()
        page = 0
        total = 0
        task()
    }

    /**
     * Rewrites the fixed keys on every call, so they survive resetFilter's new maps;
     * filter["image"] = "yes" is added each time for the same reason. Example: after two scroll
     * loads, page 2 gives page=2, limit=50, stato=2. The runnable goes through runOnUiThread,
     * which runs it at once when called from the UI thread.
     */
    fun task() {
        params["page"] = page
        params["limit"] = limit
        params["stato"] = 2
        params["object"] = obj
        params["getObj"] = true
        params["formatInfo"] = true
        filter["image"] = "yes"
        params["filter"] = filter
        params["join"] = join
        post["params"] = params
        post["total"] = total
        runOnUiThread(ObjectActivityTaskRunnable(this))
    }

    /**
     * Appends, not prepends, an entry named "Tutti" with code "active" to the given array, changes
     * it in place and returns the same array.
     */
    internal fun putAllFilter(array: JSONArray): JSONArray {
        array.put(JSONObject().put("name", "Tutti").put("info", JSONObject().put("code", "active")))
        return array
    }

    /**
     * All six chooser methods open the same "dialog_choose_category" layout; only the delegate and
     * the title differ.
     */
    private fun chooseView() {
        val delegate = ChooseViewDelegate(this)
        Diag(ctx, delegate, "dialog_choose_category", null).setTitle(filterViewName)
    }

    private fun chooseRepart() {
        val delegate = ChooseRepartDelegate(this)
        Diag(ctx, delegate, "dialog_choose_category", null).setTitle("Scegli Reparto")
    }

    private fun chooseBrand() {
        val delegate = ChooseBrandDelegate(this)
        Diag(ctx, delegate, "dialog_choose_category", null).setTitle("Scegli Marchio")
    }

    private fun chooseVolantino() {
        val delegate = ChooseVolantinoDelegate(this)
        Diag(ctx, delegate, "dialog_choose_category", null).setTitle("Scegli Volantino")
    }

    private fun chooseOrder() {
        val delegate = ChooseOrderDelegate(this)
        Diag(ctx, delegate, "dialog_choose_category", null).setTitle("Ordina per")
    }

    private fun chooseCategory() {
        val delegate = ChooseCategoryDelegate(this)
        Diag(ctx, delegate, "dialog_choose_category", null).setTitle("Categoria")
    }

    /**
     * Needs itemListType and listViewCategory to be set first, or the !! calls throw. The adapter
     * is created only once, so later calls do not refresh the names; they only re-check rows. A
     * row is checked only when its "idcurr" string equals pType["id"]; a missing id checks
     * nothing.
     */
    internal fun setCategoryList() {
        try {
            val names = ArrayList<String>()
            for (i in 0 until itemListType!!.length()) {
                names.add(itemListType!!.getJSONObject(i).optString("nome"))
            }
            if (listViewCategory!!.adapter == null) {
                listViewCategory!!.adapter = ArrayAdapter(ctx, R.layout.listitem_category, names)
            }
            for (i in 0 until itemListType!!.length()) {
                listViewCategory!!.setItemChecked(i, itemListType!!.getJSONObject(i).optString("idcurr") == pType["id"])
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_list_object, menu)
        itemSearch = menu.findItem(R.id.action_search)
        itemDownload = menu.findItem(R.id.action_download)
        // Download is offered only when the intent data carried a "volantino" object.
        itemDownload!!.isVisible = dataIntent.optJSONObject("volantino") != null
        // Get the SearchView and set the searchable configuration
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = itemSearch?.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // The query is stored as params["q"] only after the view is collapsed, and the list
            // restarts from page 0. It stays until reset or a clearQuerySearch action.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchView.clearFocus()
                searchView.setQuery("", false)
                itemSearch?.collapseActionView()
                params["q"] = query.toString()
                total = 0
                page = 0
                task()
                return true
            }

            // Returning true with no other work means typing does not filter; only submit does.
            override fun onQueryTextChange(newText: String?): Boolean {

                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_download -> {
                // Expects data shaped like {"volantino":{"nome":…,"volantino":{"src":…}}}; a
                // missing object or a blank src returns false and nothing downloads.
                val volantino = dataIntent.optJSONObject("volantino") ?: return false
                val src = volantino.optJSONObject("volantino")?.optString("src")
                if (src.isNullOrBlank()) return false
                val name = volantino.optString("nome")
                Download(ctx, src, name,
                        object : Download.Get {
                            override fun Error() {   Toast.makeText(ctx, "Impossibile scaricare il volantino, controlle se hai abbastanza spazie nella tua memoria", Toast.LENGTH_SHORT).show()
                            }

                            // The file is shared through FileProvider with authority packageName +
                            // ".files" and a read grant, so a PDF viewer outside the app can open
                            // it.
                            override fun Success(path: String) {
                                val file = File(path)
                                if (file.exists()) {
                                    val target = Intent(Intent.ACTION_VIEW)
                                    target.setDataAndType(FileProvider.getUriForFile(ctx, ctx.packageName + ".files", file), "application/pdf")
                                    target.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION

                                    val intent = Intent.createChooser(target, "Open File")
                                    ctx.startActivity(intent)
                                }
                            }
                            override fun Loading() {}
                            override fun Finish() {}

                        })
            }
        }
        // Reached for the download item as well, after the download has started.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {


        return true
    }

    /**
     * Both are public and unassigned here; setCategoryList reads them, so they must be set before
     * it is called.
     */
    var listViewCategory: ListView? = null
    var itemListType: JSONArray? = null
}
