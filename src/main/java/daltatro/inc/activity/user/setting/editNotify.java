/*
 * Shows the user's notification settings as a list and posts the edited list back. onCreate picks
 * an account scope (type admin, clienti, attivita or user, with an id) from Core's user JSON and
 * requests the list from NotificationsSetting.php. It flattens each returned group's inner data
 * array into dataNotify and hands that array to RecyclerAdapterNotify. save() reads the current
 * values back through the adapter's getSetting, asks for confirmation and sends them with the same
 * userParams to the save action. showProgress swaps the spinner and the form, and toggles the
 * action-bar save item once the menu exists.
 */
package daltatro.inc.activity.user.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import daltatro.inc.adapter.RecyclerAdapterNotify;
import daltatro.inc.databinding.Core;
import daltatro.inc.library.DatabaseHandler;
import daltatro.inc.library.Function;
import daltatro.inc.library.POST;
import daltatro.inc.library.Res;
import daltatro.inc.library.Route;
import daltatro.inc.library.UserFunctions;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class editNotify extends AppCompatActivity {

    Context context;
    Route route;
    Res res;
    Function function;
    UserFunctions userFunctions;
    Core core;
    RecyclerAdapterNotify adapter;

    ProgressBar busy;

    /**
     * Built once in onCreate and sent with both the list and the save request, so both target the
     * same account.
     */
    HashMap<Object, Object> userParams;

    RelativeLayout layoutForm;

    HashMap<String, Object> params = new HashMap<>();

    AsyncTask<String,String,JSONObject> mAsyncTask = null;

    RecyclerView listNotify;

    /**
     * data holds the raw groups from the response; dataNotify is the flattened array the adapter
     * displays.
     */
    JSONArray data = new JSONArray();
    JSONArray dataNotify = new JSONArray();
    HashMap<String, String> infoUser;
    DatabaseHandler db;
    MenuItem itemSent;

    private EditText mEmailView;
    private EditText mNomeView;
    private EditText mCognomeView;
    private EditText mTestoView;
    private EditText mTelefonoView;

    SwitchCompat mOfferteSwitch;
    SwitchCompat mEventiSwitch;
    SwitchCompat mMessaggiSwitch;

    private JSONObject dataJSON;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        route = new Route(context);
        res = new Res(context);
        function = new Function(context);
        userFunctions = new UserFunctions(context);
        core = new Core(context);

        setContentView(res.getLayoutId("setting_edit_notifiche"));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        busy = (ProgressBar) findViewById(res.getViewId("busy"));
        layoutForm = (RelativeLayout) findViewById(res.getViewId("layoutForm"));

        listNotify = (RecyclerView) findViewById(res.getViewId("recycler"));
        // The RecyclerView needs a layout manager before it can lay out rows once the adapter is
        // set.
        listNotify.setLayoutManager(new LinearLayoutManager(context));

        if (userFunctions.isUserLoggedIn()) {
            db = new DatabaseHandler(context);
            infoUser = db.getUserDetails();

            userParams = new HashMap<>();
            // The branches are checked in order. A totalAmm of "0" wins; otherwise a controlpanel
            // object supplies the type and id; only when neither applies is the user's own id sent
            // with type user. For example, totalAmm "3" with controlpanel {type "clienti", id "7"}
            // gives type clienti and id 7. A controlpanel whose type is neither value leaves
            // userParams empty. optString yields "" for a missing key, so a missing totalAmm never
            // equals "0".
            if (core.getUser().optString("totalAmm").equals("0")) {
                userParams.put("type", "admin");
                userParams.put("id", core.getUser().optString("id"));
            } else if (core.getUser().optJSONObject("controlpanel") != null) {
                if (core.getUser().optJSONObject("controlpanel").optString("type").equals("clienti")) {
                    userParams.put("type", "clienti");
                    userParams.put("id", core.getUser().optJSONObject("controlpanel").optString("id"));
                } else if (core.getUser().optJSONObject("controlpanel").optString("type").equals("attivita")) {
                    userParams.put("type", "attivita");
                    userParams.put("id", core.getUser().optJSONObject("controlpanel").optString("id"));
                }
            } else {
                userParams.put("id", core.getUser().optString("id"));
                userParams.put("type", "user");
            }

            params = new HashMap<>();
            // The nested user map is the only parameter sent with the list request.
            params.put("user", userParams);

            // onCreate is already on the UI thread, so this block runs immediately.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    POST post = new POST(context, new POST.AsyncResponse() {
                        @Override
                        public void Loading() {
                            showProgress("busy", null);
                        }

                        @Override
                        public void Error(JSONObject result, String code, String message, int http_code) {
                            // "noresult" leaves the screen open with no toast; any other error
                            // toasts the message and closes the screen.
                            if (!code.equals("noresult")) {
                                showProgress("error", message);
                                finish();
                            }
                        }

                        @Override
                        public void Success(JSONObject result) {
                            // The form is shown before parsing begins, so it stays visible even if
                            // the JSON below fails to parse.
                            showProgress("default", null);

                            try {
                                data = result.getJSONArray("data");
                                // Flattening keeps response order. For example, data
                                // [{data:[a,b]},{data:[c]}] gives dataNotify [a,b,c].
                                for (int i = 0; i < data.length(); i++) {
                                    JSONArray arr = data.getJSONObject(i).getJSONArray("data");
                                    for (int a = 0; a < arr.length(); a++) {
                                        dataNotify.put(arr.getJSONObject(a));
                                    }
                                }

                                // An adapter is created only when the list has none yet, and it is
                                // handed the dataNotify array itself.
                                if(listNotify.getAdapter() == null) {
                                    adapter = new RecyclerAdapterNotify(context, dataNotify);
                                    listNotify.setAdapter(adapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void Finish(JSONObject result) {

                        }
                    }, res.getString("ROOT") + res.getString("URLJSON") + "NotificationsSetting.php?action=list", params);
                    post.execute();

                }
            });
        } else {
            finish();
        }
    }

    /**
     * adapter is assigned only after a successful load, so save() does nothing until then.
     * mAsyncTask stops a second submit until Finish clears it.
     */
    private void save() {
        if (mAsyncTask != null || adapter == null) {
            return;
        }

        params = new HashMap<>();
        // The adapter supplies the current values as a JSONArray. They are sent under "data"
        // together with userParams, so the save targets the same account as the list request.
        JSONArray settings = adapter.getSetting();

        HashMap<String, JSONArray> dataJson = new HashMap<>();
        dataJson.put("data", settings);

        params.put("data", settings);
        params.put("user", userParams);

        // Nothing is posted until the user confirms; Annulla dismisses the dialog and leaves
        // mAsyncTask null.
        new AlertDialog.Builder(this)
            .setTitle("Confermi?")
            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    mAsyncTask = new POST(context, new POST.AsyncResponse() {
                        @Override
                        public void Loading() {
                            showProgress("busy", null);
                        }

                        @Override
                        public void Error(JSONObject result, String code, String message, int http_code) {
                            // As in the load request, "noresult" is passed over silently, while
                            // other codes toast the message and restore the form.
                            if (!code.equals("noresult")) {
                                showProgress("error", message);
                            }
                        }

                        @Override
                        public void Finish(JSONObject result) {
                            mAsyncTask = null;
                        }

                        @Override
                        public void Success(JSONObject result) {
                            Toast.makeText(getApplicationContext(), "Impostazioni salvate con successo", Toast.LENGTH_LONG).show();
                            // A successful save closes the screen after the toast.
                            finish();
                        }
                    }, res.getString("ROOT") + res.getString("URLJSON") + "NotificationsSetting.php?action=save", params);
                    mAsyncTask.execute();
                }
            })
            .setNegativeButton("Annulla", null).show();
    }

    /**
     * Same string-matched states as the info screen, but there is no confirmation layout here:
     * confirm hides the spinner, the form and the save item together. error toasts text and then
     * falls back to default.
     */
    public void showProgress(String state, String text) {
        if (state.equals("default")) {
            if (itemSent != null)
                itemSent.setVisible(true);

            busy.setVisibility(View.GONE);
            layoutForm.setVisibility(View.VISIBLE);
        }

        if (state.equals("busy")) {
            if (itemSent != null)
                itemSent.setVisible(false);

            busy.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }

        if (state.equals("error")) {
            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();

            showProgress("default", null);
        }

        if (state.equals("confirm")) {
            if (itemSent != null)
                itemSent.setVisible(false);

            busy.setVisibility(View.GONE);
            layoutForm.setVisibility(View.GONE);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(res.getMenuId("menu_setting"), menu);

        // Stored so showProgress can hide the save button while a request runs; before this, those
        // toggles are skipped.
        itemSent = menu.findItem(res.getViewId("action_save"));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home) {
            finish();
            return true;
        }

        // The save id is resolved by name through Res; after save() the call still falls through
        // to the superclass.
        if (id == res.getViewId("action_save")) {
            save();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
