/*
 * Shows a list of notifications from a JSONArray in a RecyclerView. Each row shows the id, title,
 * message and a date built from the "date" object. It also shows a go-to indicator when the item's
 * "route" has a non-empty url, a non-empty activity, or an object with both type and id.
 * goTo(position) passes that route to function.goToFromNotify. res is static so the static
 * ViewHolder can resolve view ids.
 */
package daltatro.inc.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import daltatro.inc.library.Function;
import daltatro.inc.library.Res;
import daltatro.inc.library.Route;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class RecyclerAdapterNotifications extends RecyclerView.Adapter<RecyclerAdapterNotifications.ViewHolder> {
    public Context mContext;
    public Activity activityCurr;
    /**
     * Static and overwritten by each new adapter, so holders always use the res of the adapter
     * built last.
     */
    public static Res res;

    Function function;
    Route route;
    private JSONArray dataItem;
    JSONObject data;


    // Provide a suitable constructor (depends on the kind of dataItem)
    public RecyclerAdapterNotifications(Context context, JSONArray notifications) {
        dataItem = notifications;
        mContext = context;
        // The context must be an Activity, or this cast throws.
        activityCurr = (Activity) context;
        function = new Function(activityCurr);
        route = new Route(activityCurr);
        res=new Res(activityCurr);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(res.getLayoutId("list_notification"), parent, false);


        return new ViewHolder(view);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from dataItem at this position
        // - replace the contents of the view with that element
        data = new JSONObject();

        try {

            data = dataItem.getJSONObject(position);
            try {

                final JSONObject date = data.getJSONObject("date");
                holder.id.setText(data.get("id").toString());
                holder.title.setText(data.getString("title"));

                // With date {"date": "D", "time": "T"} the text is "D", a space, the "alle"
                // string, a space, then "T".
                holder.date.setText(date.get("date").toString() + " " + res.getString("alle") + " " + date.get("time").toString());
                holder.message.setText(data.getString("message"));
                // The indicator is hidden first, because a recycled holder may still show it from
                // its previous item.
                holder.goTo.setVisibility(View.GONE);
                // isNull is true both for a missing key and for a JSON null, so such routes leave
                // the indicator hidden.
                if(data.isNull("route")==false) {

                    JSONObject route = data.getJSONObject("route");
                    JSONObject object = route.optJSONObject("object");


                    if (route.opt("url")!=null && !route.opt("url").toString().isEmpty()) {
                        holder.goTo.setVisibility(View.VISIBLE);
                    }
                    if (route.opt("activity") !=null && !route.opt("activity").toString().isEmpty()) {
                        holder.goTo.setVisibility(View.VISIBLE);
                    }
                    // type and id must both be present and non-empty.
                    if (object!=null && object.opt("type") !=null && object.opt("id") !=null && !object.opt("type").toString().isEmpty() && !object.opt("id").toString().isEmpty()) {
                        holder.goTo.setVisibility(View.VISIBLE);
                    }


                }


            } catch (Exception e) {
                // Any missing key in the item shows a toast, and the row keeps whatever was bound
                // before the failure.
                e.printStackTrace();
                Toast.makeText(activityCurr, "errore adapter", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Return the size of your dataSet (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataItem.length();
    }


    public void goTo(int position) {
        data = new JSONObject();
        try {
            data = dataItem.getJSONObject(position);
            JSONObject routeJson= data.optJSONObject("route");
            // Items without a "route" object do nothing.
            if (routeJson!=null)   function.goToFromNotify(routeJson,false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView message;
        private Context context;
        TextView id;
        TextView date;
        View goTo;

        public ViewHolder(View itemView) {
            super(itemView);

            // This reads the static res, which the constructor sets before any holder is created.
            id = (TextView) itemView.findViewById(res.getViewId("id"));
            title = (TextView) itemView.findViewById(res.getViewId("title"));
            message = (TextView) itemView.findViewById(res.getViewId("message"));
            date = (TextView) itemView.findViewById(res.getViewId("date"));

            goTo = itemView.findViewById(res.getViewId("layoutGoTo"));

        }


    }
}
