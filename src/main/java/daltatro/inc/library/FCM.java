/*
 * Registers the device for push messages with the backend and reports the outcome to an Initialize
 * delegate. initialize posts its work to the main looper. That work reads the stored registration
 * id, then either clears it on logout or, on login, fetches a Firebase token when no valid id is
 * stored, and saves the id with the current version code. sendIDToApplication then builds a
 * request from that id, the user, the site cache value and device properties, posts it, and writes
 * the returned translations, site and user into the local database. The delegate gets Busy first,
 * then Success or Error, and Finish is forwarded from the request.
 */
package daltatro.inc.library;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.animation.Animation;

import com.google.firebase.iid.FirebaseInstanceId;

import daltatro.inc.databinding.Core;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FCM {

    private String SENDER_ID;
    /**
     * Defaults to "0"; sendIDToApplication replaces it with the logged-in user's "uid" detail and
     * falls back to "0" when that is null.
     */
    public String idUserLogin = "0";
    Core core;

    // utility variables
    private Context contextCurr;
    private DatabaseHandler dbh;
    private String regid;
    private String androidIdDevice;
    HashMap<String, Object> params;
    HashMap<String, Object> request;
    private Boolean userLoggedIn;
    /**
     * Key of the stored registration id in the default shared preferences; an empty string under
     * it means there is no registration.
     */
    private static final String PROPERTY_REG_ID = "registration_id";
    /**
     * Key of the version code stored beside the id; a mismatch with the running version makes the
     * stored id count as absent.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static final String LOG = "GCM_LOG";
    /**
     * Version code of the installed package, read once at construction and saved with each stored
     * id.
     */
    private final int appVersion;

    private Handler mHandler;
    Animation animScale = null;
    private String action = "login";

    public static final String language = "it";

    ProgressDialog progressDialog;

    /**
     * Callbacks of one registration run: initialize calls Busy synchronously, Success or Error
     * follow the server answer, and Finish is forwarded from the request.
     */
    public interface Initialize{
        void Busy();
        void Finish();
        void Success();
        void Error(int code);
    }
    private Initialize delegate = null;

    /**
     * The context is later cast to Activity, so it must be one; androidIdDevice is sent to the
     * backend as deviceId.
     */
    public FCM(Context context,Initialize delegate){
        this.contextCurr = context;
        this.delegate = delegate;
        core = new Core(contextCurr);
        SENDER_ID = core.getRes().getString("IDGoogleProject");
        appVersion = getAppVersion(contextCurr); /* Codice univoco che cambia ad ogni versione della mia APP*/
        /* Mi serve per originare l'id da spedire ai push mobili del server*/
        androidIdDevice= Settings.Secure.getString(contextCurr.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    /* -----------------------------------------
        Inizializzazione
       ----------------------------------------- */
    public void initialize(final String act){
        // Busy goes out on the calling thread before the posted work runs, so the caller can show
        // progress at once.
        delegate.Busy();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(LOG,"Initialize GCM");
                action = act;
                // Read before the logout branch, so on logout the request still carries the
                // previous id while the preferences are cleared.
                regid = getRegistrationId(contextCurr);
                if (action.equals("logout")) {
                    Log.i(LOG,"GCM : LOGOUT");
                    deleteRegistrationId();
                } else {
                    Log.i(LOG,"GCM : lOGIN");
                    // Empty means no id was stored or it was saved under another version code, so
                    // a fresh token is requested.
                    if (regid.isEmpty()) {
                        Log.i(LOG,"GCM : NEW REG");
                        regid = FirebaseInstanceId.getInstance().getToken();
                    } else {
                        Log.i(LOG,"GCM : UPDATE REG");
                    }
                    // Saves the id with the current version code, so a later login on the same
                    // version takes the update branch.
                    storeRegistrationId(regid);
                }
                // Runs for both login and logout; the action field tells the backend which one it
                // is.
                sendIDToApplication();
            }
        });
    }

    /* -----------------------------------------
       Handling GCM
       ----------------------------------------- */
    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param regId registration ID
     */
    private void storeRegistrationId(String regId) {
        Log.i(LOG,"Salvo regId per la versione APP " + appVersion);
        final SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(contextCurr).edit();
        prefs.putString(PROPERTY_REG_ID, regId);
        prefs.putInt(PROPERTY_APP_VERSION, appVersion);
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // values for the next read.
        prefs.apply();
    }
    /**
     * Azzera regId e versione nelle Shared Preferences
     */
    private void deleteRegistrationId() {
        Log.i(LOG,"Elimino regId per la versione APP " + appVersion);
        final SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(contextCurr).edit();
        prefs.putString(PROPERTY_REG_ID, "");
        // Version 0 together with the empty id makes getRegistrationId report no registration.
        prefs.putInt(PROPERTY_APP_VERSION, 0);
        prefs.apply();
    }

    /**
     * Gets the current registration ID for application on GCM service, if there is one.
     * <p>
     * If result is empty, the registration has failed.
     *
     * @return registration ID, or empty string if there is no existing
     *         registration ID.
     */
    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(LOG, "Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        // The MIN_VALUE default means an id with no saved version counts as absent. Example: an id
        // saved under version 12 while the app is at 13 returns "", and initialize fetches a new
        // token.
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(LOG, "App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // A missing package becomes an unchecked RuntimeException, which in the constructor
            // aborts construction.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private void sendIDToApplication(){
        SharedPreferences sharedPref = contextCurr.getSharedPreferences("service_validation", Context.MODE_PRIVATE);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(contextCurr);
        SharedPreferences.Editor editor = sp.edit();

        Log.i(LOG, "Send to Backend :" + action);

        String OSVersion = System.getProperty("os.version");
        String SDKversion = android.os.Build.VERSION.SDK;
        String device = android.os.Build.DEVICE;
        String model = android.os.Build.MODEL;
        String product = android.os.Build.PRODUCT;

        // Only read when a user is logged in; the id sent in params comes from getUserId instead.
        if(core.getU().isUserLoggedIn()) {
            idUserLogin = core.getDb().getUserDetails().get("uid");
        }
        if(idUserLogin == null) {
            idUserLogin = "0";
        }
        params = new HashMap<>();
        HashMap<String,Object> pulses = new HashMap<>();
        request = new HashMap<>();
        params.put("regId", regid);
        params.put("userId",core.getU().getUserId());
        params.put("action", action);
        // cache is the site object's "cache" integer, with optInt giving 0 when the key is
        // missing, and it is 0 when there is no site object.
        if(core.getU().getObjSite() != null){
            params.put("cache", core.getU().getObjSite().optInt("cache"));
        }else{
            params.put("cache", 0);
        }
        params.put("deviceId", androidIdDevice);
        params.put("deviceOS", OSVersion);
        params.put("deviceSDK", SDKversion);
        params.put("deviceName", device);
        params.put("deviceModel", model);
        params.put("deviceProduct", product);
        

        try {
            // Asks the server for translations under the value of the "get_translations" resource;
            // a JSONException is only logged and leaves "get" out.
            params.put("get",new JSONObject().put("translations", core.getRes().getString("get_translations")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Last notification id, read from the default preferences, or "0" when none was saved.
        params.put("notifyId", sp.getString("idNotify", "0"));

        // All fields travel nested under a single "params" entry.
        request.put("params",params);

        /* Passaggio a singolo parametro.*/
        ((Activity)contextCurr).runOnUiThread(new Runnable() {
            public void run() {
                // Built and started on the UI thread; the URL is the "Api" resource followed by
                // "put/register-app".
                POST asyncTask = new POST(contextCurr, new POST.AsyncResponse()
                {
                    @Override
                    public void Success(JSONObject jo) {
                        DatabaseHandler db = new DatabaseHandler(contextCurr);
                        // A missing "error" flag counts as false. initializeSite runs before any
                        // write, and translations are written only when present.
                        if(!jo.optBoolean("error")) {
                            db.initializeSite();
                            if(jo.optJSONObject("translations") != null){
                                db.setTableTranslations(jo.optJSONObject("translations"));
                            }
                            // The site object is required: if it is absent or setValue fails, the
                            // delegate gets Error(500). The user object is optional, but a failed
                            // write of it also gives 500; a saved site with no user gives Success.
                            if(jo.optJSONObject("site") != null){
                                if(db.setValue("site","obj",jo.optJSONObject("site").toString())){
                                    if(jo.optJSONObject("user") != null){
                                        if(db.setValue("user","obj",jo.optJSONObject("user").toString()))
                                            delegate.Success();
                                        else
                                            delegate.Error(500);
                                    }else{
                                        delegate.Success();
                                    }
                                }else{
                                    delegate.Error(500);
                                }
                            }else{
                                delegate.Error(500);
                            }
                        }else{
                            delegate.Error(500);
                        }
                    }

                    /* Funzione necessaria per l'elaborazione dei dati se errore o no il messaggio */
                    @Override
                    public void Error(JSONObject jo, String error,String errorMessage,int errorCode) {
                        /*
                         * Se ricevo un codice di errore dalle API uso quello.
                         */
                        if(jo != null){
                            if(jo.opt("errorCode")!=null){
                                // A numeric errorCode in the response body overrides the code
                                // passed in by the request.
                                errorCode = jo.optInt("errorCode");
                            }
                        }
                        /*
                         * Non segnalo l'errore "noresult"
                         */

                        if(!error.equals("noresult")){
                            // A "noresult" error is swallowed, so the delegate gets no Error call
                            // for it.
                            delegate.Error(errorCode);
                        }
                    }

                    @Override
                    public void Finish(JSONObject jo) {
                        // Forwarded to the delegate regardless of the response content.
                        delegate.Finish();
                    }

                    @Override
                    public void Loading() {}
                }, core.getRes().getString("Api")+"put/register-app", request);

                asyncTask.execute();
            }
        });
    }
}
