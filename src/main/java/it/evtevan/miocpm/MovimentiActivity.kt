/*
 * Lists the logged-in client's movements for the active campaign and lets the user export that
 * list as a PDF. onCreate wires the toolbar, swipe container, recycler and adapter, then calls
 * task(), which builds the request into the shared post map and sends it to the listMov endpoint
 * through POST. POST's callbacks reset, fill and close the adapter and switch the refresh spinner
 * and core.busy on and off. The download menu item stays hidden until a response carries a "mov"
 * array. openDownload() sends the same post map to a generate endpoint, downloads the resulting
 * file and opens it in a viewer through FileProvider.
 */
package it.evtevan.miocpm

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.HorizontalScrollView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import daltatro.inc.databinding.Core
import daltatro.inc.library.Download
import daltatro.inc.library.POST

import it.evtevan.miocpm.adapter.RecyclerAdapterObject
import it.evtevan.miocpm.databinding.ActivityMovimentiBinding

import java.io.File

import org.json.JSONException
import org.json.JSONObject

class MovimentiActivity : AppCompatActivity() {

    private lateinit var filterPanel: HorizontalScrollView

    lateinit var binding: ActivityMovimentiBinding
    lateinit var core: Core
    private lateinit var ctx: Context

    internal lateinit var intent: Intent

    internal lateinit var swipes: SwipeRefreshLayout

    internal lateinit var recycler: RecyclerView

    internal lateinit var adapter: RecyclerAdapterObject

    /**
     * Holds the list request that is running, so that a later task() can cancel it before starting
     * a new one.
     */
    internal var mAsyncTask: AsyncTask<String, String, JSONObject>? = null

    private var mPDialogCreate: ProgressDialog? = null

    private var total: Int = 0

    /**
     * Sent as the "page" parameter; when it is 0, Loading clears the adapter and shows the refresh
     * spinner before new items arrive.
     */
    internal var page: Int = 0

    /**
     * Reused on every task() call, which rewrites the same keys, and stored inside post under
     * "params".
     */
    private var params = HashMap<String, Any>()
    private var filter = HashMap<String, Any>()

    private val get = HashMap<String, Any>()

    internal var response = JSONObject()

    /**
     * Set only once onCreateOptionsMenu has run, so the request callbacks reach it through ?. and
     * do nothing while it is still null.
     */
    private var itemDownload: MenuItem? = null

    /**
     * Shared with openDownload(), so an export uses the parameters of the most recent list
     * request.
     */
    internal var post = HashMap<String, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctx = this
        core = Core(ctx)
        intent = getIntent()

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_movimenti)
        binding.executePendingBindings()
        binding.core = core

        val toolbar = findViewById(R.id.toolbar) as Toolbar
        this.filterPanel = findViewById(R.id.filterPanel) as HorizontalScrollView
        this.swipes = findViewById(R.id.swipe_container) as SwipeRefreshLayout
        this.recycler = findViewById(R.id.recycler) as RecyclerView
        this.recycler.layoutManager = LinearLayoutManager(ctx)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Only the first callback acts: it opens a receipt's detail. The other three are empty.
        this.adapter = RecyclerAdapterObject(ctx,
            { receipt -> adapter.openDetailReceipt(receipt) }, {item, action ->  }
            ,{item ->  }
            ,{position ->  })
        adapter.setHasStableIds(true)
        this.recycler.adapter = adapter

        // Setting page back to 0 makes Loading clear the list before it is refilled.
        this.swipes.setOnRefreshListener {
            page = 0
            task()
        }

        recycler.setHasFixedSize(true)
        this.task()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Requires a login object of "clienti". Any other user gets an alert and the activity finishes
     * without sending a request.
     */
    internal fun task() {

        val loginObject = core.u.loginObject
        if (loginObject != "clienti") {

            core.function.dialogAlert("Utente non abilitato a visualizzare i movimenti", null)
            finish()

        } else {

            // A nonzero fatherId replaces the login id. For example, fatherId 42 sends clientId
            // 42, while a missing or 0 fatherId sends core.u.loginObjectId.
            var fatherId = 0
            if (core.u.userObjInfo != null) {
                fatherId = core.u.userObjInfo!!.optInt("fatherId")
            }
            params["page"] = this.page
            params["clientId"] = if (fatherId == 0) core.u.loginObjectId else fatherId
            params["limit"] = 1000
            params["campaignId"] = "active"
            params["orderBy"] = "dateDesc"

            post["params"] = params


            runOnUiThread {

                // core.busy stays true from Loading until Finish. A call made while a request is
                // running is dropped, not queued, and returns before any cancel.
                if (core.busy) {
                    return@runOnUiThread
                }

                mAsyncTask?.cancel(true)

                mAsyncTask = POST(ctx,
                    object : POST.AsyncResponse {

                        override fun Loading() {
                            itemDownload?.setVisible(false)
                            core.busy = true
                            core.setError(false)
                            if (page == 0) {
                                swipes.isRefreshing = true
                                total = 0
                                adapter.reset()
                            }
                        }

                        // Any error other than "noresult" shows msg through core.setError.
                        override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
                            // "noresult" is not shown as an error
                            if (error == "noresult") {

                            } else {

                                core.setError(true, msg)
                            }
                        }

                        // Clears the busy flag set in Loading, which lets the next task() call
                        // through, and stops the spinner.
                        override fun Finish(json: JSONObject?) {
                            core.busy = false
                            swipes.isRefreshing = false
                        }

                        override fun Success(json: JSONObject) {
                            response = json
                            try {
                                // optJSONArray returns null when "mov" is missing or is not an
                                // array. That case shows the "no transactions" error and leaves
                                // the download item hidden.
                                val array = response.optJSONArray("mov")
                                if (array != null) {
                                    itemDownload?.setVisible(true)
                                    val size = array.length()

                                    for (i in 0 until size) {
                                        // Tags each object in place with label "receipts" before
                                        // handing it to the adapter.
                                        array.getJSONObject(i).put("label", "receipts")
                                        adapter.addItem(array.getJSONObject(i))

                                    }

                                    // Refreshes the adapter once, after the whole batch has been
                                    // added.
                                    adapter.update()

                                    // getBoolean throws when "nextPage" is missing. The catch
                                    // below then only logs, and the items already added and
                                    // updated stay visible.
                                    if (response.getBoolean("nextPage")) {
                                        adapter.putBusyList()
                                    }

                                } else {

                                    core.setError(true, "Nessuna transazione trovata per la campagna attiva")
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }
                    }, "" + ctx.getString(R.string.ApiFidelity) + "get/listMov", post).execute()
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_movimenti, menu)
        // Caching the item lets the request callbacks hide or show it later.
        itemDownload = menu.findItem(R.id.action_download)

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {

            finish()
        } else if (id == R.id.action_download) {
            openDownload()
        }

        // Calls super's handler even after home or download has been handled.
        return super.onOptionsItemSelected(item)
    }

    internal fun openDownload() {

        // The dialog offers a single option, and the click handler does not read the chosen index.
        // typeFile stays "pdf", which selects both the endpoint path and the MIME type.
        val options = arrayOf<CharSequence>("PDF")
        val builder = AlertDialog.Builder(this)

        builder.setTitle("Scarica come..")

        builder.setItems(options, DialogInterface.OnClickListener { dialog, item ->

            var typeFile = "pdf"

            POST(ctx,
                object : POST.AsyncResponse {

                    override fun Loading() {
                        // Created in Loading and dismissed in both Error and Finish.
                        mPDialogCreate = ProgressDialog(ctx)
                        mPDialogCreate!!.setMessage("Creazione estratto in corso..")
                        mPDialogCreate!!.show()

                    }

                    override fun Error(json: JSONObject?, error: String, msg: String, code: Int) {
                        mPDialogCreate!!.dismiss()
                    }

                    // The export result is handled here instead of in Success, using the json
                    // passed to Finish.
                    override fun Finish(json: JSONObject?) {

                        mPDialogCreate!!.dismiss()

                        if (json != null) {
                            try {

                                // getString throws when "fileDownload" or "nameFile" is missing,
                                // and the catch shows an alert.
                                val fileDownload = json.getString("fileDownload")

                                Download(ctx, fileDownload, json.getString("nameFile"), object: Download.Get{
                                    override fun Loading() {

                                    }

                                    override fun Error() {
                                        Toast.makeText(ctx, "Impossibile scaricare l'estratto, controlle se hai abbastanza spazie nella tua memoria", Toast.LENGTH_SHORT).show()
                                    }

                                    override fun Success(path: String) {

                                        val file = File(path)

                                        // When the downloaded path does not exist, no viewer is
                                        // opened and the path is only logged.
                                        if (file.exists()) {
                                            val pdfIntent = Intent(Intent.ACTION_VIEW)
                                            // Only "pdf" sets data and type, as a content URI from
                                            // the packageName + ".files" FileProvider authority.
                                            when (typeFile) {
                                                "pdf" -> pdfIntent.setDataAndType(FileProvider.getUriForFile(ctx, ctx.packageName + ".files", file), "application/pdf")
                                            }

                                            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen
                                            // viewer read the content URI.
                                            // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the
                                            // back stack.
                                            pdfIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                            // The chooser lets the user pick which installed app
                                            // opens the file.
                                            val intent = Intent.createChooser(pdfIntent, "Open File")
                                            ctx.startActivity(intent)

                                        }

                                        Log.e("FILE", "" + path)
                                    }

                                    override fun Finish() {

                                    }
                                })


                            } catch (e: JSONException) {
                                core.function.dialogAlert("Impossibile scaricare estratto", null)
                                e.printStackTrace()
                            }

                        }
                    }

                    override fun Success(json: JSONObject) {}
                }, "" + ctx.getString(R.string.ApiFidelity) + "generate/" + typeFile + "/receipts-list", post).execute()

        })
        builder.show()

    }
}
