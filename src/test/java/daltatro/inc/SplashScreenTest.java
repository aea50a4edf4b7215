/*
 * Checks the app's start against the backend replacement. A launch stores the site values and
 * translations, registers the device on the server and opens MainActivity. A session the server
 * knows also brings the user's data and the push token. device() reads the server's devices map
 * and fails unless the launch registered exactly one device.
 */
package daltatro.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.AppTest;
import daltatro.inc.library.UserFunctions;
import it.evtevan.miocpm.App;
import it.evtevan.miocpm.MainActivity;

/** J1: the start, from the launcher through put/register-app to the first page. */
public class SplashScreenTest extends AppTest {
    private UserFunctions u;

    @Before
    public void notFirstRun() {
        u = new UserFunctions(RuntimeEnvironment.getApplication());
    }

    @Test
    public void launchStoresSiteAndTranslationsAndOpensTheMainScreen() throws Exception {
        App app = new App().launch();
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("https://www.facebook.com/miocpm", u.siteValue("linkfacebook"));
        assertEquals("+39 0444 123456", u.getTranslations().getString("app_contacts_number"));
        assertFalse(u.isLogged());
        // logged out, the device is registered without a push token
        assertEquals("", device().getString("regId"));
    }

    private JSONObject device() throws Exception {
        JSONObject devices = backend.data.getJSONObject("devices");
        assertEquals(1, devices.length());
        // Takes the only key, whatever name the server gave it.
        return devices.getJSONObject(devices.keys().next());
    }

    @Test
    public void aKnownSessionBringsTheWholeUser() throws Exception {
        loggedInAs(1);
        App app = new App().launch();
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("mario.rossi@example.com", u.getEmail());
        // The login object "clienti" with id 101 is the customer record that the settings tests
        // find under "clienti-101".
        assertEquals("clienti", u.getLoginObject());
        assertEquals(101, u.getLoginObjectId());
        // Logged in, the registered device carries the Firebase token and the user's id.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), device().getString("regId"));
        assertEquals(1, device().getInt("userId"));
    }
}
