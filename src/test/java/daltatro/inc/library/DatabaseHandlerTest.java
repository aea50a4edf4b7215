package daltatro.inc.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import daltatro.inc.SplashScreen;
import daltatro.inc.databinding.Core;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initializeCreatesTheTablesAndNothingIsStored() {
        DatabaseHandler db = new DatabaseHandler(app);
        db.initialize();
        for (String table : new String[]{"site", "location", "translations", "user"}) assertTrue(table, db.isTableExists(table));
        UserFunctions u = new UserFunctions(app);
        assertFalse(u.isLogged());
        assertEquals("", u.getId());
        assertNull(u.getObjSite());
        assertNull(u.getTranslations());
    }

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

    @Test
    public void siteUserAndTranslationsReadBackThroughUserFunctionsAndCore() throws Exception {
        DatabaseHandler db = new DatabaseHandler(app);
        db.initialize();
        db.initializeSite();
        db.getWritableDatabase().execSQL("INSERT INTO user (id, hash) VALUES (1, 'h')");
        assertTrue(db.setValue("site", "obj", new JSONObject().put("linkfacebook", "https://fb")
                .put("home", new JSONObject().put("slideTimeout", 5)).toString()));
        assertTrue(db.setValue("user", "obj", new JSONObject().put("email", "m@example.com").put("emailVerify", false)
                .put("obj", new JSONObject().put("type", "clienti").put("id", 101)).toString()));
        db.setTableTranslations(new JSONObject().put("hello", "Ciao"));

        UserFunctions u = new UserFunctions(app);
        assertEquals("https://fb", u.siteValue("linkfacebook"));
        assertEquals(5, u.getHome().getInt("slideTimeout"));
        assertEquals("m@example.com", u.getEmail());
        assertFalse(u.getEmailVerified());
        assertEquals("clienti", u.getLoginObject());
        assertEquals(101, u.getLoginObjectId());

        Core core = new Core(app);
        assertTrue(core.getLogged());
        assertEquals("Ciao", core.text("hello"));
        assertEquals("", core.text("missing"));
        assertEquals("https://fb", core.getSite().getString("linkfacebook"));
    }
}
