/*
 * Checks MainActivity's bottom navigation. Each tab item swaps the fragment in the main container;
 * back from another tab returns to Home, and back from Home finishes the activity. A recreated
 * activity must keep its checked tab and fragment. The unread badge shows user 1's count and goes
 * away once the notifications tab is opened.
 */
package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.AppTest;
import daltatro.inc.fragments.Notifications;
import it.evtevan.miocpm.fragment.Contacts;
import it.evtevan.miocpm.fragment.Home;
import it.evtevan.miocpm.fragment.Menu;

/** J7: the bottom navigation and the unread badge. */
public class MainActivityTest extends AppTest {

    private static Fragment shown(MainActivity main) {
        // Returns null when the container holds no fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static int checked(MainActivity main) {
        // The selected item id equals the tab's menu id, so it compares directly with
        // R.id.action_* values.
        return ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId();
    }

    @Test
    public void eachTabShowsItsFragmentAndBackReturnsToTheFirst() {
        App app = new App().launch();
        MainActivity main = (MainActivity) app.current();
        assertTrue(shown(main) instanceof Home);
        app.tap("action_contacts");
        assertTrue(shown(main) instanceof Contacts);
        app.tap("action_menu");
        assertTrue(shown(main) instanceof Menu);
        app.tap("action_notification");
        assertTrue(shown(main) instanceof Notifications);
        assertEquals(R.id.action_notification, checked(main));
        // Back from a non-Home tab returns to Home and checks action_home again instead of leaving
        // the screen.
        app.back();
        assertTrue(shown(main) instanceof Home);
        assertEquals(R.id.action_home, checked(main));
        // From Home there is no tab to go back to, so back finishes the activity.
        app.back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedScreenKeepsItsTabChecked() {
        new App().launch();
        // A second MainActivity is built through its controller so that recreate can be driven on
        // it directly.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.action_contacts).performClick();
        idle();
        // recreate runs a full destroy and create with saved state, so the checks below show that
        // the tab and fragment survive it.
        screen.recreate();
        idle();
        assertTrue(shown(screen.get()) instanceof Contacts);
        assertEquals(R.id.action_contacts, checked(screen.get()));
    }

    @Test
    public void theBadgeCountsUnreadNotificationsUntilTheyAreOpened() throws Exception {
        loggedInAs(1);
        App app = new App().launch();
        TextView badge = (TextView) app.view("tvUnreadChats");
        // User 1 starts with two unread notifications in the backend data.
        assertEquals("2", badge.getText().toString());
        assertTrue(badge.isShown());
        app.tap("action_notification");
        assertEquals(View.GONE, badge.getVisibility());

        // now read, so the next launch has no badge
        app = new App().launch();
        // After the notifications were opened, the next launch has no badge view at all, not
        // merely a hidden one.
        assertNull(app.current().findViewById(R.id.tvUnreadChats));
    }
}
