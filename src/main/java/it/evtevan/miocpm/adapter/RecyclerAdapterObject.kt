/*
 * Shows a mixed list of JSON records in a RecyclerView, with the layout and binding of each row
 * chosen by its "label" field. Callers fill the shared items array through addItem, putOverview
 * and putBusyList. getItemViewType records each position and label pair in types, and
 * onCreateViewHolder reads that pair back to inflate a layout. onBindViewHolder hands the row's
 * object to ViewHolder.bind, which fills the views and wires the click callbacks, and asks for
 * more data once the last row is bound. openDetailReceipt is separate from the list flow and fills
 * a Diag dialog from one receipt object.
 */
package it.evtevan.miocpm.adapter

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import daltatro.inc.databinding.Core
import daltatro.inc.library.Diag

import it.evtevan.miocpm.R

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Adapter over a JSONArray of JSONObjects. The "label" field of each object picks the row layout
 * and how it is bound. Rows labelled "spinner" are loading rows.
 */
class RecyclerAdapterObject(
    private val context: Context,
    private val onClick: (JSONObject) -> Unit,
    private val customClick: (JSONObject, String) -> Unit,
    private val onLongClick: (JSONObject) -> Unit,
    private val more: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerAdapterObject.ViewHolder>() {
    private var codeViewSpinner = 0
    /**
     * Backing list of rows, where an adapter position is an index into it; reset replaces it, and
     * the add methods append to it.
     */
    private var items : JSONArray = JSONArray()
    private var data: JSONObject? = null
    /**
     * Resolves layout and view names to resource ids, both for the row layouts and for the receipt
     * dialog.
     */
    private var core: Core = Core(context)
    /**
     * Index of the most recent loading row. putBusyList sets it to the array length before
     * appending, so with 20 rows it becomes 20, the new row's position.
     */
    var spinner = 0
    private val codeViewNews  = 1
    private val codeViewAttivita = 2
    private val codeViewTeam = 3
    private val codeViewSchedules = 4
    /**
     * View type registry: a type id is an index into this list. Entries are only appended, and
     * reset leaves them in place, so a given id keeps meaning the same position and label pair.
     */
    private val types = ArrayList<Pair<Int, String>>()
    /**
     * Uses the row's "id" field; optLong gives 0 when the field is missing.
     */
    override fun getItemId(position: Int): Long {
        return items.getJSONObject(position).optLong("id")
    }
    /**
     * Each position and label pair is its own view type, so onCreateViewHolder can read the label
     * to choose a layout. If rows shift after a removal or a refresh, a row whose label differs
     * from the one its position had gets a type of its own, and so a holder of its own layout.
     */
    override fun getItemViewType(position: Int): Int {
        // For position 3 with label "news" the key is (3, "news"). A row with no label gets "",
        // which later falls back to list_object.
        val type = Pair(position, items.getJSONObject(position).optString("label"))
        if (!types.contains(type)) {
            types.add(type)
        }
        // Pair equality compares both parts, so a pair built again on a later call finds the entry
        // that was stored first.
        return types.indexOf(type)
    }
    /**
     * Returns the live array itself, so changes made through it are not announced to the
     * RecyclerView until update or another notify call.
     */
    val item : JSONArray
        get() {
            return items
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // list_object is the fallback for any label not matched below.
        var itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("list_object"), viewGroup, false) as RelativeLayout
        // RecyclerView passes the id it just got from getItemViewType, so types[viewType] holds
        // the label this holder is being created for.
        if (types[viewType].second == "spinner") {
            itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("list_more_result"), viewGroup, false) as RelativeLayout
        }
        else if (types[viewType].second == "overview") {
            itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("list_overview"), viewGroup, false) as RelativeLayout
        }
        else if (types[viewType].second == "news") {
            itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("list_news"), viewGroup, false) as RelativeLayout
        }
        else if (types[viewType].second == "eventi") {
            // "eventi" and "team" reuse the news layout. "team" has no branch in bind, so those
            // rows get only the click listeners.
            itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("list_news"), viewGroup, false) as RelativeLayout
        }
        else if (types[viewType].second == "team") {
            itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("list_news"), viewGroup, false) as RelativeLayout
        }
        else if (types[viewType].second == "_fidelity_products") {
            // The leading underscore is part of the label as the data sends it, and it must match
            // the bind branch of the same name.
            itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("list_products"), viewGroup, false) as RelativeLayout
        }
        else if (types[viewType].second == "attivita") {
            itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("list_attivita"), viewGroup, false) as RelativeLayout
        }
        else if (types[viewType].second == "ricette") {
            itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("card_ricette"), viewGroup, false) as RelativeLayout
        }
        else if (types[viewType].second == "gift") {
            itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("list_gift"), viewGroup, false) as RelativeLayout
        }
        else if (types[viewType].second == "receipts") {
            itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("list_movimenti"), viewGroup, false) as RelativeLayout
        }
        else if (types[viewType].second == "fuel_price") {
            itemView = LayoutInflater.from(viewGroup.context).inflate(core.res.getLayoutId("list_fuel_price"), viewGroup, false) as RelativeLayout
        }
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getJSONObject throws if the entry at this index is not an object. This happens here,
        // before bind's own try block.
        val item = items.getJSONObject(position)
        holder.bind(item, onClick, onLongClick, customClick)
        // Pagination hook: with 20 rows, binding position 19 calls more(19). It fires on every
        // bind of the last position, so a full rebind triggers it again.
        if (position == getItemCount() - 1) {
            more.invoke(position)
        }
    }
    override fun getItemCount(): Int {
        return items.length()
    }
    fun reset() {
        // A new empty array is used rather than clearing the old one, so a reference taken earlier
        // through item still points at the old rows.
        items = JSONArray()
        notifyDataSetChanged()
    }
    fun addItem(item: JSONObject) {
        items.put(item)
        // The full change notice that follows makes the list rebind every row, and that includes
        // the last one, so more can be invoked again.
        notifyItemInserted(items.length() - 1)
        notifyDataSetChanged()
    }
    fun removeItem(position: Int) {
        // JSONArray.remove shifts every later element down by one, and those rows then answer to
        // new positions.
        items.remove(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }
    fun putOverview(response: JSONObject, params: HashMap<String, Any>) {
        // Wraps a search response and its request parameters as one row. bind reads "total" from
        // response and "q" or "qAddress" from params. JSONObject(params) turns the map into JSON.
        items.put(JSONObject().put("label", "overview").put("response", response).put("params", JSONObject(params)))
        notifyItemInserted(items.length() - 1)
        notifyDataSetChanged()
    }
    fun putBusyList() {
        // The index is read before put, so it equals the position the loading row will take.
        spinner = items.length()
        items.put(JSONObject().put("spinner", spinner).put("label","spinner"))
        notifyItemInserted(items.length() - 1)
        notifyDataSetChanged()
    }
    fun removeBusyList() {
        // The rows are walked from the end, so a removal shifts only rows already checked.
        for (i in getItemCount() - 1 downTo 0) {
            // Entries that are not JSON objects are skipped instead of throwing.
            if (items.optJSONObject(i) != null) {
                val label = items.getJSONObject(i).optString("label")
                if (label == "spinner") {
                    // Each removal sends its own notices, so several loading rows are removed one
                    // at a time.
                    removeItem(i)
                }
            }
        }
    }
    /**
     * Full refresh for callers that changed row objects in place, for example through item.
     */
    fun update() {
        notifyDataSetChanged()
    }
    /**
     * Opens a Diag built on the "dialog_receipts_info" layout with the title "Dettagli". All views
     * are filled in the Open callback from this single receipt object.
     */
    fun openDetailReceipt(receipt: JSONObject) {
        Diag(context, object: Diag.Delegate {
            override fun Open(diag: Dialog, core: Core, delegate: Diag.Delegate) {
                val date = diag.findViewById<TextView>(core.res.getViewId("date"))
                val eancard = diag.findViewById<TextView>(core.res.getViewId("eancard"))
                val pdv = diag.findViewById<TextView>(core.res.getViewId("pdv"))
                val campaign = diag.findViewById<TextView>(core.res.getViewId("campaign"))
                val total = diag.findViewById<TextView>(core.res.getViewId("total"))
                val pay = diag.findViewById<TextView>(core.res.getViewId("pay"))
                val km = diag.findViewById<TextView>(core.res.getViewId("km"))
                val quantity = diag.findViewById<TextView>(core.res.getViewId("quantity"))
                val plate = diag.findViewById<TextView>(core.res.getViewId("plate"))
                val points = diag.findViewById<TextView>(core.res.getViewId("points"))
                val credits = diag.findViewById<TextView>(core.res.getViewId("credits"))
                val causal = diag.findViewById<TextView>(core.res.getViewId("causal"))
                val product = diag.findViewById<TextView>(core.res.getViewId("product"))
                val kmLayout = diag.findViewById<LinearLayout>(core.res.getViewId("kmLayout"))
                val plateLayout = diag.findViewById<LinearLayout>(core.res.getViewId("plateLayout"))
                val quantityLayout = diag.findViewById<LinearLayout>(core.res.getViewId("quantityLayout"))
                val creditsLayout = diag.findViewById<LinearLayout>(core.res.getViewId("creditsLayout"))
                val productLayout = diag.findViewById<LinearLayout>(core.res.getViewId("productLayout"))
                // kind of movement, decides which rows are shown
                var type = "mov"
                // Only code 0 is examined for a linked item. couponId, giftId and productId are
                // checked in that order, and the first non-zero one wins: couponId 5 with giftId 7
                // gives "coupon". Any other code keeps "mov" and leaves productLayout as the
                // layout has it.
                if (receipt.optInt("code") == 0) {
                    if (receipt.optInt("couponId") != 0) {
                        type = "coupon"
                        product.setText(receipt.optJSONObject("coupon").optJSONObject("offer").optString("name"))
                    }
                    else if (receipt.optInt("giftId") != 0) {
                        type = "gift"
                        product.setText(receipt.optJSONObject("gift").optString("name"))
                    }
                    else if (receipt.optInt("productId") != 0) {
                        type = "product"
                        product.setText(receipt.optJSONObject("product").optString("name"))
                        // Amount followed by the product's unit: weight "10" with uma "L" shows
                        // "10 L".
                        quantity.setText(receipt.optString("weight") + " " + receipt.optJSONObject("product").optJSONObject("info").optString("uma"))
                        km.setText(receipt.optString("km"))
                        plate.setText(receipt.optString("info"))
                    }
                    else {
                        productLayout.visibility = View.GONE
                    }
                }
                // Of the values this code assigns to type, only "product" shows the km, plate and
                // quantity rows. Coupon, gift and "mov" hide them.
                kmLayout.visibility = if (type == "product" || type == "receipt") View.VISIBLE else View.GONE
                plateLayout.visibility = if (type == "product" || type == "receipt") View.VISIBLE else View.GONE
                quantityLayout.visibility = if (type == "product" || type == "receipt") View.VISIBLE else View.GONE
                // An empty or missing card code shows "-".
                eancard.text = if (receipt.optString("eancard").length > 0) receipt.optString("eancard") else "-"
                // A non-empty note takes precedence over causalTxt. When both are empty the field
                // stays blank.
                causal.text = if (receipt.optString("note").length > 0) receipt.optString("note") else receipt.optString("causalTxt")
                date.text = (if (receipt.optJSONObject("date") == null) "-" else receipt.optJSONObject("date").optString("dateEU"))
                // Name and address of the point of sale go on two lines, and a missing pdv object
                // shows "-".
                pdv.text = if (receipt.optJSONObject("pdv") == null) "-" else receipt.optJSONObject("pdv").optString("nome") + "\n" + receipt.optJSONObject("pdv").optString("address")
                // Zero or a missing amount shows "-". Otherwise two decimals in the default locale:
                // 12.5 gives "€ 12.50", or "€ 12,50" under an Italian locale.
                total.text = if (receipt.optDouble("total") == 0.0 || receipt.optDouble("total").isNaN()) "-" else String.format("€ %.2f", receipt.optDouble("total"))
                // Follows the same zero, missing and format rule as total above.
                pay.text = if (receipt.optDouble("pay") == 0.0 || receipt.optDouble("pay").isNaN()) "-" else String.format("€ %.2f", receipt.optDouble("pay"))
                campaign.text = if (receipt.optString("campagna").isEmpty()) "-" else receipt.optString("campagna")
                // toInt truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3. A missing
                // value is NaN, which converts to 0.
                val _points = receipt.optDouble("points").toInt()
                // A negative value keeps its own minus sign and is shown in the error colour. Zero
                // shows "-" with no colour set. A positive value gets a "+ " prefix and the
                // success colour, e.g. "+ 12".
                if (_points < 0) {
                    points.text = "" + _points
                    points.setTextColor(context.resources.getColor(R.color.color_error))
                }
                else if (_points == 0) {
                    points.text = "-"
                }
                else {
                    points.text = "+ " + _points
                    points.setTextColor(context.resources.getColor(R.color.color_success))
                }
                val _credits = receipt.optDouble("credits")
                // A negative credit such as -4.5 is shown as "€ -4.50" in the error colour.
                if (_credits < 0) {
                    credits.text = String.format("€ %.2f", _credits)
                    credits.setTextColor(context.resources.getColor(R.color.color_error))
                }
                else if (_credits == 0.0 || _credits.isNaN()) {
                    // A zero or missing credit hides the whole credits row. The "-" is set only for
                    // consistency with the other fields.
                    creditsLayout.visibility = View.GONE
                    credits.text = "-"
                }
                else {
                    // A positive credit uses the same two-decimal format in the success colour.
                    credits.text = String.format("€ %.2f", _credits)
                    credits.setTextColor(context.resources.getColor(R.color.color_success))
                }

            }

            // The dialog needs no action on close, confirm or done, so these callbacks are empty.
            override fun Close() {

            }

            override fun Confirm() {

            }

            override fun Done() {

            }

        }, "dialog_receipts_info", null).setTitle("Dettagli")
    }
    /**
     * One holder per row. Since the view type joins the position and the label, a holder is only
     * reused for a row of the same index and label.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Fills one row by label. The spinner and overview branches return early, before the row
         * click listeners are set. Any JSONException from a required getString or getJSONObject is
         * caught at the end, which leaves the row partly filled and without listeners.
         */
        fun bind(item: JSONObject, onClick: (JSONObject) -> Unit, onLongClick: (JSONObject) -> Unit, customClick: (JSONObject, String) -> Unit) {
            try {
                val context = itemView.context
                val label = item.optString("label")

                when (label) {
                    "spinner" -> {
                        return
                    }
                    "overview" -> {
                        val params = item.optJSONObject("params")
                        val response = item.optJSONObject("response")

                        val count = itemView.findViewById<View>(R.id.count) as TextView
                        val countText = itemView.findViewById<View>(R.id.countText) as TextView
                        val clearQuerySearch = itemView.findViewById<View>(R.id.clearQuerySearch) as RelativeLayout
                        val querySearch = itemView.findViewById<View>(R.id.querySearch) as TextView

                        // With no response object the count keeps the layout's own text.
                        if (response != null) {
                            count.text = response.optInt("total").toString()
                        }
                        if (params != null) {
                            // "q" takes precedence over "qAddress". With q "pizza" the row reads
                            // "risultati per" followed by "pizza" and shows the clear button. With
                            // neither value it reads "risultati" and hides the button.
                            if (params.optString("q").isNotEmpty()) {
                                countText.text = "risultati per"
                                clearQuerySearch.visibility = View.VISIBLE
                                querySearch.text = params.optString("q")

                                clearQuerySearch.setOnClickListener {
                                    // The action name "clearQuerySearch" tells the caller's
                                    // customClick which control was tapped.
                                    customClick.invoke(item, "clearQuerySearch")
                                }
                            }
                            else if (params.optString("qAddress").isNotEmpty()) {
                                countText.text = "risultati per"
                                clearQuerySearch.visibility = View.VISIBLE
                                querySearch.text = params.optString("qAddress")

                                clearQuerySearch.setOnClickListener {
                                    customClick.invoke(item, "clearQuerySearch")
                                }
                            }
                            else {
                                countText.text = "risultati"
                                clearQuerySearch.visibility = View.GONE
                            }
                        }
                        return
                    }
                }

                // optJSONObject yields null for a missing field. The branches below use !! on the
                // fields their label requires and null checks on the optional ones.
                val image = item.optJSONObject("image")
                val info = item.optJSONObject("info")
                val category = item.optJSONObject("category")
                val more = item.optJSONObject("more")
                val location = item.optJSONObject("location")

                when (label) {
                    "news" -> {
                        val title = itemView.findViewById<View>(R.id.title) as TextView
                        val date = itemView.findViewById<View>(R.id.date) as TextView
                        val imageView = itemView.findViewById<View>(R.id.image) as ImageView
                        val cat = itemView.findViewById<View>(R.id.category) as TextView

                        // The date comes from info.date.dateEU. An empty category text hides the
                        // category view.
                        val _date = info!!.optJSONObject("date")

                        title.text = item.getString("name")
                        date.text = _date!!.getString("dateEU")
                        cat.text = category!!.getString("txt")
                        if (category.getString("txt").isEmpty()) {
                            cat.visibility = View.GONE
                        }
                        setImage(context, image, imageView, null)
                    }
                    "eventi" -> {
                        val title = itemView.findViewById<View>(R.id.title) as TextView
                        val date = itemView.findViewById<View>(R.id.date) as TextView
                        val imageView = itemView.findViewById<View>(R.id.image) as ImageView
                        val cat = itemView.findViewById<View>(R.id.category) as TextView

                        val _date = info!!.optJSONObject("date")
                        // Events show the end of their validity, taken from info.date.to.dateEU.
                        val to = _date!!.optJSONObject("to")
                        title.text = item.getString("name")
                        date.text = "Valida fino al ${to.getString("dateEU")}"
                        val catTxt = category!!.getString("txt")
                        cat.text = catTxt
                        if (catTxt.isEmpty()) {
                            cat.visibility = View.GONE
                        }
                        setImage(context, image, imageView, null)
                    }
                    "receipts" -> {
                        // The receipt date is required, and getJSONObject throws when it is
                        // missing, which ends binding through the catch below.
                        val date = item.getJSONObject("date")
                        val pdv = item.optJSONObject("pdv")

                        val pdvView = itemView.findViewById<View>(R.id.pdv) as TextView
                        val importo = itemView.findViewById<View>(R.id.importo) as TextView
                        val points = itemView.findViewById<View>(R.id.points) as TextView
                        val dateView = itemView.findViewById<View>(R.id.date) as TextView

                        // opt returns null for a missing name and JSONObject.NULL for an explicit
                        // null, and both print as "null". Either case shows "-".
                        if (pdv != null && pdv.opt("nome").toString() != "null") {
                            pdvView.text = pdv.get("nome").toString() + "\n" + pdv.opt("indirizzo").toString()
                        }
                        else {
                            pdvView.text = "-"
                        }
                        if (item.optDouble("total") == 0.0 || item.optDouble("total").isNaN()) {
                           importo.text = "-"
                        }
                        else {
                            importo.text = String.format("€ %.2f", item.optDouble("total"))
                        }
                        // Unlike the receipt dialog, zero points show "+ 0" in the success colour
                        // here, because only negatives are treated apart.
                        val _points = item.optDouble("points").toInt()
                        if (_points < 0) {
                            points.text = "" + _points
                            points.setTextColor(context.resources.getColor(R.color.color_error))
                        }
                        else {
                            points.text = "+ " + _points
                            points.setTextColor(context.resources.getColor(R.color.color_success))
                        }
                        // Day, month and year parts are joined with spaces.
                        dateView.text = date.getString("dd") + " " + date.getString("mm") + " " + date.getString("aaaa")
                    }
                    "gift" -> {
                        val title = itemView.findViewById<View>(R.id.title) as TextView
                        val points = itemView.findViewById<View>(R.id.points) as TextView
                        val imageView = itemView.findViewById<View>(R.id.image) as ImageView
                        val cat = itemView.findViewById<View>(R.id.category) as TextView

                        title.text = item.getString("name")

                        if (info != null) {
                            // Both bounds are truncated to integers. Equal bounds of 100 show "100
                            // punti", and a range starting at 100 shows "Da 100 punti".
                            val from = info.getDouble("fromPoints").toInt()
                            val to = info.getDouble("toPoints").toInt()
                            points.text = "" + (if (from == to) "$from" else ("Da $from")) + " punti"
                        }

                        cat.text = category!!.getString("txt")
                        if (category.getString("txt").isEmpty()) {
                            cat.visibility = View.GONE
                        }

                        setImage(context, image, imageView, null)
                    }
                    "fuel_price" -> {
                        val name = itemView.findViewById<View>(R.id.name) as TextView
                        val price = itemView.findViewById<View>(R.id.price) as TextView
                        name.text = item.getString("name")
                        // Fuel prices use three decimals, e.g. 1.8 shows "€ 1.800". Zero or
                        // missing shows "-".
                        if (item.optDouble("pru") == 0.0 || item.optDouble("pru").isNaN()) {
                            price.text = "-"
                        }
                        else {
                            price.text = String.format("€ %.3f", item.optDouble("pru"))
                        }
                    }
                    "attivita" -> {
                        // Shop rows require the "more" and "location" objects, while "opening" is
                        // optional.
                        val opening = more!!.optJSONObject("opening")
                        val name = itemView.findViewById<View>(R.id.title) as TextView
                        val address = itemView.findViewById<View>(R.id.address) as TextView
                        val cover = itemView.findViewById<View>(R.id.image) as ImageView
                        val distance = itemView.findViewById<View>(R.id.distance) as TextView
                        val openingView = itemView.findViewById<View>(R.id.opening) as TextView

                        if (opening != null) {
                            val txtOpen = opening.optString("txtOpen")
                            if (txtOpen.isNotEmpty()) {
                                openingView.visibility = View.VISIBLE
                                openingView.text = txtOpen
                                // The opening text shows the success colour when openNow is true
                                // and the error colour otherwise.
                                if (opening.optBoolean("openNow")) {
                                    openingView.setTextColor(context.resources.getColor(R.color.color_success))
                                }
                                else {
                                    openingView.setTextColor(context.resources.getColor(R.color.color_error))
                                }
                            }
                        }
                        // The distance is printed with Double.toString, so 2.5 shows "2.5 km". It
                        // appears unless the value is exactly 0.0.
                        if (location!!.optDouble("distance") != 0.0) {
                            distance.visibility = View.VISIBLE
                            distance.text = location.optDouble("distance").toString() + " km"
                        }
                        name.text = item.getString("name")
                        address.text = location.getString("address") + ", " + location.getString("cityName")
                        if (image != null) {
                            setImage(context, image, cover, null)
                        }
                    }
                    "_fidelity_products" -> {
                        // Without info, a product row is not filled at all and gets only the click
                        // listeners.
                        if (info != null) {
                            val importJSON = info.optJSONObject("import")
                            val name = itemView.findViewById<View>(R.id.name) as TextView
                            val cover = itemView.findViewById<View>(R.id.image) as ImageView
                            val cat = itemView.findViewById<View>(R.id.category) as TextView
                            val priceTxt = itemView.findViewById<View>(R.id.price) as TextView
                            val priceLayout = itemView.findViewById<View>(R.id.priceLayout) as LinearLayout

                            name.text = item.getString("name")
                            if (importJSON != null) {
                                // Price and category are set only when info has an "import"
                                // object. The price then comes from info.pru with two decimals,
                                // unless hidePrice is set.
                                if (info.optBoolean("hidePrice")) {
                                    priceLayout.visibility = View.GONE
                                }
                                else {
                                    priceLayout.visibility = View.VISIBLE
                                    priceTxt.text = String.format("€ %.2f", info.optDouble("pru"))
                                }
                                // The category is hidden first and shown again only when a
                                // "repart" object supplies its name.
                                cat.visibility = View.GONE
                                if (info.optJSONObject("repart") != null) {
                                    cat.visibility = View.VISIBLE
                                    cat.text = info.optJSONObject("repart").optString("name")
                                }
                            }
                            setImage(context, image, cover, null)
                        }
                    }
                }

                // This runs for every label that reaches it, including labels with no branch
                // above, such as "team".
                itemView.setOnClickListener { onClick.invoke(item) }
                itemView.setOnLongClickListener { onLongClick.invoke(item); true }
            }
            catch (e: JSONException) {
                // The row stays as far as binding got, and no click listeners are attached to it.
                e.printStackTrace()
                Log.e("ADAPTER ERROR", "${e}")
            }
        }
        /**
         * Loads the image URL stored under the chosen size key into the view, with the logobk
         * mipmap as placeholder and error image.
         */
        private fun setImage(ctx: Context, image: JSONObject?, view: ImageView, size: String?) {
            // A null or blank size falls back to the "thumb" key. Each call in this file passes
            // null.
            val imageSize = if (size != null && !size.isNullOrBlank()) size else "thumb"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setClipToOutline exists from API 21 on, and it makes the image follow the view's
                // outline shape.
                view.setClipToOutline(true)
            }

            if (image == null) {
                // Rows without an image object show the logo directly.
                Picasso.with(ctx).load(R.mipmap.logobk).error(R.mipmap.logobk).into(view)
            }
            else {
                // If the key is missing, optString returns an empty path, and any load failure
                // shows the logo through error.
                Picasso.with(ctx).load(image.optString(imageSize)).error(R.mipmap.logobk).into(view)
            }
        }
    }
}
