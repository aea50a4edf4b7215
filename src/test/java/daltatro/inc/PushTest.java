/*
 * Checks push handling and page logging against the backend replacement. A push test builds the
 * server's message for user 1 with Push.messages and copies its string pairs into a Firebase
 * messaging intent. It then runs FirebaseReceiver on that intent and reads every notification the
 * system holds. A tap's saved intent is fed to a fresh App start to follow the routing. The last
 * test instead turns on the seeded site's routeAppSaved flag and reads the visits the app posts.
 */
package daltatro.inc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.AppTest;
import backend.Push;
import it.evtevan.miocpm.App;
import it.evtevan.miocpm.MainActivity;
import it.evtevan.miocpm.MovimentiActivity;

/** J31 push notifications and J32 the route log. */
public class PushTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();


    /**
     * The server's messages for user 1, each with a title, a text and a routing object naming
     * MovimentiActivity; the 7 comes back as the idNotify preference in the first test.
     */
    private List<Map<String, String>> messagesForMario() throws Exception {
        return Push.messages(backend, 1, 7, "Movimenti aggiornati", "Hai nuovi punti", new JSONObject().put("activity", "MovimentiActivity"));
    }

    /**
     * Runs FirebaseReceiver as the system would on a Firebase message: every key and value becomes
     * a string extra of a MESSAGING_EVENT intent, and the service is created and given one start
     * command.
     */
    private List<Notification> deliver(Map<String, String> data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (Map.Entry<String, String> e : data.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        Robolectric.buildService(FirebaseReceiver.class, intent).create().startCommand(0, 1);
        // The list holds all notifications posted so far in the test, not just this delivery's, so
        // a count of 0 means none was ever posted.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aMessageForThisDeviceNotifiesAndItsTapOpensTheRoutedPage() throws Exception {
        loggedInAs(1);
        new App().launch();
        List<Map<String, String>> messages = messagesForMario();
        assertEquals(1, messages.size());
        List<Notification> shown = deliver(messages.get(0));
        assertEquals(1, shown.size());
        assertEquals("Movimenti aggiornati", shadowOf(shown.get(0)).getContentTitle().toString());
        // The notification's PendingIntent carries the routing JSON as the "routing" extra; its
        // saved intent is what a tap would start.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("{\"activity\":\"MovimentiActivity\"}", tap.getStringExtra("routing"));

        // Started with that intent, the app goes through its start to the routed page, with
        // MainActivity started just before it, and keeps the message's id as idNotify.
        App app = new App().start(tap);
        assertEquals(MovimentiActivity.class, app.current().getClass());
        assertEquals(".MainActivity", app.started.get(app.started.size() - 2));
        assertEquals("7", PreferenceManager.getDefaultSharedPreferences(context).getString("idNotify", ""));
    }

    @Test
    public void aMessageWithoutANotificationIdStillNotifies() throws Exception {
        loggedInAs(1);
        new App().launch();
        Map<String, String> message = messagesForMario().get(0);
        // With no idNotifica key the receiver must still post.
        message.remove("idNotifica");
        assertEquals(1, deliver(message).size());
    }

    @Test
    public void messagesForAnotherTokenOrWithNotificationsOffOrLoggedOutShowNothing() throws Exception {
        loggedInAs(1);
        new App().launch();
        Map<String, String> message = messagesForMario().get(0);
        // A message whose regIdDB names another token is not for this device.
        message.put("regIdDB", "another-device");
        assertEquals(0, deliver(message).size());

        // A fresh message brings back this device's regIdDB, so only the notifications preference
        // differs now.
        message = messagesForMario().get(0);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("notifications", false).commit();
        assertEquals(0, deliver(message).size());

        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("notifications", true).commit();
        // Emptying the stored user table logs out while notifications are back on.
        new daltatro.inc.library.DatabaseHandler(context).resetTable();
        assertEquals(0, deliver(message).size());
    }

    @Test
    public void pagesOpenedAreLoggedOnlyWhenTheSiteAsks() throws Exception {
        // Logged out, and with the seeded site not asking for it, opening pages posts no visit.
        new App().launch();
        assertEquals(0, backend.data.getJSONArray("visits").length());

        // The flag changes the server's site data, so it takes effect only from the next launch,
        // which fetches it.
        backend.data.getJSONObject("site").put("routeAppSaved", true);
        loggedInAs(1);
        App app = new App().launch();
        assertEquals(MainActivity.class, app.current().getClass());
        // The first visit is the move from SplashScreen to MainActivity, with the full class name,
        // its simple name and the user id.
        JSONObject visit = backend.data.getJSONArray("visits").getJSONObject(0);
        assertEquals("it.evtevan.miocpm.MainActivity", visit.getString("url"));
        assertEquals("MainActivity", visit.getString("urlVal"));
        assertEquals("SplashScreen", visit.getString("referer"));
        assertEquals(1, visit.getInt("userId"));
    }
}
