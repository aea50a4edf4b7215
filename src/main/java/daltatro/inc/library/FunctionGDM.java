package daltatro.inc.library;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Same token flow as FCM, but with no caller callbacks. It commits preferences synchronously and
 * posts flat parameters to PushReg.php.
 */
public class FunctionGDM extends AppCompatActivity{
    String SENDER_ID;
    public String idUserLogin = "0";

    // utility variables
    Context contextCurr;
    UserFunctions userFunctions;
    Res res;
    DatabaseHandler db;
    private DatabaseHandler dbh;
    String regid;
    String androidIdDevice;
    HashMap<String,Object> params;
    Boolean userLoggedIn;
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static final String LOG = "GCM_LOG";
    private final int appVersion;

    private Handler mHandler;
    public static final String language = "it";
    Animation animScale = null;
    private String action = "login";

    ProgressDialog progressDialog;

    public FunctionGDM(Context c){
        this.contextCurr = c;
        userFunctions = new UserFunctions(contextCurr);
        res = new Res(contextCurr);
        SENDER_ID = res.getString("IDGoogleProject");
        userLoggedIn = userFunctions.isUserLoggedIn();

        appVersion = getAppVersion(contextCurr); /* Codice univoco che cambia ad ogni versione della mia APP*/
        /* Mi serve per originare l'id da spedire ai push mobili del server*/
        androidIdDevice= Settings.Secure.getString(contextCurr.getContentResolver(), Settings.Secure.ANDROID_ID);

        db = new DatabaseHandler(contextCurr);
        // The user id is read once, here. A later login or logout does not change it.
        if(userLoggedIn){
            idUserLogin = db.getUserDetails().get("id");
        }
    }
    /* -----------------------------------------
        Inizializzazione
       ----------------------------------------- */
    public void initialize(final String act){
        // Posted to the main looper, so the work runs after initialize returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(LOG,"Initialize GCM");
                action = act;
                regid = getRegistrationId(contextCurr);
                // Logout clears the stored token but still sends the one read just before.
                if (action.equals("logout")) {
                    Log.i(LOG,"GCM : LOGOUT");
                    deleteRegistrationId();
                } else {
                    Log.i(LOG,"GCM : lOGIN");
                    if (regid.isEmpty()) {
                        Log.i(LOG,"GCM : NEW REG");
                        regid = FirebaseInstanceId.getInstance().getToken();
                    } else {
                        Log.i(LOG,"GCM : UPDATE REG");
                    }
                    storeRegistrationId(regid);
                }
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
        // commit finishes the write before sendIDToApplication runs.
        prefs.commit();
    }
    /**
     * Azzera regId e versione nelle Shared Preferences
     */
    private void deleteRegistrationId() {
        Log.i(LOG,"Elimino regId per la versione APP " + appVersion);
        final SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(contextCurr).edit();
        prefs.putString(PROPERTY_REG_ID, "");
        prefs.putInt(PROPERTY_APP_VERSION, 0);
        prefs.commit();
    }

    /**
     * Gets the current registration ID for application on GCM service, if there is one.
     * <p>
     * If result is empty, the registration has failed.
     *
     * @return registration ID, or empty string if there is no existing
     *         registration ID.
     */
    public String getRegistrationId(Context context) {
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
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public void sendIDToApplication(){
        SharedPreferences sharedPref = contextCurr.getSharedPreferences("service_validation", Context.MODE_PRIVATE);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(contextCurr);
        SharedPreferences.Editor editor = sp.edit();

        Log.i(LOG, "Send to Backend :" + action);

        String OSVersion = System.getProperty("os.version");
        String SDKversion = android.os.Build.VERSION.SDK;
        String device = android.os.Build.DEVICE;
        String model = android.os.Build.MODEL;
        String product = android.os.Build.PRODUCT;

        // getUserDetails can yield a null id, and "0" is sent in that case.
        if(idUserLogin == null) {
            idUserLogin = "0";
        }
        params = new HashMap<>();
        // Flat map with its own key names (regid, userIdReg, androidIdDevice), not nested under
        // "params" as in FCM.
        params.put("regid", regid);
        params.put("userIdReg", idUserLogin);
        params.put("action", action);
        params.put("androidIdDevice", androidIdDevice);
        params.put("deviceOS", OSVersion);
        params.put("deviceSDK", SDKversion);
        params.put("deviceName", device);
        params.put("deviceModel", model);
        params.put("deviceProduct", product);

        // The object type is fixed, and its id comes from the "keyID" resource.
        params.put("object", "attivita");
        params.put("objectId", res.getString("keyID"));

        params.put("idNotify", sp.getString("idNotify", "0"));

        runOnUiThread(new Runnable() {
            public void run() {
                POST asyncTask = new POST(contextCurr, new POST.AsyncResponse()
                {

                    @Override
                    public void Loading() {
                        /*
                         * Quando posto dati al server
                         */
                    }
                    @Override
                    public void Success(JSONObject jo) {
                        // The user object goes to the "user" table. The site table is initialized
                        // before its write.
                        if(jo.optJSONObject("user") != null) {
                            Log.e("JSONUSER",jo.optJSONObject("user").toString());
                            db.updateValue("user", "obj", jo.optJSONObject("user").toString());
                        }
                        if(jo.optJSONObject("site") != null){
                            db.initializeSite();
                            db.updateValue("site", "obj", jo.optJSONObject("site").toString());
                        }
                    }

                    /* Funzione necessaria per l'elaborazione dei dati se errore o no il messaggio */
                    @Override
                    public void Error(JSONObject jo, String error,String errorMessage,int errorCode) {
                    }

                    @Override
                    public void Finish(JSONObject jo) {
                    }
                }, res.getString("ROOT") + res.getString("URLJSON") + "PushReg.php", params);

                asyncTask.execute();
            }
        });
    }

    public String getRegId() {
        return "33";
    }
}
