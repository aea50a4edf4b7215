package it.evtevan.miocpm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;

import backend.AppTest;

/**
 * The start command (README): starts the backend replacement, launches the app from its launcher
 * activity in Robolectric, follows it to the page it opens and saves each screen under
 * target/screens/. -Djourney="step,step,..." then acts as a user would, one step at a time:
 * tap:<id>, text:<text> (the view showing it), type:<id>=<text>, menu:<id> (options menu),
 * drawer:<id> (drawer menu), row:<list id>=<n>, pull:<id> (pull to refresh), pref:<key> (preference),
 * dialog:ok|cancel, permission:grant|deny (the system's permission dialog), back, open:<url> (a link
 * from the user's mail); each step's screens are saved too. The device has a last known position, in
 * Schio.
 */
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp extends AppTest {
    @Test
    public void start() {
        firstRun(true);
        hasAPosition();
        App app = new App(new File("target/screens"), System.out).launch().screenshot();
        for (String step : System.getProperty("journey", "").split(",")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            app.say("> " + step);
            String[] kv = step.split(":", 2);
            switch (kv[0]) {
                case "tap":
                    app.tap(kv[1]);
                    break;
                case "text":
                    app.tapText(kv[1]);
                    break;
                case "type":
                    app.type(kv[1].substring(0, kv[1].indexOf('=')), kv[1].substring(kv[1].indexOf('=') + 1));
                    break;
                case "menu":
                    app.menu(kv[1]);
                    break;
                case "drawer":
                    app.drawer(kv[1]);
                    break;
                case "row":
                    app.row(kv[1].substring(0, kv[1].indexOf('=')), Integer.parseInt(kv[1].substring(kv[1].indexOf('=') + 1)));
                    break;
                case "pull":
                    app.pull(kv[1]);
                    break;
                case "pref":
                    app.pref(kv[1]);
                    break;
                case "dialog":
                    app.dialog(kv[1].equals("ok") ? -1 : -2);
                    break;
                case "permission":
                    app.permission(kv[1].equals("grant"));
                    break;
                case "back":
                    app.back();
                    break;
                case "open":
                    app.browse(kv[1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            app.screenshot();
        }
    }

    /** The device's GPS is on and has a last known fix, in Schio, as a phone that has been used has one. */
    private static void hasAPosition() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.714);
        here.setLongitude(11.359);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager location = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }
}
