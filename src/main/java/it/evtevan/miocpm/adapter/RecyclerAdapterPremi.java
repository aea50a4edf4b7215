/*
 * Shows prizes from a JSONArray as cards with cost, name, expiry date and a redeem button, whose
 * state depends on the user's points balance from Core. The constructor builds Core, Function,
 * Route and UserFunctions from the Context, which is cast to Activity, and stores the user's info
 * and login type. onBindViewHolder fills each card and compares the cost "QTAMON" with
 * core.getPoints(). goTo opens a one-item menu whose label depends on typeUser and leads to the
 * "scheda" route.
 */
package it.evtevan.miocpm.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import daltatro.inc.databinding.Core;
import daltatro.inc.library.Function;
import daltatro.inc.library.Route;
import daltatro.inc.library.UserFunctions;

import it.evtevan.miocpm.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerAdapterPremi extends RecyclerView.Adapter<RecyclerAdapterPremi.ViewHolder> {
    public Context mContext;
    public Activity activityCurr;
    private JSONArray dataItem;
    Function function;
    private Core core;
    Route route;
    String typeUser = "";
    HashMap<String, String> infoUser;
    UserFunctions userFunctions;
    JSONObject data;

    public RecyclerAdapterPremi(Context context, JSONArray dataItem) {
        this.dataItem = dataItem;
        mContext = context;
        // Throws ClassCastException if the Context is not an Activity.
        activityCurr = (Activity) mContext;
        // Core supplies the points balance that every bind reads again.
        core = new Core(mContext);
        function = new Function(activityCurr);
        route = new Route(activityCurr);
        userFunctions = new UserFunctions(mContext);
        infoUser = userFunctions.getInfoDB();
        // typeUser is the logged user's control panel type, empty when logged out. goTo compares
        // it with "clienti".
        typeUser = userFunctions.getLoginType();
    }

    @NonNull
    @Override
    public RecyclerAdapterPremi.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of card_premi must be a RelativeLayout, or this cast throws.
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.card_premi, parent, false);
        return new RecyclerAdapterPremi.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerAdapterPremi.ViewHolder holder, final int position) {
        data = new JSONObject();
        try {
            data = dataItem.getJSONObject(position);

            try {
                // DATFIN holds the expiry split into dd, mm and aaaa; a missing key throws, and
                // the catch below shows an "errore adapter" toast.
                JSONObject date = data.getJSONObject("DATFIN");

                // getInt also accepts a numeric string such as "500", but throws on text that is
                // not a number.
                holder.points.setText(data.getInt("QTAMON") + "\nPUNTI");
                holder.points.setTextColor(mContext.getResources().getColor(R.color.color_success));
                holder.name.setText(data.getString("DESC"));
                holder.date.setText("Scade il " + date.getString("dd") + " " + date.getString("mm") + " " + date.getString("aaaa"));


                // The button is disabled only when the balance is below the cost. For example, a
                // cost of 500 with 320 points shows "Ti mancano 180 punti". Otherwise it is enabled
                // with its own text and colour, also on a holder that showed a dearer prize.
                if (core.getPoints() < data.getInt("QTAMON")) {
                    // The balance is read again for the message, so the shortfall is the cost
                    // minus this value.
                    int mypoints= core.getPoints();
                    Log.e("POINTS", mypoints+"");
                    holder.getGift.setEnabled(false);
                    holder.getGift.setText("Ti mancano " + (data.getInt("QTAMON") - mypoints) + " punti");
                    holder.getGift.setTextColor(mContext.getResources().getColor(R.color.color_error));
                } else {
                    holder.getGift.setEnabled(true);
                    holder.getGift.setText(R.string.getGift);
                    holder.getGift.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }

                holder.getGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            dataItem.getJSONObject(position);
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        Button getGift;
        TextView points;
        TextView date;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            points = (TextView) itemView.findViewById(R.id.points);
            date = (TextView) itemView.findViewById(R.id.date);
            name = (TextView) itemView.findViewById(R.id.name);
            getGift = (Button) itemView.findViewById(R.id.getGift);
        }
    }

    public void goTo(final int position) {
        try {
            JSONObject dataCurr = dataItem.getJSONObject(position);
            CharSequence[] dialogInfo;

            // A "clienti" login gets the store info item. Any other type, empty included, gets the
            // card number from "idcard", which throws JSONException when missing, so no dialog
            // shows.
            if (typeUser.equals("clienti")) {
                dialogInfo = new CharSequence[]{"Infomazioni punto vendita"};
            } else {
                dialogInfo = new CharSequence[]{"Infomazioni Card N." + dataCurr.getString("idcard")};
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Altro");
            builder.setItems(dialogInfo,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Index 0 is the only item in either menu, so any tap goes to "scheda"
                            // with type "attivita" and searchHTTP true.
                            if (which == 0) {

                                try {
                                    JSONObject info = new JSONObject();
                                    info.put("type", "attivita");
                                    info.put("searchHTTP", true);
                                    route.goTo("scheda", info);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    });
            builder.show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
