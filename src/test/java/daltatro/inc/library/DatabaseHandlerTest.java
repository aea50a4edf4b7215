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
        u.login(new JSONObject().put("id", 7).put("email", "x@example.com"), "hash-7");
        assertTrue(u.isLogged());
        assertEquals("7", u.getId());
        assertEquals(7, u.getUserId());
        assertEquals("hash-7", u.getHash());
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        u.logout();
        assertFalse(u.isLogged());
    }
}
