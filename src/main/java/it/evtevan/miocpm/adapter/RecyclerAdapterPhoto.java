/*
 * Shows a grid of photos from a JSONArray whose rows hold an "id" and a "foto" object with "src"
 * and "thumb". onBindViewHolder writes the id and source into text views, loads the thumbnail with
 * Picasso and attaches a tap listener that routes to a photo screen. goTo passes a whole row to a
 * separate route. The type given at construction only changes the image scale, for
 * "_fidelity_products".
 */
package it.evtevan.miocpm.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import daltatro.inc.library.Function;
import daltatro.inc.library.Route;

import it.evtevan.miocpm.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerAdapterPhoto extends RecyclerView.Adapter<RecyclerAdapterPhoto.ViewHolder> {
    public Context mContext;
    public Activity activityCurr;
    private JSONArray dataItem;
    Function function;
    Route route;
    JSONObject data;
    String type;

    public RecyclerAdapterPhoto(Context context, JSONArray dataItem, String type) {
        this.dataItem = dataItem;
        mContext = context;
        this.type = type;
        // Throws ClassCastException if the Context is not an Activity.
        activityCurr = (Activity) mContext;

        function = new Function(activityCurr);
        route = new Route(activityCurr);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        TextView id;
        TextView srcImage;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            id = (TextView) itemView.findViewById(R.id.id);
            srcImage = (TextView) itemView.findViewById(R.id.srcImage);
            image = (ImageView) itemView.findViewById(R.id.image);

        }
    }

    @NonNull
    @Override
    public RecyclerAdapterPhoto.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of grid_photo must be a RelativeLayout, or this cast throws.
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_photo, parent, false);
        return new RecyclerAdapterPhoto.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerAdapterPhoto.ViewHolder holder, final int position) {

        data = new JSONObject();
        try {
            data = dataItem.getJSONObject(position);

            try {
                // A missing "id", "foto", "src" or "thumb" throws JSONException; the inner catch
                // shows an "errore adapter" toast and leaves the rest of the row as it was.
                holder.id.setText(data.getString("id").toString());

                JSONObject foto = data.getJSONObject("foto");
                holder.srcImage.setText(foto.getString("src").toString());

                // An empty thumb shows the logo, not the image of the row a recycled holder showed
                // before.
                if (!foto.getString("thumb").equals("")) {
                    // If the thumb URL fails to load, Picasso shows logobk instead.
                    Picasso.with(activityCurr).load(foto.getString("thumb").toString()).error(R.mipmap.logobk).into(holder.image);
                } else {
                    Picasso.with(activityCurr).load(R.mipmap.logobk).error(R.mipmap.logobk).into(holder.image);
                }

                // type is fixed for the adapter, so every row of a "_fidelity_products" grid is
                // centred inside and other grids keep the layout's scale type.
                if (type.equals("_fidelity_products")) {
                    holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // The row is read again at tap time by the captured position, and only
                            // its "foto" object is passed to "scheda.play.Photo".
                            route.goTo("scheda.play.Photo", dataItem.getJSONObject(position).getJSONObject("foto"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activityCurr, "errore adapter", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return dataItem.length();
    }

    /**
     * Passes the whole row to "playPhoto"; a bad position is only logged and nothing navigates.
     */
    public void goTo(int position) {
        data = new JSONObject();
        try {
            data = dataItem.getJSONObject(position);
            route.goTo("playPhoto", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
