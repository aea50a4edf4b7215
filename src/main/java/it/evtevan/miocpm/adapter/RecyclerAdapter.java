/*
 * Shows a list of JSON objects in a RecyclerView, where each object's "type" string picks both the
 * card layout and the fields filled in. getItemViewType returns the item's own position, or
 * L_LOADING for a "loading" row, so onCreateViewHolder can look the item up again by that number.
 * The scroll-aware constructor calls an OnLoadMoreListener near the end of the list and sets the
 * loading flag. The caller must then call setLoaded(false) to allow another trigger, and can use
 * loadMore(true/false) to add or drop a footer row. The position-based helpers at the end read the
 * item at a position and hand it to Route or Function for navigation.
 */
package it.evtevan.miocpm.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import daltatro.inc.library.Function;
import daltatro.inc.library.Route;

import it.evtevan.miocpm.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    /**
     * Backing list; getItemCount is its length. addItem and loadMore append to it in place, but
     * removeItem replaces it with a new array, so the JSONArray the caller passed in no longer
     * reflects later removals.
     */
    private JSONArray dataItem;
    public Context mContext;
    public Activity  activityCurr;
    Function function;
    Route route ;
    /**
     * Scratch slot overwritten by getItemViewType, onCreateViewHolder and onBindViewHolder on
     * every call; it carries no meaning between calls.
     */
    JSONObject data;
    /**
     * Type name used only to pick a layout, recomputed on each onCreateViewHolder call.
     */
    String layoutView;
    /**
     * When not empty, replaces every item's "type" for layout choice only; onBindViewHolder still
     * branches on the item's own "type".
     */
    String typeView = "";
    List<View> headers = new ArrayList<>();
    List<View> footers =  new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Both are refreshed on every scroll event before the end-of-list test.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set to true once load-more fires, which blocks further triggers until setLoaded(false) is
     * called.
     */
    private boolean loading;
    /**
     * Positions start at 0, so -1 can never clash with a real position used as a view type.
     */
    private final int L_LOADING = -1;//DEFINE VIEW TYPE IN getItemViewType, POSITION
    /**
     * Index of the appended loading row, or -1 when there is none.
     */
    private int positionFooter = -1;
    /**
     * Only setOnLoadMoreListener turns this on, so the scroll trigger stays disabled until a
     * listener has been set.
     */
    private boolean loadMore = false;
    /**
     * Number of rows from the end at which the next load is requested.
     */
    private int visibleThreshold = 2;

    /**
     * The context is cast to Activity, so any other Context throws ClassCastException. No scroll
     * listener is attached, so load-more never fires with this constructor.
     */
    public RecyclerAdapter(Context context, JSONArray data)
    {
        this.dataItem =  data;
        this.mContext = context;
        this.activityCurr = (Activity) context;
        this.function = new Function(this.activityCurr);
        this.route = new  Route(this.activityCurr);
    }
    /**
     * Same as the plain constructor, but every row is inflated with the layout for the given view
     * name instead of the item's own type.
     */
    public RecyclerAdapter(Context context, JSONArray data, String view)
    {
        this.dataItem =  data;
        this.mContext = context;
        this.typeView = view;
        this.activityCurr = (Activity) context;
        this.function = new Function(this.activityCurr);
        this.route = new  Route(this.activityCurr);
    }
    /**
     * The listener is attached only if the RecyclerView already has a LinearLayoutManager (or a
     * subclass) at construction time. If no layout manager is set yet, the instanceof check fails
     * and load-more never fires.
     */
    public RecyclerAdapter(Context context, RecyclerView mRecyclerView, JSONArray data)
    {
        this.dataItem =  data;
        this.mContext = context;
        this.activityCurr = (Activity) context;
        this.function = new Function(this.activityCurr);
        this.route = new  Route(this.activityCurr);

        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Count and last visible index come from the layout manager, so rows added
                    // through the adapter are included as soon as it has been notified.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires when the last visible row is within visibleThreshold of the end. For
                    // example, with 20 items and row 18 visible, 20 <= 18 + 2 triggers. It also
                    // needs loadMore to be true (a listener set) and no load in progress.
                    if (!loading && loadMore && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                        // End has been reached
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is present, so repeated scroll events near the
                        // end don't fire again until the caller re-arms with setLoaded(false).
                        setLoaded(true);
                    }
                }
            });
        }

    }

    /**
     * Passing null still enables the trigger, but the callback is then skipped.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener){
        this.onLoadMoreListener = loadMoreListener;
        this.loadMore = true;
    }
    /**
     * viewType is the item's position (see getItemViewType), which lets this method re-read the
     * item. The default load_more layout is kept for L_LOADING, for JSON errors, and for types not
     * in the switch, such as "empty", "message" or "ricette".
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RelativeLayout view;
        data =  new JSONObject();
        int layout = R.layout.load_more;
        if(viewType != L_LOADING)
        {
            try {
                data = this.dataItem.getJSONObject(viewType);
                layoutView = data.getString("type");
                // Overrides the per-item type for layout choice when the three-argument view
                // constructor was used.
                if(!typeView.equals("")){layoutView = typeView;}

                switch (layoutView){
                    case "loading": layout = R.layout.load_more; break;
                    case "error": layout = R.layout.load_more; break;
                    case "offerte": layout = R.layout.card_offerte; break;
                    case "attivita": layout = R.layout.card_attivita; break;
                    case "volantini": layout = R.layout.card_volantini; break;
                    case "eventi": layout = R.layout.card_event; break;
                    case "coupon": layout = R.layout.card_coupon_list; break;
                    case "gift": layout = R.layout.card_premi; break;
                    case "news": layout = R.layout.card_news; break;
                    case "video": layout = R.layout.card_video; break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The cast requires every card layout, including load_more, to have a RelativeLayout root;
        // any other root throws ClassCastException.
        view = (RelativeLayout) LayoutInflater.from(parent.getContext())
              .inflate(layout, parent, false);

        return  new ViewHolder(view);
    }
    /**
     * Returns the position itself, so each row has its own view type. RecyclerView pools holders
     * by view type, so a holder can only be reused for the same position. On a JSON error the
     * position is returned unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        data =  new JSONObject();
        try {
            if(this.dataItem.getJSONObject(position) != null){
                data = this.dataItem.getJSONObject(position);
                if(data.getString("type").equals("loading")){
                    position = L_LOADING;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return position;
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Loading rows have nothing to bind and keep the load_more layout as inflated.
        if(holder.getItemViewType() != L_LOADING ){

            data =  new JSONObject();
            try {
                if(this.dataItem.getJSONObject(position) != null) {
                    data = this.dataItem.getJSONObject(position);

                    String type =  data.getString("type");
                    // Catches any failure while binding, such as a missing JSON key or a view
                    // absent from the card. Fields set before the failure stay set, and a Toast
                    // reading "error" is shown.
                    try{
                        //CARICO I CAMPI
                        if(!type.equals("loading")) {
                            // Visibility changes made in this method are never reset to the layout
                            // default on a later bind.
                            if (type.equals("empty")) {
                                holder.id.setText(data.getString("id"));
                                holder.name.setText(data.getString("nome"));
                                if(function.isEmpty(data.getString("nome"))){
                                    holder.name.setVisibility(View.GONE);
                                }

                                holder.desc.setText(data.getString("descrizione"));
                            }else if (type.equals("coupon")) {
                                JSONObject offer = data.getJSONObject("offer");
                                JSONObject image = offer.getJSONObject("image");
                                holder.name.setText(offer.getString("name"));
                                if (function.isEmpty(image.getString("thumb"))) {
                                    Picasso.with(activityCurr).load(R.mipmap.logobk).error(R.mipmap.logobk).into(holder.image);
                                } else {
                                    Picasso.with(activityCurr).load(image.getString("thumb")).error(R.mipmap.logobk).into(holder.image);
                                }
                                holder.price.setText(data.getString("discount_txt"));
                            }else if (type.equals("message") || type.equals("messageMe")) {
                                // A message row needs nested "from" and "date" objects; a missing
                                // one throws and sends the bind to the catch.
                                JSONObject from   = data.getJSONObject("from");
                                JSONObject date   = data.getJSONObject("date");

                                holder.id.setText(data.getString("id").toString());
                                holder.name.setText(from.getString("name").toString());
                                holder.desc.setText(data.getString("testo").toString());
                                // optString gives an empty string for a missing part, so a date
                                // without "mm" shows as "dd  aaaa".
                                holder.date.setText(date.optString("dd").toString() + " " + date.optString("mm").toString() +" "+ date.optString("aaaa").toString());

                            } else {
                                // Cards whose layout has no R.id.id view get nothing bound,
                                // because findViewById returned null for that field.
                                if (holder.id != null) {
                                    holder.id.setText(data.getString("id"));
                                    holder.type.setText(data.getString("type"));
                                    holder.name.setText(data.getString("nome"));
                                    //SE ATTIVITA MOSTRO L'ORARIO
                                    if (type.equals("attivita") || type.equals("risorse") || type.equals("comuni")) {
                                        // Activity-like rows need "infoSup.hopening", "location"
                                        // and "interaction"; if any is missing, the rest of this
                                        // row is skipped.
                                        JSONObject hopening = data.getJSONObject("infoSup").getJSONObject("hopening");
                                        JSONObject location = data.getJSONObject("location");
                                        // Distance appears only when it is not "0", "0.0" or
                                        // "null". For example, "2.5" shows as "2.5 km".
                                        if (!location.getString("distance").equals("0") && !location.getString("distance").equals("0.0") && !location.getString("distance").equals("null")) {
                                            holder.distance.setVisibility(View.VISIBLE);
                                            holder.distance.setText(location.getString("distance") + " km");
                                        }
                                        JSONObject interaction = data.getJSONObject("interaction");
                                        // The result is not used, but getJSONObject throws when
                                        // "nums" is missing, which sends the bind to the catch.
                                        interaction.getJSONObject("nums");
                                        if (location.getString("address").equals("")) {
                                            holder.address.setVisibility(View.GONE);
                                        } else {
                                            holder.address.setText(location.getString("address"));
                                        }


                                        // optInt gives 0 when "mediaVoto" is absent, so the rating
                                        // stays hidden. getInt drops any fraction, so 3.7 shows as
                                        // 3 stars.
                                        if (interaction.optInt("mediaVoto") != 0) {
                                            holder.ratingFeedback.setVisibility(View.VISIBLE);
                                            holder.ratingFeedback.setRating(interaction.getInt("mediaVoto"));
                                        }


                                        // Overwrites the address set above. Address "A" with city
                                        // "B" becomes "A, B"; an empty city leaves just "A".
                                        if (function.isEmpty(location.getString("addressCity"))) {
                                            holder.address.setText(location.getString("address"));
                                        } else {
                                            holder.address.setText(location.getString("address") + ", " + location.getString("addressCity"));
                                        }

                                        // openNow 0 or missing hides the label. A value of 1
                                        // colours it with color_error, and any other non-zero
                                        // value uses color_success.
                                        if (hopening.optInt("openNow") != 0) {
                                            holder.txtOpen.setVisibility(View.VISIBLE);
                                            holder.txtOpen.setText(hopening.getString("txtOpen"));
                                            if (hopening.optInt("openNow") == 1) {
                                                holder.txtOpen.setTextColor(mContext.getResources().getColor(R.color.color_error));
                                            } else {
                                                holder.txtOpen.setTextColor(mContext.getResources().getColor(R.color.color_success));
                                            }

                                        }

                                    }


                                    //  SE PREMI MOSTRO LIVELLO
                                    if (type.equals("gift")) {
                                        // Points are cast to int, so decimals are dropped. From
                                        // 100 to 100 shows "100 punti"; from 100 to 500 shows "Da
                                        // 100 punti".
                                        JSONObject gift = data.getJSONObject("gift");
                                        int from = (int) gift.getDouble("fromPoints");
                                        int to = (int) gift.getDouble("toPoints");
                                        holder.points.setText((from == to ? "" + from : "Da " + from) + " punti");
                                    }

                                    //  CARICO I DETTAGLI DELLE OFFERTE CON PREZZO BARRATO
                                    if (type.equals("offerta") || type.equals("offerte")) {
                                        // Offers need "location" and "offerta". The old price
                                        // always shows. The new price shows as "N €" when
                                        // tipoOfferta is "conprezzo"; otherwise the discount shows
                                        // as "- N %".
                                        JSONObject location = data.getJSONObject("location");
                                        if (!location.getString("distance").equals("0") && !location.getString("distance").equals("0.0") && !location.getString("distance").equals("null")) {
                                            holder.distance.setVisibility(View.VISIBLE);
                                            holder.distance.setText(location.getString("distance") + " km");
                                        }
                                        JSONObject offerta = data.getJSONObject("offerta");
                                        holder.address.setText(location.getString("addressCity"));
                                        holder.priceOld.setText(offerta.getString("prezzo") + " €");
                                        if (offerta.getString("tipoOfferta").equals("conprezzo")) {
                                            holder.price.setText(offerta.getString("prezzonew") + " €");
                                        } else {
                                            holder.price.setText("- " + offerta.getString("sconto") + " %");
                                        }
                                        if (!location.getString("distance").equals("0") && !location.getString("distance").equals("0.0") && !location.getString("distance").equals("null")) {
                                            holder.distance.setVisibility(View.VISIBLE);
                                            holder.distance.setText(location.getString("distance") + " km");
                                        }
                                    }

                                    // Name and description are hidden when empty. The description
                                    // text is still set afterwards, but stays hidden.
                                    if (type.equals("video")) {
                                        if (function.isEmpty(data.getString("nome"))) {
                                            holder.name.setVisibility(View.GONE);
                                        }
                                        if (function.isEmpty(data.getString("desc"))) {
                                            holder.desc.setVisibility(View.GONE);
                                        }
                                        holder.desc.setText(data.getString("desc"));
                                    }

                                    // Recipe details come from the nested "ricetta" object; both
                                    // times get a trailing apostrophe.
                                    if (type.equals("ricette")) {
                                        JSONObject ricetta = data.getJSONObject("ricetta");
                                        holder.difficolta.setText(ricetta.getString("difficolta"));
                                        holder.dose.setText(ricetta.getString("dose"));
                                        holder.tcott.setText(ricetta.getString("tcottura") + " '");
                                        holder.tpre.setText(ricetta.getString("tpreparazione") + " '");
                                        holder.typeDesc.setText(data.getString("typeDesc"));
                                    }

                                    // The news date is taken ready-formatted from
                                    // infoNews.date.dateTxt.
                                    if (type.equals("news")) {
                                        JSONObject infoNews = data.getJSONObject("infoNews");
                                        JSONObject date = infoNews.getJSONObject("date");
                                        holder.date.setText("" + date.getString("dateTxt"));
                                    }

                                    // Events show the end date from infoEvento.fine as "SCADE IL
                                    // dd mese yyyy", after the same distance rule used above.
                                    if (type.equals("eventi")) {
                                        JSONObject location = data.getJSONObject("location");
                                        if (!location.getString("distance").equals("0") && !location.getString("distance").equals("0.0") && !location.getString("distance").equals("null")) {
                                            holder.distance.setVisibility(View.VISIBLE);
                                            holder.distance.setText(location.getString("distance") + " km");
                                        }

                                        JSONObject infoEvento = data.getJSONObject("infoEvento");
                                        JSONObject end = infoEvento.getJSONObject("fine");
                                        holder.date.setText("SCADE IL " + end.getString("dd") + " " + end.getString("mese") + " " + end.getString("yyyy"));
                                    }

                                    //CARICA LE IMMAGINI VALIDANDE L'URL
                                    if (type.equals("video")) {
                                        //MOSTRO L'IMMAGINE SOLO SE C'E
                                        if (!function.isEmpty(data.getString("thumb").toString())){
                                            // For videos, an empty thumb loads nothing, so the
                                            // ImageView keeps whatever image it already had.
                                            Picasso.with(activityCurr).load(data.getString("thumb").toString())
                                                    .error(R.mipmap.logobk)
                                                    .into(holder.image);
                                        }
                                    } else {
                                        // Logged at error level on every non-video bind. An empty
                                        // thumb falls back to the logobk mipmap, and a failed URL
                                        // load shows the same image.
                                        Log.e("ADAPTER", "LOAD IMAGE: " + data.getString("thumb").toString());
                                        if (function.isEmpty(data.getString("thumb").toString())) {
                                            Picasso.with(activityCurr).load(R.mipmap.logobk).error(R.mipmap.logobk).into(holder.image);
                                        } else {
                                            Picasso.with(activityCurr).load(data.getString("thumb").toString()).error(R.mipmap.logobk).into(holder.image);
                                        }
                                    }
                                }//FINE TEST ID=null
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activityCurr,"error",Toast.LENGTH_LONG).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public int getItemCount() {
        // Includes the loading footer row when one is present.
        return dataItem.length();
    }

    /**
     * Returns null when the index is out of range or the element is not a JSON object.
     */
    public JSONObject getData(int position)
    {
        try {
            return this.dataItem.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends at the end and notifies only that last index, so rows already shown are not rebound.
     */
    public void addItem(JSONObject data)
    {
        this.dataItem.put(data);
        notifyItemInserted(this.dataItem.length()-1);
    }
    /**
     * Appends without notifying; the caller must notify the adapter itself before the RecyclerView
     * sees the new row.
     */
    public void addItemNoChange(JSONObject data)
    {
        this.dataItem.put(data);
    }
    /**
     * Because view types equal positions, every row after the removed one shifts type, so the
     * range from the removed position onward is rebound. For example, removing 2 of 5 calls
     * notifyItemRangeChanged(2, 4). An out-of-range index throws the unchecked
     * IndexOutOfBoundsException, which is not caught here.
     */
    public void removeItem(int position)
    {
        try {
            this.dataItem = removeJsonObjectAtJsonArrayIndex(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position,this.dataItem.length() );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * true blocks the scroll trigger, and false re-arms it.
     */
    public void setLoaded(Boolean loaded) {
        this.loading = loaded;
    }

    /**
     * positionFooter of -1 means no loading row is present. Passing true appends one
     * {"id":"1","type":"loading"} item at most once. Passing false removes it if present.
     */
    public void loadMore(Boolean isLoading)
    {
        if(isLoading && positionFooter == -1){

            try {
                JSONObject data =  new JSONObject();
                data.put("id","1");
                data.put("type","loading");

                this.dataItem.put(data);

                // The stored index stays fixed. If addItem later appends more rows, the footer is
                // no longer last, but removal still targets this index.
                positionFooter = this.dataItem.length()  - 1;
                notifyItemInserted(positionFooter);
                notifyItemRangeChanged(positionFooter, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // Removing the footer also replaces dataItem with a new array through removeItem.
            if(positionFooter>=0){
                removeItem(positionFooter);
                positionFooter = -1;
            }

        }
    }
    /**
     * Builds and returns a copy without the element at index; dataItem itself is not changed.
     * Valid indexes are 0 to length-1, so with length 3, index 3 throws IndexOutOfBoundsException.
     */
    public JSONArray removeJsonObjectAtJsonArrayIndex(int index) throws JSONException
    {
        if ((index < 0) || (index > (dataItem.length() - 1))) {
            throw new IndexOutOfBoundsException();
        } else {
            JSONArray arr = new JSONArray();
            final int len =  dataItem.length();
            for (int i = 0;i < len;i++){
                //EXCLUDE THE ITEM AT INDEX
                if (i != index) {
                    arr.put(dataItem.get(i));
                }
            }
            return arr;
        }
    }
    /**
     * Called from the scroll listener of the three-argument RecyclerView constructor when the end
     * is near.
     */
    public interface OnLoadMoreListener{
        void onLoadMore();
    }

    /**
     * Each field is looked up once by id in the inflated card. A field stays null when that card
     * has no view with the id, which is why binding checks holder.id before the generic branch.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView id; ImageView image; TextView name; TextView url;TextView type;TextView desc;
        TextView distance; TextView city;TextView txtOpen; TextView address; TextView price; TextView priceOld; TextView typeDesc; TextView date;
        TextView points; Button buttonPaga; TextView tpre; TextView tcott; TextView dose; TextView difficolta; TextView codiceCoupon;Button buttonUsa; TextView txtHasApp;
        RatingBar ratingFeedback;
        private Context context;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.id =  itemView.findViewById(R.id.id);
            this.image =  itemView.findViewById(R.id.image);
            this.name =  itemView.findViewById(R.id.name);
            this.url =  itemView.findViewById(R.id.url);
            this.type =  itemView.findViewById(R.id.type);
            this.desc =  itemView.findViewById(R.id.desc);
            this.distance =  itemView.findViewById(R.id.distance);
            this.txtOpen =  itemView.findViewById(R.id.txtOpen);
            this.address =  itemView.findViewById(R.id.address);
            this.typeDesc =  itemView.findViewById(R.id.typeDesc);
            this.date =  itemView.findViewById(R.id.date);
            this.url =  itemView.findViewById(R.id.codiceCoupon);
            this.price =  itemView.findViewById(R.id.price);
            this.points =  itemView.findViewById(R.id.points);
            this.priceOld =  itemView.findViewById(R.id.priceOld);
            this.ratingFeedback = itemView.findViewById(R.id.ratingFeedback);


        }
    }

    /**
     * Hands the whole item at position to Route under the PdfViewer name; a JSON error is silently
     * ignored.
     */
    public void readPDF(int position)
    {
        Intent intent =  new Intent(Intent.ACTION_VIEW);

        try {
            route.goTo("daltatro.inc.activity.PdfViewer", this.dataItem.getJSONObject(position));
        } catch (JSONException e) {
        }


    }
    /**
     * Loading rows are ignored. A video of type "youtube" opens its "url" through
     * Function.goToUrl. Other videos pass the nested video.video object to "scheda.play.Video".
     * Every other type passes the whole item to "scheda".
     */
    public void goTo(int position)
    {
        try {
            JSONObject data =   this.dataItem.getJSONObject(position);
            String type    = data.getString("type");

            if(!type.equals("loading")){
                if(type.equals("video")){

                    JSONObject video =  data.getJSONObject("video");
                    if(video.getString("type").equals("youtube")){
                        function.goToUrl(video.getString("url"));
                    }else{
                        data = video.getJSONObject("video");
                        route.goTo("scheda.play.Video", data);
                    }

                }else{
                    route.goTo("scheda", data);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * optBoolean gives false when "used" is missing, so such coupons open the coupon page; used
     * ones only show a Toast.
     */
    public void goToCoupon(int position)
    {
        try {
            if(!this.dataItem.getJSONObject(position).optBoolean("used")){
                route.goTo("scheda.page.Coupon", this.dataItem.getJSONObject(position));
            }else{
                Toast.makeText(mContext, "Hai già utilizzato questo coupon", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the YouTube "url", or the nested video's "src" for other video types. For
     * non-YouTube videos it also calls route.goTo for the player before returning. It returns null
     * when the item has no "video" object or a key is missing.
     */
    public String getSrcVideo(int position)
    {
        String src = null;
        JSONObject data;
        try {
            data =   this.dataItem.getJSONObject(position);
            if(data.optJSONObject("video") != null){
                JSONObject video =  data.getJSONObject("video");
                if(video.getString("type").equals("youtube")){
                    src = video.getString("url");
                }else{
                    data = video.getJSONObject("video");
                    route.goTo("scheda.play.Video", data);
                    src = data.getString("src");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return src;
    }

}
