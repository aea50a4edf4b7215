/*
 * Checks the Menu tab's drawer, read from the nav_menu NavigationView. Logged out, it offers
 * sign-in and has no logout item; logged in as user 1, the reverse holds and the profile items
 * show. A second test taps each drawer item and compares the activity or link it starts.
 */
package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import backend.AppTest;

/** J11: the Menu tab's drawer by login state, and what its items do. */
public class MenuTest extends AppTest {

    private static Menu drawer(App app) {
        return ((NavigationView) app.view("nav_menu")).getMenu();
    }

    @Test
    public void theDrawerShowsTheLoggedInItemsOnlyWhenLoggedIn() throws Exception {
        Menu menu = drawer(new App().launch().tap("action_menu"));
        assertTrue(menu.findItem(R.id.nav_signin).isVisible());
        // Logged out, the logout item is absent from the menu entirely, so findItem returns null.
        assertNull(menu.findItem(R.id.nav_logout));
        // No newer version is set in this test, so the update item stays hidden.
        assertFalse(menu.findItem(R.id.nav_updateapp).isVisible());
        assertFalse(menu.findItem(R.id.nav_reset).isVisible());

        loggedInAs(1);
        menu = drawer(new App().launch().tap("action_menu"));
        assertNull(menu.findItem(R.id.nav_signin));
        assertTrue(menu.findItem(R.id.nav_logout).isVisible());
        assertTrue(menu.findItem(R.id.nav_ediinfo).isVisible());
    }

    @Test
    public void eachItemDoesWhatItSays() throws Exception {
        // A newer server version makes the update item usable. It also makes launch open the
        // update dialog, which is dismissed with its negative button before the menu is used.
        backend.data.getJSONObject("site").put("versionAndroid", 2);
        loggedInAs(1);
        App app = new App().launch();
        app.dialog(DialogInterface.BUTTON_NEGATIVE);
        app.tap("action_menu");
        assertEquals("daltatro.inc.activity.user.Settings {}", Started.describe(Started.byDrawer(app, "nav_setting")));
        assertEquals("daltatro.inc.activity.user.setting.EditCustomers {}", Started.describe(Started.byDrawer(app, "nav_ediinfo")));
        assertEquals("daltatro.inc.activity.user.setting.editPassword {}", Started.describe(Started.byDrawer(app, "nav_password")));
        String store = "android.intent.action.VIEW https://play.google.com/store/apps/details?id=it.evtevan.miocpm";
        // Both rating and updating open the same store page.
        assertEquals(store, Started.describe(Started.byDrawer(app, "nav_ratingapp")));
        assertEquals(store, Started.describe(Started.byDrawer(app, "nav_updateapp")));
        // The bug report wraps a SENDTO mailto intent in a chooser; only the prefix is compared.
        assertTrue(Started.describe(Started.byDrawer(app, "nav_segnalabug")).startsWith("android.intent.action.CHOOSER Intent { act=android.intent.action.SENDTO dat=mailto:"));
    }
}
