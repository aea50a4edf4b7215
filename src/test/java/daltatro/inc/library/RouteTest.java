/*
 * Checks how Function turns page names into class names and how Route starts an activity from one,
 * or reports a page it cannot load, working from a plain Robolectric activity.
 */
package daltatro.inc.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import daltatro.inc.SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pageNamesBecomeClassNames() {
        Function function = new Function(activity);
        // A short name, with or without dots, gets the it.evtevan.miocpm package in front. The
        // daltatro.inc name is kept whole.
        assertEquals("it.evtevan.miocpm.MainActivity", function.formatClassName("MainActivity"));
        assertEquals("it.evtevan.miocpm.user.setting.editInfo", function.formatClassName("user.setting.editInfo"));
        assertEquals("daltatro.inc.activity.user.setting.EditEmail", function.formatClassName("daltatro.inc.activity.user.setting.EditEmail"));
    }

    @Test
    public void goToStartsTheClassWithDataAndOptions() throws Exception {
        new DatabaseHandler(activity).initialize();
        // The data object travels as its JSON string in the "data" extra. With no options given,
        // "options" holds "{}".
        new Route(activity).goTo("daltatro.inc.SplashScreen", new JSONObject().put("id", 3));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"id\":3}", started.getStringExtra("data"));
        assertEquals("{}", started.getStringExtra("options"));
    }

    @Test
    public void anUnknownPageStartsNothingAndSaysSo() {
        new DatabaseHandler(activity).initialize();
        Route route = new Route(activity);
        // getClass gives null for a name with no class. goTo then starts nothing and shows an
        // AlertDialog whose message begins "Impossibile caricare la pagina".
        assertNull(route.getClass("NoSuchPage"));
        route.goTo("NoSuchPage");
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Impossibile caricare la pagina"));
    }
}
