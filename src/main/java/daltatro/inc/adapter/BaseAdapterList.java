/*
 * Fills a list from a JSONArray of items, each carrying a "type". The row layout is the resource
 * "list_" plus that type, and a type with no such layout gets an empty View. getItemViewType
 * groups items by type, so a recycled row only comes back for an item of the same type and its
 * stored ViewHolder fits that layout. Each row shows the id, type, "nome" and "url" strings, and
 * Picasso loads the "imm" image into it.
 */
package daltatro.inc.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import daltatro.inc.library.Function;
import daltatro.inc.library.Res;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseAdapterList extends BaseAdapter {

    public BaseAdapterList(Activity context, JSONArray data) {
        activityCurr = context;
        function = new Function(this.activityCurr);
        this.res = new Res(activityCurr);
        // Copied once, when the adapter is constructed.
        this.UserId = function.idUserLogin;
        dataItem = data;
        // The inflater is static, so every new adapter overwrites the one shared by all instances.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    JSONObject data;
    ArrayList<Boolean> itemCheckVoglio = new ArrayList<>();
    ArrayList<Boolean> itemCheckStatoQui = new ArrayList<>();

    boolean[] itemCheckedVoglio;
    boolean[] itemCheckedStatoQui;


    private JSONArray dataItem;

    private Activity activityCurr;
    private static LayoutInflater inflater;
    Function function;
    Res res;
    String UserId;

    static class ViewHolder {
        ImageView image;
        RelativeLayout layoutInteraction;
        RelativeLayout layoutPrice;
        RelativeLayout layoutDate;

        RelativeLayout layoutImage;
        RelativeLayout rowVoglio;
        RelativeLayout rowReview;
        RelativeLayout rowStatoQui;
        RelativeLayout layoutOpen;
        TextView name;
        ImageView option;
        TextView valCheckVoglio;
        TextView valCheckStatoQui;
        TextView valReview;
        TextView price;
        TextView id;
        TextView type;
        TextView url;
        TextView lat;
        TextView lng;
        TextView dateStart;

        TextView imagesrc;
        TextView valVoglio;
        TextView valStatoQui;
        CheckBox checkVoglio;
        CheckBox checkStatoQui;
        TextView address;
        TextView descrizione;
        TextView typeMarker;
        TextView typeTxt;
        TextView distance;
        TextView numFoto;
        TextView txtOpen;
    }
     ViewHolder holder;

    @Override
    public int getCount() {
        return dataItem.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the JSON item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns an index in 0..length-1, so length view types cover every case.
        // Math.max keeps the count at 1 for an empty array, because an adapter must report at
        // least one type.
        return Math.max(1, dataItem.length());
    }

    /**
     * Items of one "type" share a row layout, so their view type is the position of the first
     * item of that type: a recycled row only comes back for an item of its own type.
     */
    @Override
    public int getItemViewType(int position) {
        // For example, with types [a, b, a], position 2 has type "a" and the loop stops at 0,
        // while position 1 stops at 1. The loop always ends, at the latest at position itself, but
        // each call scans from the start.
        String type = dataItem.optJSONObject(position).optString("type");
        int first = 0;
        while (!dataItem.optJSONObject(first).optString("type").equals(type)) {
            first++;
        }
        return first;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new holder is made on every call. It is kept only when a row view is made here;
        // otherwise the recycled view's tag replaces it.
        holder = new ViewHolder();
        data = new JSONObject();
        try {
            data = dataItem.getJSONObject(position);
            String type = data.getString("type");
            if (convertView == null) {

                // The row layout is chosen by the item's type
                if (res.getLayoutId("list_" + type) > 0) {


                    // holder.url is bound to the view named "codiceCoupon", which receives the
                    // item's "url" string below.
                    convertView = inflater.inflate(res.getLayoutId("list_" + type), parent, false);
                    holder.image = (ImageView) convertView.findViewById(res.getViewId("image"));
                    holder.id = (TextView) convertView.findViewById(res.getViewId("id"));
                    holder.type = (TextView) convertView.findViewById(res.getViewId("type"));
                    holder.url = (TextView) convertView.findViewById(res.getViewId("codiceCoupon"));
                    holder.name = (TextView) convertView.findViewById(res.getViewId("name"));
                    holder.descrizione = (TextView) convertView.findViewById(res.getViewId("desc"));
                    convertView.setTag(holder);
                } else {
                    // A type without a "list_" layout gets an empty row; binding it shows the toast.
                    convertView = new View(activityCurr);
                    convertView.setTag(holder);
                }
            } else {
                // The view type guarantees this tag was made for the same layout type.
                holder = (ViewHolder) convertView.getTag();
            }

            try {

                holder.id.setText(data.getString("id"));
                // Picasso loads the "imm" URL without a fade and shows the "logobk" mipmap if
                // loading fails.
                Picasso.with(activityCurr).load(data.getString("imm"))
                        .error(res.getMipMap("logobk")).noFade().into(holder.image);
                holder.type.setText(data.getString("type"));
                holder.name.setText(data.getString("nome"));

                holder.url.setText(data.getString("url"));

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activityCurr, "errore adapter", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e1) {
            // Only a failed item or "type" lookup lands here; the view is returned without
            // binding.
            e1.printStackTrace();
        }
        return convertView;
    }

}
