/*
 * Checks the first-run help flow. With the first-run flag set before each test, a launch lands on
 * HelpActivity, whose five pages are stepped through with its next and back buttons. The last page
 * hides the navigation row and offers start and sign-in. Start leads on to MainActivity and
 * sign-in to the Login activity.
 */
package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import backend.AppTest;

/** J2: the first launch opens the help; its pages step forth and back, the last one starts the app. */
public class HelpActivityTest extends AppTest {
    @org.junit.Before
    public void asOnTheFirstRun() {
        // Runs before every test, so each launch in this class begins as a first run.
        firstRun(true);
    }

    @Test
    public void firstRunPagesThroughTheHelpThenStartsTheApp() {
        App app = new App().launch();
        assertEquals(HelpActivity.class, app.current().getClass());
        ViewPager pager = (ViewPager) app.view("container");
        assertEquals(5, pager.getAdapter().getCount());
        // Two steps forward from page 0 and one back leave the pager on page 1.
        app.tap("next").tap("next").tap("back");
        assertEquals(1, pager.getCurrentItem());
        // Three more steps from page 1 reach page 4, the last of the five pages.
        app.tap("next").tap("next").tap("next");
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.GONE, app.view("layoutNav").getVisibility());
        assertTrue(app.view("signin").isShown());

        app.tap("start");
        // restarted, and the help is not shown again
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals(4, app.started.size());
    }

    @Test
    public void signInOnTheLastPageOpensTheLoginPage() {
        // Four taps on next from page 0 reach the last page, where the sign-in button shows.
        App app = new App().launch().tap("next").tap("next").tap("next").tap("next").tap("signin");
        assertEquals(daltatro.inc.activity.Login.class, app.current().getClass());
    }
}
