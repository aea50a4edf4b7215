/*
 * Bundles helpers built on one Context. It resolves page names to classes, checks the network and
 * permissions, shows dialogs, and launches outside activities through start. The constructor
 * builds Res and UserFunctions, which the other methods read for resource strings and site and
 * user data. The update check compares the site's versionAndroid with the build's VERSION_CODE,
 * and goToFromNotify hands notification routes to Route.
 */
package daltatro.inc.library;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Patterns;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers: page names to classes, connection and permission checks, dialogs, and the
 * intents that leave the app (links, phone, maps, share, store, bug report).
 */
public class Function {
    Context context;
    Res res;
    public UserFunctions userFunctions;
    /**
     * Stays "0" when nobody is logged in.
     */
    public String idUserLogin = "0";

    public Function(Context context) {
        this.context = context;
        res = new Res(context);
        userFunctions = new UserFunctions(context);
        // The logged user's id is read once, here, from the user table. A later login or logout
        // does not change it.
        if (userFunctions.isUserLoggedIn()) {
            idUserLogin = new DatabaseHandler(context).getUserDetails().get("id");
        }
    }

    /**
     * Names holding "daltatro.inc" are already complete; the others live in the app package.
     */
    public String formatClassName(String page) {
        // The match ignores case, so "Daltatro.Inc.activity.Login" is kept as is, while "Login"
        // becomes the "packages" string plus ".Login".
        if (page.toLowerCase().contains("daltatro.inc")) {
            return page;
        }
        return res.getString("packages") + "." + page;
    }

    public boolean classExist(String className) {
        try {
            // Class.forName also initialises the class it finds; a name not on the classpath gives
            // false.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public void sendError(String msg) {
        Log.e("sendError", msg);
    }

    public boolean checkConnection(boolean showAlert) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected && showAlert) {
            dialogAlert("Nessuna connessione", "Controlla la connessione a internet e riprova.");
        }
        return connected;
    }

    public boolean isUserLoggedIn() {
        return userFunctions.isLogged();
    }

    public void restartApp() {
        userFunctions.restartApp();
    }

    public String getString(JSONObject o, String key) {
        return o.optString(key);
    }

    public String getLanguage() {
        // Falls back to "it" when no language is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("language", "it");
    }

    public boolean canAccessLocation() {
        // Either location permission is enough, since coarse alone still gives a rough position.
        return granted(android.Manifest.permission.ACCESS_FINE_LOCATION) || granted(android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public boolean canAccessStorage() {
        // Storage needs both permissions, the same pair CheckPermission requests.
        return granted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && granted(android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Follows a notification route: a url opens outside, an activity is routed by name, an object
     * opens its detail page. From the splash the main screen is opened first, so back leads there.
     */
    public void goToFromNotify(JSONObject route, boolean fromSplash) throws JSONException {
        Route r = new Route(context);
        if (fromSplash) {
            r.goTo("MainActivity");
        }
        JSONObject object = route.optJSONObject("object");
        // The first non-empty key wins, in the order url, activity, object. An object also needs
        // both type and id, and a route with none of these opens nothing beyond MainActivity from
        // the splash.
        if (!route.optString("url").isEmpty()) {
            goToUrl(route.getString("url"));
        } else if (!route.optString("activity").isEmpty()) {
            r.goTo(route.getString("activity"), route.optJSONObject("data"));
        } else if (object != null && !object.optString("type").isEmpty() && !object.optString("id").isEmpty()) {
            r.goTo("object", object);
        }
    }

    public void initializeNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26); earlier versions need none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String id = res.getString("notification_channel_id");
        // An existing channel is left alone, so a later change to the ringtone preference does not
        // reach it.
        if (manager.getNotificationChannel(id) != null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(id, res.getString("notification_channel_name"), NotificationManager.IMPORTANCE_HIGH);
        channel.setLightColor(res.getColor("colorPrimary"));
        channel.enableLights(true);
        channel.enableVibration(true);
        // The sound comes from the "notifications_ringtone" preference and defaults to the system
        // notification sound URI.
        channel.setSound(Uri.parse(PreferenceManager.getDefaultSharedPreferences(context).getString("notifications_ringtone", "content://settings/system/notification_sound")),
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        manager.createNotificationChannel(channel);
    }

    public void dialogAlert(String title, String msg) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton("OK", null).show();
    }

    public void segnalaBug() {
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_SUBJECT, "Segnalazione bug " + res.getString("app_name"));
        // The body starts with two blank lines, so the user writes above the device and build
        // details.
        i.putExtra(Intent.EXTRA_TEXT, "\n\n" + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + ", app " + res.getBuildConfig("VERSION_CODE"));
        start(Intent.createChooser(i, "Segnala un bug"));
    }

    public boolean checkEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The site's versionAndroid is the newest version code in the store.
     */
    public boolean checkNewVersionApp() {
        JSONObject site = userFunctions.getObjSite();
        Object code = res.getBuildConfig("VERSION_CODE");
        // Missing site data or a missing VERSION_CODE means no update, and a missing
        // versionAndroid reads as 0. For example, versionAndroid 12 against VERSION_CODE 10 gives
        // true.
        return site != null && code != null && site.optInt("versionAndroid") > (Integer) code;
    }

    public void dialogCheckNewVersion() {
        if (!checkNewVersionApp()) {
            return;
        }
        new AlertDialog.Builder(context).setTitle("Nuova versione")
                .setMessage("È disponibile una nuova versione dell'app, vuoi aggiornarla?")
                .setPositiveButton("Aggiorna", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToUpdateApp();
                    }
                })
                .setNegativeButton(res.getString("annulla"), null).show();
    }

    public void goToUpdateApp() {
        String link = userFunctions.siteValue("appAndroid");
        goToUrl(link.isEmpty() ? "market://details?id=" + context.getPackageName() : link);
    }

    public void goToFacebook(String url) {
        goToUrl(url);
    }

    public void goToInstagram(String url) {
        goToUrl(url);
    }

    public void goToTel(String number) {
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public void goToMaps(String lat, String lng) {
        // daddr sets the destination, so the maps app opens with directions to lat,lng.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + lat + "," + lng)));
    }

    public void goToUrl(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void share(JSONObject item) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, item.optString("name"));
        // trim drops the newline when name or url is empty; for example, name "Shop" with no url
        // gives "Shop".
        i.putExtra(Intent.EXTRA_TEXT, (item.optString("name") + "\n" + item.optString("url")).trim());
        start(Intent.createChooser(i, "Condividi"));
    }

    /**
     * txtOpen, then one line per entry of data: "day: hours".
     */
    public CharSequence objectGetOpeningTxt(JSONObject opening) {
        StringBuilder txt = new StringBuilder(opening.optString("txtOpen"));
        JSONArray days = opening.optJSONArray("data");
        // A missing data array leaves only txtOpen, and entries that are not objects are skipped.
        for (int i = 0; days != null && i < days.length(); i++) {
            JSONObject day = days.optJSONObject(i);
            if (day == null) {
                continue;
            }
            // A newline goes in only when text already precedes it. For example, txtOpen "Orari"
            // plus one day {Mon, 9-18} gives "Orari\nMon: 9-18", and an empty txtOpen gives "Mon:
            // 9-18" with no leading blank line.
            if (txt.length() > 0) {
                txt.append("\n");
            }
            txt.append(day.optString("day")).append(": ").append(day.optString("hours"));
        }
        return txt.toString();
    }

    public boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private void start(Intent i) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(i);
        } catch (android.content.ActivityNotFoundException e) {
            // When no installed app handles the intent, the call only logs and returns.
            e.printStackTrace();
        }
    }
}
