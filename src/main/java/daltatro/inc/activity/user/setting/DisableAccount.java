/*
 * Lets the user disable their account by entering their current password and a reason. The save
 * menu item calls save(), which checks that the password is longer than four characters. save()
 * then hides the keyboard and asks for confirmation in a dialog. Only after "yes" does it post
 * "password" and "motivo" to the usersetting controller's "disattiva" action. showProgress
 * switches between the form, the busy spinner and the confirmation layout, and shows or hides the
 * save item. mAsyncTask is non-null from confirmation until the request's Finish callback, and
 * save() ignores calls during that time. On success the user is told and logged out through
 * UserFunctions.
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

import daltatro.inc.library.Function;
import daltatro.inc.library.POST;
import daltatro.inc.library.Res;
import daltatro.inc.library.Route;
import daltatro.inc.library.UserFunctions;

import java.util.HashMap;

import org.json.JSONObject;

public class DisableAccount extends AppCompatActivity {

    Context context;
    /**
     * Rebuilt on every confirmed attempt, so values from an earlier try are never sent.
     */
    HashMap<String, Object> params = new HashMap<>();
    /**
     * Set only in onCreateOptionsMenu, so it can still be null when showProgress runs; each use
     * checks for this.
     */
    MenuItem itemSent;
    RelativeLayout layoutForm, layoutConfirm;
    ProgressBar busy;
    UserFunctions userFunctions;


    Route route;
    Function function;
    Res res;

    /**
     * Non-null while a disable request is in flight; it is assigned in the dialog's yes handler
     * and cleared in Finish.
     */
    AsyncTask<String, String, JSONObject> mAsyncTask = null;
    JSONObject data = new JSONObject();

    private EditText mOld;
    private EditText mMotivo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        route = new Route(context);
        function = new Function(context);
        userFunctions = new UserFunctions(context);
        res = new Res(context);
        setContentView(res.getLayoutId("setting_disable_account"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        busy = (ProgressBar) findViewById(res.getViewId("busy"));

        layoutConfirm = (RelativeLayout) findViewById(res.getViewId("layoutConfirm"));
        layoutForm = (RelativeLayout) findViewById(res.getViewId("layoutForm"));


        mOld = (EditText) findViewById(res.getViewId("oldPassword"));
        mMotivo = (EditText) findViewById(res.getViewId("motivo"));


    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Each flag is tested separately. "default" shows the form and the save item, "busy" shows
     * only the spinner, and "confirm" shows the confirmation layout. "error" shows msg as a toast
     * and then falls back to "default". Any other flag changes nothing, and msg is used only for
     * "error".
     */
    public void showProgress(String flag, String msg) {

        if (flag.equals("default")) {
            if (this.itemSent != null) itemSent.setVisible(true);
            busy.setVisibility(View.GONE);
            layoutConfirm.setVisibility(View.GONE);
            layoutForm.setVisibility(View.VISIBLE);

        }
        if (flag.equals("busy")) {
            if (this.itemSent != null) itemSent.setVisible(false);
            busy.setVisibility(View.VISIBLE);
            layoutConfirm.setVisibility(View.GONE);
            layoutForm.setVisibility(View.GONE);
        }

        if (flag.equals("error")) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            showProgress("default", null);
        }

        if (flag.equals("confirm")) {
            if (this.itemSent != null) itemSent.setVisible(false);
            busy.setVisibility(View.GONE);
            layoutConfirm.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }



    private void save() {
        // Stops a second request while the previous one has not yet reached Finish.
        if (mAsyncTask != null) {
            return;
        }


        // Reset errors.
        mOld.setError(null);
        // Store values at the time of the attempt.
        String oldPassword = mOld.getText().toString();
        String motivo = mMotivo.getText().toString();
        View focusView = null;
        boolean cancel = false;

            // Check for a valid password.
            if (!isPasswordValid(oldPassword)) {
                mOld.setError(res.getString("error_invalid_password"));
                focusView = mOld;
                cancel = true;
            }


        // focusView is set whenever cancel is true, so requestFocus cannot be called on null.
        if (cancel) {
            // There was an error; focus the form field with the error.
            focusView.requestFocus();
        } else {
            // Ask for confirmation, then send the disable request.
            params = new HashMap<>();
            params.put("password",oldPassword);
            params.put("motivo",motivo);


            // Hides the soft keyboard before the dialog appears. getCurrentFocus returns null when
            // no view has focus, and then there is nothing to hide.
            View v = getCurrentFocus();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            // Nothing is sent until the user confirms. "Annulla" has no listener, so it only
            // dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("Vuoi veramente disattivare il tuo account? Tutte le tue informazioni saranno cancellate")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The value returned by execute() is stored, so the guard in save()
                            // sees the running request.
                            mAsyncTask =  new POST(
                                            context,
                                            new POST.AsyncResponse() {
                                                @Override
                                                public void Loading() {
                                                    showProgress("busy", null);
                                                }
                                                @Override
                                                public void Success(JSONObject result) {
                                                    Toast.makeText(getApplicationContext(), "Account eliminato con successo", Toast.LENGTH_LONG).show();
                                                    // The logout follows the toast, so the message is
                                                    // shown before the session is cleared.
                                                    userFunctions.logout();
                                                }
                                                @Override
                                                public void Error(JSONObject result, String type, String message, int status) {
                                                    // Errors of type "noresult" are passed over without
                                                    // a toast or a return to the form; all other errors
                                                    // show the server message.
                                                    if (!type.equals("noresult")) {
                                                        showProgress("error", message);
                                                    }
                                                }
                                                @Override
                                                public void Finish(JSONObject result) {
                                                    // Clearing the guard lets a later save() start a new
                                                    // request.
                                                    mAsyncTask = null;
                                                }
                                            }
                                            , res.getString("ROOT") + res.getString("URLJSON") + "usersetting/controller.php?action=disattiva", params)
                                            .execute();
                        }
                    })
                    .setNegativeButton("Annulla", null)
                    .show();

        }


    }


    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    private boolean isPasswordValid(String password) {
        // Counts characters only: any string longer than four passes.
        return password.length() > 4;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(res.getMenuId("menu_setting"), menu);
        // Stores the save item so showProgress can hide it while busy or confirming.
        this.itemSent = menu.findItem(res.getViewId("action_save"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == res.getViewId("action_save")) {
            save();

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
