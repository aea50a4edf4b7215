package daltatro.inc.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import daltatro.inc.library.Function;
import daltatro.inc.library.Res;
import daltatro.inc.library.Route;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for notification settings. Each row has a push switch and an email switch, and toggling
 * them writes straight into the same JSONArray that getSetting returns.
 */
public  class RecyclerAdapterNotify extends RecyclerView.Adapter<RecyclerAdapterNotify.ViewHolder> {
    public Context mContext;
    public Activity mActivity;
    Function function;
    Route route;
    Res res;

    private JSONArray dataItem;
    JSONObject data;

    // Provide a suitable constructor (depends on the kind of dataItem)
    public RecyclerAdapterNotify(Context context, JSONArray settings) {
        dataItem = settings;
        mContext = context;
        mActivity = (Activity) context;
        function = new Function(mActivity);
        route = new Route(mActivity);
        res = new Res(mActivity);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {


        RelativeLayout view = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(res.getLayoutId("list_notify"), parent, false);


        return new ViewHolder(view, res);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from dataItem at this position
        // - replace the contents of the view with that element
        data = new JSONObject();

        if (holder!=null) {
            try {

                data = dataItem.getJSONObject(position);


                holder.title.setText(data.getString("desc"));
                // A recycled row still has the listeners of its previous item; they go before the
                // switches are set, so that item is not written.
                holder.push.setOnCheckedChangeListener(null);
                holder.mail.setOnCheckedChangeListener(null);
                holder.push.setChecked(data.optBoolean("push"));
                // The email switch is enabled only when push is on.
                holder.mail.setEnabled(data.optBoolean("push"));
                holder.mail.setChecked(data.optBoolean("email"));
                // optBoolean defaults to false, so a missing "emailExist" also hides the email
                // switch. INVISIBLE keeps its space in the row.
                holder.mail.setVisibility(data.optBoolean("emailExist") ? View.VISIBLE : View.INVISIBLE);


                // Turning push off disables the email switch but leaves its checked state
                // unchanged.
                holder.push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        holder.mail.setEnabled(isChecked);
                        try {
                            // The item is written by position, so the array returned by getSetting
                            // holds the edited value.
                            dataItem.getJSONObject(position).put("push", isChecked);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder.mail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        try {
                            dataItem.getJSONObject(position).put("email", isChecked);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });



            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    }

    // Return the size of your dataSet (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataItem.length();
    }


    public void goTo(int position) {

    }

    /**
     * Returns the live array with the switch edits applied in place, not a copy.
     */
    public JSONArray getSetting() {
        return dataItem;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView desc;
        SwitchCompat push;
        SwitchCompat mail;

        public ViewHolder(View itemView, Res res) {
            super(itemView);

            title = (TextView) itemView.findViewById(res.getViewId("title"));
            desc = (TextView) itemView.findViewById(res.getViewId("desc"));
            push = (SwitchCompat) itemView.findViewById(res.getViewId("push"));
            mail = (SwitchCompat) itemView.findViewById(res.getViewId("mail"));



        }


    }
}
