/*
 * Checks the local store behind UserFunctions, without the backend replacement. A login writes the
 * user's id and hash and restarts at SplashScreen. An older login table with a uid column is
 * carried over by initialize(), and the push token is stored with the user. Each test builds its
 * own DatabaseHandler on the test application and runs initialize() before UserFunctions reads it.
 */
package daltatro.inc.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import daltatro.inc.SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginStoresIdAndHashAndRestartsTheApp() throws Exception {
        new DatabaseHandler(app).initialize();
        UserFunctions u = new UserFunctions(app);
        // login also starts SplashScreen, so the stored user is picked up by a fresh start.
        u.login(new JSONObject().put("id", 7).put("email", "x@example.com"), "hash-7");
        assertTrue(u.isLogged());
        // getId gives the id as text, getUserId as a number.
        assertEquals("7", u.getId());
        assertEquals(7, u.getUserId());
        assertEquals("hash-7", u.getHash());
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        u.logout();
        assertFalse(u.isLogged());
    }

    @Test
    public void aLegacyLoginIsCarriedOverWithItsUid() throws Exception {
        DatabaseHandler db = new DatabaseHandler(app);
        // The older table keeps the user's id in uid, as text; initialize() finds it there and
        // carries it into the current store.
        db.getWritableDatabase().execSQL("CREATE TABLE login (id INTEGER PRIMARY KEY, name TEXT, email TEXT, uid TEXT, avatar TEXT, regid TEXT, created_at TEXT)");
        db.getWritableDatabase().execSQL("INSERT INTO login (name, email, uid) VALUES (?, ?, ?)", new Object[]{"Mario", "mario.rossi@example.com", "12"});
        db.initialize();
        assertEquals("12", new UserFunctions(app).getId());
    }

    @Test
    public void thePushIdIsStoredWithTheUser() throws Exception {
        DatabaseHandler db = new DatabaseHandler(app);
        db.initialize();
        new UserFunctions(app).login(new JSONObject().put("id", 7), "hash-7");
        // The token goes on the logged-in user's row and is read back as keyPush.
        db.updateRegIdPush("token-7");
        assertEquals("token-7", db.getUserDetails().get("keyPush"));
    }
}
