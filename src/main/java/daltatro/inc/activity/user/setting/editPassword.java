/*
 * Runs the screen where a logged-in user changes their password. The menu's save item calls
 * save(), which checks the three fields, hides the keyboard and asks for confirmation. Only on
 * confirmation does it start a POST task to the "Api" base URL plus "put/user-web-password". The
 * task's callbacks drive showProgress(), which switches between the form, the busy spinner and the
 * confirm layout. mAsyncTask is non-null while a request runs, and save() does nothing during that
 * time. itemSent exists only after onCreateOptionsMenu, so every use of it is null-checked.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import daltatro.inc.databinding.Core;
import daltatro.inc.library.POST;

import java.util.HashMap;

import org.json.JSONObject;

public class editPassword extends AppCompatActivity {

    /**
     * Built in onCreate; every layout, view, menu and string id here is looked up by name through
     * core.getRes().
     */
    Core core;
    Context context;
    RelativeLayout layoutForm;
    RelativeLayout layoutConfirm;
    ProgressBar busy;
    /**
     * Set only in onCreateOptionsMenu, so it stays null until the menu exists.
     */
    MenuItem itemSent;
    private EditText mOld;
    private EditText mNew;
    private EditText mRipNew;



    /**
     * Replaced with a fresh map on each save; dataPost is kept and its "params" entry is
     * overwritten.
     */
    HashMap<String, Object> params = new HashMap<String, Object>();
    HashMap<String, Object> dataPost = new HashMap<String, Object>();
    /**
     * Holds the running request. save() returns early while it is set, and the Finish callback
     * clears it.
     */
    AsyncTask<String, String, JSONObject> mAsyncTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        context=this;
        core=new Core(context);
        setContentView(core.getRes().getLayoutId("setting_edit_password"));
        // Enables the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        busy =  findViewById(core.getRes().getViewId("busy"));
        layoutConfirm =  findViewById(core.getRes().getViewId("layoutConfirm"));
        layoutForm =  findViewById(core.getRes().getViewId("layoutForm"));

        mOld = (EditText) findViewById(core.getRes().getViewId("oldPassword"));
       mNew = (EditText) findViewById(core.getRes().getViewId("newPassword"));
        mRipNew = (EditText) findViewById(core.getRes().getViewId("ripNewPassword"));
    }

    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * state must be non-null because equals is called on it. Only "default", "busy", "error" and
     * "confirm" change anything; any other string leaves the screen as it is.
     */
    public void showProgress(String state, String message) {
        if (state.equals("default")) {
            if (itemSent!=null) itemSent.setVisible(true);

            busy.setVisibility(View.GONE);
            layoutConfirm.setVisibility(View.GONE);
            layoutForm.setVisibility(View.VISIBLE);

        }
        if (state.equals("busy")) {
            if (itemSent!=null)   itemSent.setVisible(false);

            busy.setVisibility(View.VISIBLE);
            layoutConfirm.setVisibility(View.GONE);
            layoutForm.setVisibility(View.GONE);
        }

        if (state.equals("error")) {
            // message becomes the dialog body. The call below then returns the screen to the form
            // so the user can correct it.
            core.getFunction().dialogAlert("Verifica i dati inseriti",message);
            showProgress("default", null);
        }


        if (state.equals("confirm")) {
            if (itemSent!=null)     itemSent.setVisible(false);
            busy.setVisibility(View.GONE);
            layoutConfirm.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    private void save() {
        if (mAsyncTask != null) {
            return;
        }

        // Reset errors.
        mOld.setError(null);
        mNew.setError(null);
        mRipNew.setError(null);

        // Store the values entered in the form.
        String oldPassword = mOld.getText().toString();
        String newPassword = mNew.getText().toString();
        String newPasswordRip = mRipNew.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check the password lengths.
        if (!isPasswordValid(oldPassword)) {
            mOld.setError(core.getRes().getString("error_invalid_password"));
            focusView = mOld;
            cancel = true;
        }

        if (!isPasswordValid(newPassword)) {
            mNew.setError(core.getRes().getString("error_invalid_password"));
            focusView = mNew;
            cancel = true;
        }

        // This runs even when the new password already failed the length check, so both errors can
        // show at once.
        if (!newPassword.equals(newPasswordRip)) {
            mRipNew.setError("Password non corrispondenti");
            focusView = mRipNew;
            cancel = true;
        }



        if (cancel) {
            // There was an error; don't send the request and focus the last
            // form field with an error.
            focusView.requestFocus();
        } else {

            params = new HashMap<String, Object>();

            // The request carries the user id from core.getU() plus both typed passwords and three
            // boolean flags.
            params.put("id", core.getU().getUserId());
            params.put("oldPassword", oldPassword);
            params.put("newPassword", newPassword);
            params.put("newPasswordRip", newPasswordRip);

            params.put("cancelSession", true);
            params.put("cancelSessionExcludeThisHash", true);
            params.put("notify", true);

            // The server payload wraps everything under the "params" key.
            dataPost.put("params", params);


            View view = this.getCurrentFocus();
            // Hide the keyboard if a view has focus
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // Nothing is sent until the positive button is pressed; "Annulla" passes a null
            // listener and only closes the dialog.
            new AlertDialog.Builder(this).setTitle("Confermi?").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {



                    // Assigning the task here, before any callback runs, is what makes the guard
                    // in save() block a second tap.
                    mAsyncTask = new POST(context, new POST.AsyncResponse() {
                        @Override
                        public void Loading() {
                            showProgress("busy", null);
                        }

                        @Override
                        public void Error(JSONObject response, String type, String message, int code) {

                            // An error of type "noresult" shows no alert; the form comes back
                            // so the user can retry.
                            if (!type.equals("noresult")) {
                                showProgress("error", message);
                            } else {
                                showProgress("default", null);
                            }

                        }

                        @Override
                        public void Finish(JSONObject response) {

                            // Clearing the field here lets a later save() start a new request.
                            mAsyncTask = null;


                        }

                        @Override
                        public void Success(JSONObject response) {

                           // The toast uses the application context because the activity finishes
                           // right after.
                           Toast.makeText(getApplicationContext(), "Password modificata con successo", Toast.LENGTH_LONG).show();
finish();

                        }
                    }, core.getRes().getString("Api") + "put/user-web-password", dataPost).execute();



                }
            }).setNegativeButton("Annulla", null).show();


        }
    }

    private boolean isPasswordValid(String password) {
        // The password needs at least five characters: "abcd" (4) fails and "abcde" (5) passes.
        return password.length() > 4;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(core.getRes().getMenuId("menu_setting"), menu);
        // The save item is found by a view id name, so it must match the id used in
        // onOptionsItemSelected.
        itemSent = menu.findItem(core.getRes().getViewId("action_save"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // After save() this falls through, so the method returns super's result for the save item.
        if (id == core.getRes().getViewId("action_save")) {
            this.save();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
