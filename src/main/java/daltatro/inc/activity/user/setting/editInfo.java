/*
 * Lets a logged-in user edit their name, surname, email and phone. onCreate loads the current
 * profile with a Discovery.php POST keyed on the locally stored user id and fills the form. save()
 * validates the form, asks for confirmation, then posts the edits to the saveInfo action.
 * showProgress switches among the spinner, the form and the confirmation layout, and shows or
 * hides the action-bar save item once onCreateOptionsMenu has stored it in itemSent. A user who is
 * not logged in gets finish() before any request is made.
 */
package daltatro.inc.activity.user.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

public class editInfo extends AppCompatActivity {

    Context context;
    Res res;
    Route route;
    Function function;
    UserFunctions userFunctions;
    ProgressBar busy;

    RelativeLayout layoutConfirm, layoutForm;
    /**
     * Replaced with a new map in onCreate (search keys) and again in save() (form values), so each
     * POST is handed its own map.
     */
    HashMap<String, Object> params = new HashMap<>();

    AsyncTask<String,String,JSONObject> mAsyncTask = null;

    JSONObject data = new JSONObject();
    HashMap<String, String> infoUser;
    DatabaseHandler db;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why showProgress checks it before
     * toggling the save button.
     */
    MenuItem itemSent;

    private EditText mEmailView;
    private EditText mNomeView;
    private EditText mCognomeView;
    private EditText mTestoView;
    private EditText mTelefonoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        res = new Res(context);
        route = new Route(context);
        function = new Function(context);
        userFunctions = new UserFunctions(context);

        setContentView(res.getLayoutId("setting_edit_info"));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        busy = (ProgressBar) findViewById(res.getViewId("busy"));

        layoutConfirm = (RelativeLayout) findViewById(res.getViewId("layoutConfirm"));
        layoutForm = (RelativeLayout) findViewById(res.getViewId("layoutForm"));

        // Only a logged-in user reaches the request; infoUser comes from the local database, and
        // its "id" entry becomes the search key.
        if (userFunctions.isUserLoggedIn()) {
            db = new DatabaseHandler(context);
            infoUser = db.getUserDetails();

            // These two keys are the only parameters sent with the profile request.
            params = new HashMap<>();
            params.put("typeSearch", "user");
            params.put("idTypeSearch", infoUser.get("id"));

            // onCreate already runs on the UI thread, so runOnUiThread executes this block at once
            // rather than deferring it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    POST post = new POST(context, new POST.AsyncResponse() {
                        @Override
                        public void Loading() {
                            showProgress("busy", null);
                        }

                        // Any load error shows its message as a toast and closes the screen, since
                        // there is no profile to edit.
                        @Override
                        public void Error(JSONObject result, String code, String message, int http_code) {
                            showProgress("error", message);
                            finish();
                        }

                        @Override
                        public void Success(JSONObject result) {
                            // These fields are assigned only here, after a successful load. save()
                            // reads them, so it does nothing until this callback has run.
                            mNomeView = (EditText) findViewById(res.getViewId("nome"));
                            mCognomeView = (EditText) findViewById(res.getViewId("cognome"));
                            mEmailView = (EditText) findViewById(res.getViewId("email"));
                            mTelefonoView = (EditText) findViewById(res.getViewId("telefono"));

                            // Only the first row's dataUser object is read; a data array of three
                            // rows still fills the form from row 0, and an empty array closes the
                            // screen with an error toast.
                            JSONArray rows = null;
                            try {
                                rows = result.getJSONArray("data");
                                if (rows.length() > 0) {
                                    JSONObject object = rows.getJSONObject(0).getJSONObject("dataUser");

                                    // getString throws if any of the four keys is missing, which
                                    // lands in the catch below.
                                    mNomeView.setText(object.getString("nome"));
                                    mCognomeView.setText(object.getString("cognome"));
                                    mEmailView.setText(object.getString("email"));
                                    mTelefonoView.setText(object.getString("telefono"));

                                    // The form is revealed only now that it holds the stored
                                    // values.
                                    showProgress("default", null);
                                } else {
                                    showProgress("error", "Impossibile recuperare i dati del tuo account, riprova in un secondo momento");
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                                // showProgress("error") ends in the default state, so in this case
                                // the screen stays open with the form shown.
                                showProgress("error", "Impossibile recuperare i dati del tuo account, riprova in un secondo momento");
                            }
                        }

                        @Override
                        public void Finish(JSONObject result) {}
                    }, res.getString("ROOT") + res.getString("URLJSON") + "Discovery.php", params);
                    post.execute();

                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * States are matched by string: default shows the form and save item, busy shows only the
     * spinner, confirm shows only layoutConfirm, and error toasts text and then recurses into
     * default. An unknown state changes nothing. busy and both layouts are looked up in onCreate
     * before any request can call this.
     */
    public void showProgress(String state, String text) {
        if (state.equals("default")) {
            if (itemSent != null)
                itemSent.setVisible(true);

            busy.setVisibility(View.GONE);
            layoutConfirm.setVisibility(View.GONE);
            layoutForm.setVisibility(View.VISIBLE);
        }

        if (state.equals("busy")) {
            if (itemSent != null)
                itemSent.setVisible(false);

            busy.setVisibility(View.VISIBLE);
            layoutConfirm.setVisibility(View.GONE);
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
            layoutConfirm.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);

        }
    }

    /**
     * Validates the form, asks for confirmation, then posts the edits. mAsyncTask acts as an
     * in-flight guard: it is set only when the user confirms and cleared in Finish. A second tap
     * while the request runs is ignored, and so is a tap before the profile has loaded.
     */
    private void save() {
        if (mAsyncTask != null || mNomeView == null) {
            return;
        }

        // Clears errors left from a previous attempt so only the current failures are marked.
        mNomeView.setError(null);
        mCognomeView.setError(null);
        mEmailView.setError(null);

        String email = mEmailView.getText().toString();
        String nome = mNomeView.getText().toString();
        String cognome = mCognomeView.getText().toString();
        String telefono = mTelefonoView.getText().toString();

        // Checks run in the order nome, cognome, email, and each failure overwrites focusView. For
        // example, an empty nome plus an invalid email puts focus on the email field. telefono is
        // never checked and is sent as typed, even when empty.
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(nome)) {
            mNomeView.setError(res.getString("error_field_required"));
            focusView = mNomeView;
            cancel = true;
        }

        if (TextUtils.isEmpty(cognome)) {
            mCognomeView.setError(res.getString("error_field_required"));
            focusView = mCognomeView;
            cancel = true;
        }

        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(res.getString("error_field_required"));
            focusView = mEmailView;
            cancel = true;
        } else if (!isEmailValid(email)) {
            mEmailView.setError(res.getString("error_invalid_email"));
            focusView = mEmailView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt to save and focus the last
            // form field with an error.
            focusView.requestFocus();
        } else {
            params = new HashMap<>();
            params.put("nome", nome);
            params.put("cognome", cognome);
            params.put("telefono", telefono);
            params.put("email", email);
            // The last three keys go out as empty strings alongside the form values; this screen
            // has no fields for them.
            params.put("messaggioPersonale", "");
            params.put("riceviMessaggi", "");
            params.put("nickname", "");

            // Hides the soft keyboard before the dialog opens; getCurrentFocus returns null when
            // no view holds focus, so the check is needed.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // Nothing is sent until the user picks yes. Annulla only dismisses the dialog, leaving
            // mAsyncTask null, so save can run again.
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
                                // An error whose code is "noresult" produces no toast and no state
                                // change; any other code toasts the message and returns to the
                                // form.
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
                                Toast.makeText(getApplicationContext(), "Informazioni salvate con successo", Toast.LENGTH_LONG).show();
                                // On success the screen closes right after the toast.
                                finish();
                            }
                        }, res.getString("ROOT") + res.getString("URLFUNCTION") + "usersetting/controller.php?action=saveInfo", params);
                        mAsyncTask.execute();
                    }
                })
                .setNegativeButton("Annulla", null).show();


        }
    }

    /**
     * Only looks for an "@" anywhere in the text: both "@" and "a@b" pass.
     */
    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    /**
     * True for five or more characters; for example, "abcd" fails and "abcde" passes.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(res.getMenuId("menu_setting"), menu);

        // Captured so showProgress can toggle the save button; until this runs, those toggles are
        // skipped.
        itemSent = menu.findItem(res.getViewId("action_save"));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the activity directly.
        if(id == android.R.id.home) {
            finish();
            return true;
        }

        // The save item's id is resolved by name through Res. After save() returns, the call falls
        // through to the superclass result.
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
