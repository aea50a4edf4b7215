/*
 * Exercises the Home fragment of MainActivity against the test backend's JSON data, mostly while
 * logged in as user 1, whose record sits under clients/101. Several tests change backend.data
 * after launch and then pull to refresh. The assertions thus show that a refresh reads the server
 * again rather than reusing the first reply. Two helpers read the points text and fetch the Home
 * fragment, and the button checks compare the described intent each tap starts.
 */
package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import backend.AppTest;
import it.evtevan.miocpm.fragment.Home;

/** J8: the Home tab: points, slides, messages, buttons, pull to refresh and the new-version dialog. */
public class HomeTest extends AppTest {

    private static String points(App app) {
        // Reading index 1 relies on the layout keeping the points value as the amounts group's
        // second child.
        return ((TextView) ((ViewGroup) app.view("amounts")).getChildAt(1)).getText().toString();
    }

    private static Home home(App app) {
        // Only valid while MainActivity is the current activity; the cast fails for any other
        // screen.
        return (Home) ((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void pullToRefreshShowsThePointsAndSlidesTheServerHolds() throws Exception {
        loggedInAs(1);
        App app = new App().launch();
        // 1250 is the starting amount the backend holds for client 101.
        assertEquals("1250", points(app));
        ViewPager slider = (ViewPager) app.view("slider_banner");
        assertEquals(2, slider.getAdapter().getCount());

        JSONObject client = backend.data.getJSONObject("clients").getJSONObject("101");
        client.put("amount", 1310);
        JSONArray slides = client.getJSONObject("page").getJSONArray("slides");
        // Appends a copy of the first slide, rebuilt from its JSON text so the two entries are
        // separate objects. This takes the slide count from 2 to 3.
        slides.put(new JSONObject(slides.getJSONObject(0).toString()));
        app.pull("swipe_recycler");
        assertEquals("1310", points(app));
        assertEquals(3, slider.getAdapter().getCount());
        // Moving to index 2, the slide the refresh added, and idling must leave the slider there.
        slider.setCurrentItem(2);
        idle();
        assertEquals(2, slider.getCurrentItem());
        assertFalse(home(app).core.getError());
    }

    @Test
    public void slidesWithoutATimeoutStayOnTheFirst() throws Exception {
        // With no slideTimeout in the page data the slider never advances, so after launch it
        // still shows item 0.
        backend.data.getJSONObject("clients").getJSONObject("101").getJSONObject("page").remove("slideTimeout");
        loggedInAs(1);
        App app = new App().launch();
        ViewPager slider = (ViewPager) app.view("slider_banner");
        assertEquals(2, slider.getAdapter().getCount());
        assertEquals(0, slider.getCurrentItem());
    }

    @Test
    public void closingTheMainScreenEndsItsSlideTimer() throws Exception {
        // A timeout of 1 makes sure a slide timer is created at launch.
        backend.data.getJSONObject("clients").getJSONObject("101").getJSONObject("page").put("slideTimeout", 1);
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        loggedInAs(1);
        App app = new App().launch();
        // The difference with the threads before launch, filtered on the "Timer-" prefix that
        // java.util.Timer gives its threads by default, leaves only the slide timers.
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(before);
        timers.removeIf(t -> !t.getName().startsWith("Timer-"));
        assertFalse(timers.isEmpty());
        // Leaving the screen must end every timer thread; join waits up to 3000 ms for each one
        // before the check.
        app.back();
        for (Thread timer : timers) {
            timer.join(3000);
            assertFalse(timer.isAlive());
        }
    }

    @Test
    public void aFailedOverviewSetsTheErrorAndKeepsThePoints() throws Exception {
        loggedInAs(1);
        App app = new App().launch();
        // Removing client 101 after launch makes the next refresh fail with the backend's "client
        // not found" message.
        backend.data.getJSONObject("clients").remove("101");
        app.pull("swipe_recycler");
        assertTrue(home(app).core.getError());
        assertEquals("Cliente non trovato", home(app).core.getErrorMsg());
        // A failed refresh leaves the earlier value of 1250 on screen.
        assertEquals("1250", points(app));
    }

    @Test
    public void eachButtonOpensItsPage() throws Exception {
        loggedInAs(1);
        App app = new App().launch();
        // Each expected string is the started class and its extras as JSON, or the action and URL
        // for a link.
        assertEquals("it.evtevan.miocpm.MovimentiActivity {\"code\":1}", Started.describe(Started.byTap(app, "buttonReceipts")));
        assertEquals("it.evtevan.miocpm.ObjectActivity {\"object\":\"gift\"}", Started.describe(Started.byTap(app, "buttonGift")));
        assertEquals("it.evtevan.miocpm.ObjectActivity {\"object\":\"eventi\"}", Started.describe(Started.byTap(app, "buttonIniziative")));
        assertEquals("it.evtevan.miocpm.DiscoveryActivity {\"object\":\"attivita\",\"in\":\"fuel\"}", Started.describe(Started.byTap(app, "buttonStores")));
        assertEquals("it.evtevan.miocpm.DiscoveryActivity {\"object\":\"attivita\",\"in\":\"partner\"}", Started.describe(Started.byTap(app, "buttonPartner")));
        assertEquals("android.intent.action.VIEW https://www.facebook.com/miocpm", Started.describe(Started.byTap(app, "buttonFacebook")));
        assertEquals("android.intent.action.VIEW https://www.instagram.com/miocpm", Started.describe(Started.byTap(app, "buttonInstagram")));

        ViewPager slider = (ViewPager) app.view("slider_banner");
        // Slide views are tagged "myview" plus their 1-based position, so item 0 carries the tag
        // "myview1".
        View image = slider.findViewWithTag("myview" + (slider.getCurrentItem() + 1)).findViewById(R.id.image);
        JSONObject route = backend.data.getJSONObject("clients").getJSONObject("101").getJSONObject("page").getJSONArray("slides")
                .getJSONObject(slider.getCurrentItem()).getJSONObject("route");
        // The expected target is built from the shown slide's route, its activity name and data.
        // The package prefix is stripped from the described intent so the two match.
        assertEquals(route.getString("activity") + " " + route.getJSONObject("data"), Started.describe(Started.byTap(app, image)).replace("it.evtevan.miocpm.", ""));

        app.tap("messages");
        assertEquals("Benvenuto", Started.dialogTitle());
    }

    @Test
    public void aNewerVersionIsOfferedOncePerLaunch() throws Exception {
        // A server version of 2 is taken as newer than the app's own, so launch offers the update.
        backend.data.getJSONObject("site").put("versionAndroid", 2);
        App app = new App().launch();
        assertEquals("Nuova versione", Started.dialogTitle());
        app.dialog(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=it.evtevan.miocpm", Started.describe(app.leftApp.get(0)));

        // Starting MainActivity again in the same process must not add a dialog, so the offer is
        // made once per launch.
        int shown = ShadowDialog.getShownDialogs().size();
        app.start(new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
