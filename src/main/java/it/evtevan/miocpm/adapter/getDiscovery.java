/*
 * Posts the given parameters to Discovery.php in the background and hands the parsed JSON to a
 * delegate. The delegate's Loading runs on the UI thread before the request, and Finish runs there
 * after it with the result. The result is null when the parser returns null or throws. The URL is
 * built from the ROOT and URLJSON string resources at construction.
 */
package it.evtevan.miocpm.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.ProgressBar;

import daltatro.inc.library.JSONParser;

import it.evtevan.miocpm.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class getDiscovery extends AsyncTask<String, String, JSONObject> {
    /**
     * Must be set before execute, because onPreExecute and onPostExecute call it without a null
     * check.
     */
    public AsyncResponse delegate = null;
    private HashMap<String, Object> params = new HashMap<>();
    private JSONParser jsonParser = new JSONParser();
    private JSONArray itemList;
    private boolean busy;
    private JSONArray data;
    Context context;
    private String URL;
    private ListView listCurr;
    ProgressBar progressBar;

    public interface AsyncResponse {
        void Finish(JSONObject obj);
        void Loading();
    }

    public getDiscovery(Context context, AsyncResponse responseDelegate, HashMap<String, Object> parameters, ListView listView, ProgressBar progressBar) {
        this.delegate = responseDelegate;
        this.context = context;
        this.URL = context.getString(R.string.ROOT) + context.getString(R.string.URLJSON) + "Discovery.php";
        this.params = parameters;
        this.listCurr = listView;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {


        delegate.Loading();
    }

    @Override
    protected JSONObject doInBackground(String... args) {
        try {


            // getting JSON string from URL
            Log.d("request", "starting");
            // Any exception from the request is printed and becomes a null result.
            JSONObject json = jsonParser.makeHttpRequest(context, URL, "POST", params);

            if (json == null) {
                Log.d("Nessun risultato", String.valueOf(json));
                return null;

            } else {

                return json;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(JSONObject object) {

        // Finish also receives null, so the delegate has to check for it.
        delegate.Finish(object);

    }
}
