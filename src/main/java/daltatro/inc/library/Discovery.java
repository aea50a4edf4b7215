/*
 * Handles a favourite toggle and a detail lookup for one item, given by a type and an id, through
 * POST requests to scripts under the ROOT and URLFUNCTIONV resources. likeIt runs after the
 * CheckBox has already flipped. It asks for confirmation before a removal, sends logged-out users
 * to the Login screen and undoes their flip, and otherwise hands off to likeItTask, whose reply
 * sets the final checked state. get sends the lookup and waits on the task for the first data
 * item. Both requests share the params and mAsyncTask fields, and each replaces them when it
 * starts.
 */
package daltatro.inc.library;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Discovery {
    JSONObject dataReturn = null;
    String id,type; Context context; Res res;
    HashMap<String, Object> params  = new HashMap<String, Object>();
    private AsyncTask<String, String, JSONObject> mAsyncTask;
    private final Route route; Function function;
    public Discovery(Context context,String type,String id) {
        this.context = context;res = new Res(this.context); this.id=id;this.type = type;
        function =new Function(context);route=new Route(context);
    }

    /**
     * The box's new state is taken as the user's choice: unchecked means a removal, which must be
     * confirmed. Choosing cancel in the dialog puts the check back.
     */
    public void likeIt(CheckBox savePreferiti) {
        if(function.isUserLoggedIn()){
            if (!savePreferiti.isChecked()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Togliere dai preferiti?").setCancelable(false)
                    .setPositiveButton("Togli",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Animation animation = AnimationUtils.loadAnimation(context, res.getAnimId("anim_scale"));
                                savePreferiti.startAnimation(animation);likeItTask(savePreferiti);
                            }
                        })
                    .setNegativeButton(res.getString("annulla"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                savePreferiti.setChecked(true);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            } else {likeItTask(savePreferiti);}
        }else {
            // When route has no class named Login, the fully qualified activity name is used
            // instead.
            route.goTo(route.getClass("Login") == null ? "daltatro.inc.activity.Login" : "Login", null);
            // The flip the user just made is undone, because nothing was saved.
            if(savePreferiti.isChecked())
                savePreferiti.setChecked(false);
            else
                savePreferiti.setChecked(true);
        }
    }

    /**
     * The checkbox ends up matching the server's boolean result. If error is not "0", the reply is
     * null or the request fails, the box keeps the state the user gave it.
     */
    public void likeItTask(CheckBox savePreferiti) {
        params = new HashMap<String, Object>();
        params.put("cosa","voglio");
        params.put("idCosa",id);
        params.put("typeCosa",type);
        mAsyncTask =new POST(context, new POST.AsyncResponse() {

            @Override
            public void Loading() {}

            @Override
            public void Finish(JSONObject json) {
                mAsyncTask = null;
                if (json != null) {
                    try {
                        // getString and getBoolean throw when a key is missing, which skips the
                        // update and only logs the error.
                        if (json.getString("error").equals("0")) {
                            if(json.getBoolean("result")){
                                savePreferiti.setChecked(true);
                            }else{savePreferiti.setChecked(false);}
                        }
                    } catch (JSONException e) {e.printStackTrace();}
                }
            }

            @Override
            public void Success(JSONObject json) { }

            @Override
            public void Error(JSONObject json, String error, String msg, int code) {
                mAsyncTask = null;
            }
        }, res.getString("ROOT") + res.getString("URLFUNCTIONV") + "likeIt.php",
            params).execute();
    }

    public JSONObject get() {
        // A fresh map, so the keys of a like request are not sent with the lookup.
        params = new HashMap<String, Object>();
        params.put("typeSearch", type);
        params.put("idTypeSearch", id);
        mAsyncTask =new POST(context, new POST.AsyncResponse() {

            @Override
            public void Loading() {}

            @Override
            public void Finish(JSONObject json) {
                mAsyncTask = null;
                if (json != null) {
                    try {
                        if (json.getString("error").equals("0")) {
                            dataReturn = json.getJSONArray("data").getJSONObject(0);
                        }
                    } catch (JSONException e) {e.printStackTrace();}
                }
            }

            @Override
            public void Success(JSONObject json) { }

            @Override
            public void Error(final JSONObject json, final String error, final String msg, final int code) {
                mAsyncTask = null;
            }
        }, res.getString("ROOT") + res.getString("URLFUNCTIONV") + "Discovery.php",
            params).execute();
        // Cleared so that a failed reply, or one whose error is not "0", returns null instead of
        // an earlier item.
        dataReturn = null;
        try {
            // The reply is awaited, so the item returned is this lookup's. Finish runs later.
            JSONObject json = mAsyncTask.get();
            // Only an error of "0" counts, and optString gives an empty string when error is
            // missing. For example, {"error":"0","data":[{"a":1},{"a":2}]} returns {"a":1}.
            if (json != null && json.optString("error").equals("0")) {
                dataReturn = json.getJSONArray("data").getJSONObject(0);
            }
        } catch (Exception e) {e.printStackTrace();}
        // Any exception from the wait or the JSON, such as an empty data array, is only logged.
        return dataReturn;
    }
}
