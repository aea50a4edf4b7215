/*
 * Shows a list of point movements from a JSONArray in a RecyclerView, and opens a menu and a
 * details dialog for one entry. The constructor keeps the array and builds helpers from the
 * Context, which is cast to Activity. onBindViewHolder reads one JSONObject per row for store,
 * amount, points and date. goTo, public and given a position, builds an AlertDialog. Its choices
 * are matched through the choosePDV and chooseDetail fields, which goTo sets just before. A choice
 * either navigates through Route to the store page or fills a Diag built from the
 * dialog_receipts_info layout.
 */
package it.evtevan.miocpm.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import daltatro.inc.databinding.Core;
import daltatro.inc.library.Diag;
import daltatro.inc.library.Function;
import daltatro.inc.library.Route;
import daltatro.inc.library.UserFunctions;

import it.evtevan.miocpm.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerAdapterMovimenti extends RecyclerView.Adapter<RecyclerAdapterMovimenti.ViewHolder> {
    public Context mContext;
    public Activity activityCurr;
    /**
     * Holds the row last bound; only onBindViewHolder writes it, and goTo reads its own row
     * instead.
     */
    private JSONObject data;
    /**
     * Rows are read by index and getItemCount returns this array's length, so it must not be null.
     */
    private JSONArray dataItem;
    private Function function;
    private Route route;
    private String typeUser = "";
    private HashMap<String, String> infoUser;
    private UserFunctions userFunctions;
    /**
     * Menu item indexes that goTo sets on each call and its click listener compares with the
     * tapped index; the defaults match a menu with store info first.
     */
    private int choosePDV = 0, chooseDetail = 1;

    public RecyclerAdapterMovimenti(Context context, JSONArray dataItem) {
        this.dataItem = dataItem;
        mContext = context;
        // Throws ClassCastException if the Context is not an Activity, for example an application
        // context.
        activityCurr = (Activity) mContext;

        function = new Function(activityCurr);
        route = new Route(activityCurr);
        userFunctions = new UserFunctions(mContext);
        infoUser = userFunctions.getInfoDB();
        typeUser = userFunctions.getLoginType();

    }

    @NonNull
    @Override
    public RecyclerAdapterMovimenti.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_movimenti, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerAdapterMovimenti.ViewHolder holder, final int position) {

        data = new JSONObject();
        try {
            // An index out of range or a non-object entry throws JSONException; the outer catch
            // only logs it, and the fields are not reset to "-".
            data = dataItem.getJSONObject(position);

            try {
                // The fields start as "-", so a row without "date", which is read first, or with a
                // bad store shows "-" where it has no value, and not the previous row's.
                holder.pdv.setText("-");
                holder.importo.setText("-");
                holder.points.setText("-");
                holder.date.setText("-");
                JSONObject date = data.getJSONObject("date");
                // A missing "pdv" gives null here and the row shows "-" for the store.
                JSONObject pdv = data.optJSONObject("pdv");


                // Name and address go on two lines; a pdv lacking "nome" or "address" throws, so
                // the amount, points and date stay "-".
                holder.pdv.setText(pdv == null ? "-" : pdv.get("nome").toString() + "\n" + pdv.get("address").toString());

                // A missing "total" is caught by the null test, since optDouble then gives NaN and
                // NaN never equals 0. Otherwise the format uses the default locale, so 12.5 may
                // show as "€ 12.50" or "€ 12,50".
                if (data.optDouble("total") == 0 || data.optDouble("total") == 0 || data.opt("total") == null) {
                    holder.importo.setText("-");
                } else {
                    holder.importo.setText(String.format("€ %.2f", data.optDouble("total")));
                }

                // Each field is cast to int on its own, truncating toward zero, and a missing
                // field is NaN, which casts to 0. Example: points 10, pointsJolly 5 and pointsGet
                // -20 give -5, shown as "-5" in the error colour.
                int points = ((int) data.optDouble("points")) + ((int) data.optDouble("pointsJolly")) + ((int) data.optDouble("pointsGet"));
                if (points < 0) {
                    holder.points.setText(points + "");
                    holder.points.setTextColor(mContext.getResources().getColor(R.color.color_error));
                } else {
                    // Zero counts as non-negative and shows "+ 0" in the success colour.
                    holder.points.setText("+ " + points);
                    holder.points.setTextColor(mContext.getResources().getColor(R.color.color_success));
                }
                // Day, month and year are joined with spaces; being the last step, a missing part
                // leaves only the date as "-".
                holder.date.setText(date.getString("dd") + " " + date.getString("mm") + " " + date.getString("aaaa"));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Error Adapter", e.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the array, so the adapter must be notified when the
        // array changes.
        return dataItem.length();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView id;
        TextView points;
        TextView importo;
        TextView date;
        TextView pdv;

        public ViewHolder(View itemView) {
            super(itemView);
            id = (TextView) itemView.findViewById(R.id.id);
            points = (TextView) itemView.findViewById(R.id.points);
            importo = (TextView) itemView.findViewById(R.id.importo);
            date = (TextView) itemView.findViewById(R.id.date);
            pdv = (TextView) itemView.findViewById(R.id.pdv);

        }
    }

    /**
     * Reads the row first, so a bad position throws JSONException, caught at the end, and no
     * dialog shows.
     */
    public void goTo(final int position) {
        try {
            final JSONObject dataCurr = dataItem.getJSONObject(position);
            final JSONObject pdvObj = dataCurr.optJSONObject("pdv");

            CharSequence[] dialogInfo;


            // Without a store the menu has only "Dettagli" at index 0, so chooseDetail becomes 0
            // and choosePDV 10, an index no item reaches; with a store, index 0 is store info and
            // 1 is details.
            if (pdvObj == null) {
                choosePDV = 10;
                chooseDetail = 0;
                dialogInfo = new CharSequence[]{"Dettagli"};
            } else {
                choosePDV = 0;
                chooseDetail = 1;
                dialogInfo = new CharSequence[]{"Infomazioni punto vendita", "Dettagli"};
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Altro");
            builder.setItems(dialogInfo,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The fields are read when the item is tapped, not when the listener
                            // is built, so another goTo call before the tap changes which choice
                            // matches.
                            if (which == choosePDV) {
                                try {
                                    // pdvObj is non-null here, because choosePDV only matches an
                                    // index when the store item is in the menu.
                                    JSONObject info = new JSONObject();
                                    info.put("type", "attivita");
                                    info.put("id", pdvObj.optString("id"));
                                    info.put("searchHTTP", true);
                                    route.goTo("scheda", info);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (which == chooseDetail) {
                                // The delegate's Open fills the views of the dialog_receipts_info
                                // layout; its Close, Confirm and Done callbacks do nothing.
                                new Diag(mContext, new Diag.Delegate() {
                                    @Override
                                    public void Open(Dialog diag, Core core, Diag.Delegate delegate) {
                                        // Each view is looked up by name, so every name must
                                        // resolve to a view in the dialog, or the setText calls
                                        // below throw NullPointerException.
                                        TextView date = (TextView) diag.findViewById(core.getRes().getViewId("date"));
                                        TextView ncard = (TextView) diag.findViewById(core.getRes().getViewId("ncard"));
                                        TextView pdv = (TextView) diag.findViewById(core.getRes().getViewId("pdv"));
                                        TextView idCampagna = (TextView) diag.findViewById(core.getRes().getViewId("campaign"));
                                        TextView importo = (TextView) diag.findViewById(core.getRes().getViewId("total"));
                                        TextView points = (TextView) diag.findViewById(core.getRes().getViewId("points"));
                                        TextView note = (TextView) diag.findViewById(core.getRes().getViewId("causale"));


                                        // Assumes the row has a "date" object; unlike the list
                                        // row, it shows dateEU and time.
                                        date.setText(dataCurr.optJSONObject("date").optString("dateEU") + " " + dataCurr.optJSONObject("date").optString("time"));
                                        if (pdvObj == null) {
                                            pdv.setText("-");
                                        } else {
                                            // optString gives "" for a missing key, so a store
                                            // without "indirizzo" shows its name over an empty
                                            // line.
                                            pdv.setText(dataCurr.optJSONObject("pdv").optString("nome") + "\n" + dataCurr.optJSONObject("pdv").optString("indirizzo"));

                                            // Tapping the store text opens the same store page as
                                            // the menu's store item.
                                            pdv.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        JSONObject info = new JSONObject();
                                                        info.put("type", "attivita");
                                                        info.put("id", dataCurr.getJSONObject("pdv").optString("id"));
                                                        info.put("searchHTTP", true);
                                                        route.goTo("scheda", info);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }

                                        // Shows "" when the row has no "eancard".
                                        ncard.setText(dataCurr.optString("eancard"));

                                        // The details amount comes from "pay", not the list's
                                        // "total". A zero or missing amount shows "-".
                                        if (dataCurr.optDouble("pay") == 0 || Double.isNaN(dataCurr.optDouble("pay"))) {
                                            importo.setText("-");
                                        } else {
                                            importo.setText(String.format("€ %.2f", dataCurr.optDouble("pay")));
                                        }

                                        // Only "points" is shown here, not the sum the list row
                                        // uses: points 10, pointsJolly 5 and pointsGet -20 show -5
                                        // in the list but "+ 10" here.
                                        int pointsValue = ((int) dataCurr.optDouble("points"));

                                        if (pointsValue < 0) {
                                            points.setText(pointsValue + "");
                                            points.setTextColor(mContext.getResources().getColor(R.color.color_error));
                                        } else {
                                            points.setText("+ " + pointsValue);
                                            points.setTextColor(mContext.getResources().getColor(R.color.color_success));
                                        }

                                        // Only campaign ids 1 to 3 set a label; any other value
                                        // leaves the text the layout gives the view.
                                        switch (dataCurr.optString("idCampagna")) {
                                            case "1":
                                                idCampagna.setText("PICCOLO 2017/2018");
                                                break;
                                            case "2":
                                                idCampagna.setText("PICCOLO 2018/2019");
                                                break;
                                            case "3":
                                                idCampagna.setText("PICCOLO 2019/2020");
                                                break;
                                        }

                                        // Only these five note codes set a text; any other note,
                                        // empty included, leaves the view as the layout has it.
                                        switch (dataCurr.optString("note")) {
                                            case "BONUS_CELL":
                                                note.setText("BONUS CELLULARE");
                                                break;
                                            case "BONUS_EMAIL":
                                                note.setText("BONUS E-MAIL");
                                                break;
                                            case "BONUS_COMPLEANNO":
                                                note.setText("BONUS COMPLEANNO");
                                                break;
                                            case "BONUS_LIKE_FACEBOOK":
                                                note.setText("BONUS LIKE FACEBOOK");
                                                break;
                                            case "BONUS_APP":
                                                note.setText("BONUS APP");
                                                break;
                                        }
                                    }

                                    @Override
                                    public void Close() {

                                    }

                                    @Override
                                    public void Confirm() {

                                    }

                                    @Override
                                    public void Done() {

                                    }
                                }, "dialog_receipts_info", null).setTitle("Dettagli");
                            }
                        }
                    });
            // goTo returns right after showing the dialog, and the choice is handled later by the
            // listener.
            builder.show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
