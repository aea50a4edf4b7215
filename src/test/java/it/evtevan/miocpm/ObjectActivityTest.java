/*
 * Tests ObjectActivity's catalogues against the backend JSON: gifts and initiatives opened from
 * Home's buttons, and a flyer's products opened from a notification row. Filters are driven
 * through their buttons and pick lists, and each result is read from RecyclerAdapterObject's item
 * array through names. Other tests cover the detail view and its photo gallery, and paging by 50
 * rows with load-more and a refresh that starts over. The last two cover saving a flyer's PDF to
 * the app's Downloads folder and handing it out by content URI.
 */
package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.AppTest;
import it.evtevan.miocpm.adapter.RecyclerAdapterObject;

/** J13 the catalogues: ObjectActivity from Home's gifts and initiatives buttons, and the flyers' products. */
public class ObjectActivityTest extends AppTest {
    /**
     * The six gifts in the order the list shows them with no filter; several tests compare whole
     * lists against this.
     */
    private static final List<String> GIFTS = Arrays.asList("Buono carburante 5 €", "Buono carburante 15 €", "Set di tazzine da caffè",
            "Borraccia termica", "Macchina per espresso", "Bicicletta da città");
    /**
     * Used to write the points preference that the gift list reads for its subtitle and view
     * filter.
     */
    private final Application application = RuntimeEnvironment.getApplication();


    /**
     * Opens the gift list from Home, with whatever login state the test set up beforehand.
     */
    private App gifts() {
        return new App().launch().tap("buttonGift");
    }

    @Test
    public void theGiftsButtonListsTheServersGiftsAndARowOpensItsDetail() {
        App app = gifts();
        assertEquals("Raccolta punti", ((Toolbar) app.view("toolbar")).getTitle());
        assertEquals(GIFTS, names(app));

        // Row 2 opens the third gift in the list's detail view.
        app.row("recycler", 2);
        assertEquals(it.evtevan.miocpm.object.View.class, app.current().getClass());
        // The price text lists each option numbered, and the second one adds a cash supplement
        // written with two decimals.
        assertEquals("1) 1200 punti \n2) 900 punti  con l'aggiunta di  € 5.00\n\n", ((TextView) app.view("mPrice")).getText().toString());
        // A gift without photos hides the gallery button.
        assertEquals(View.GONE, photos(app).getVisibility());

        // a gift with photos offers its gallery
        app.back().row("recycler", 4);
        assertEquals(View.VISIBLE, photos(app).getVisibility());
        // The button text ends with the photo count, 2, matching the gallery's two items checked
        // below.
        assertTrue(photos(app).getText().toString().endsWith(" 2"));
        photos(app).performClick();
        // settle lets the gallery activity start after the click.
        app.settle();
        assertEquals(it.evtevan.miocpm.scheda.page.Photo.class, app.current().getClass());
        assertEquals(2, ((RecyclerView) app.view("gridPhoto")).getAdapter().getItemCount());
    }

    @Test
    public void theViewFilterNarrowsByTheUsersPointsOrByItsFromToRange() throws Exception {
        loggedInAs(1);
        App app = new App().launch();
        // The points are stored after launch but before the list opens, so the subtitle shows 850.
        PreferenceManager.getDefaultSharedPreferences(application).edit().putInt("points", 850).commit();
        app.tap("buttonGift");
        assertEquals("850 punti disponibili", ((Toolbar) app.view("toolbar")).getSubtitle());

        // Option 1 of the view filter keeps only the gifts reachable with 850 points, three of the
        // six.
        app.tap("mView").row("list", 1);
        assertEquals("Raggiungibili con i miei punti", ((Button) app.view("mView")).getText().toString());
        assertEquals(Arrays.asList("Buono carburante 5 €", "Set di tazzine da caffè", "Borraccia termica"), names(app));

        // Option 3 applies the from-to range, leaving two gifts.
        app.tap("mView").row("list", 3);
        assertEquals(Arrays.asList("Buono carburante 15 €", "Borraccia termica"), names(app));

        // Option 0 removes the view filter and brings back all six gifts.
        app.tap("mView").row("list", 0);
        assertEquals(GIFTS, names(app));
    }

    @Test
    public void theCategoryFilterOffersTheRepliesCategories() {
        App app = gifts().tap("mCategory");
        android.widget.ListView list = (android.widget.ListView) app.view("list");
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            offered.add(list.getAdapter().getItem(i).toString());
        }
        // The pick list begins with an "all categories" entry, followed by the categories the
        // reply carries.
        assertEquals(Arrays.asList("Tutte le categorie", "Casa", "Buoni", "Tempo libero"), offered);

        // Row 2 picks "Buoni", leaving the two fuel vouchers.
        app.row("list", 2);
        assertEquals("Buoni", ((Button) app.view("mCategory")).getText().toString());
        assertEquals(Arrays.asList("Buono carburante 5 €", "Buono carburante 15 €"), names(app));
    }

    @Test
    public void likedShowsOnlyLikedAndResetRestoresTheFullList() throws Exception {
        loggedInAs(1);
        App app = gifts().tap("mLiked");
        assertEquals(Arrays.asList("Set di tazzine da caffè", "Borraccia termica"), names(app));

        // The search narrows within the liked gifts, as the liked filter stays on.
        app.search("borraccia");
        assertEquals(Arrays.asList("Borraccia termica"), names(app));

        // Reset clears the liked box and the search together, restoring all six gifts.
        app.tap("mReset");
        assertFalse(((CheckBox) app.view("mLiked")).isChecked());
        assertEquals(GIFTS, names(app));
        // the request still asks for the categories' counts
        JSONObject sent = ((RecyclerAdapterObject) ((RecyclerView) app.view("recycler")).getAdapter()).getItem().getJSONObject(0).getJSONObject("params");
        assertTrue(sent.getBoolean("getCountFilter"));
        assertTrue(sent.getJSONObject("get").getBoolean("typeOld"));
    }

    @Test
    public void aSearchNarrowsAndAReplyWithNoItemsShowsTheNoResultPanel() {
        App app = gifts();
        app.search("bicicletta");
        assertEquals(Arrays.asList("Bicicletta da città"), names(app));

        // A search with no match leaves no named rows and shows the "Nessun risultato" panel.
        app.search("monopattino");
        assertEquals(0, names(app).size());
        assertNotNull(app.showing("Nessun risultato"));
    }

    @Test
    public void aSecondPageAppendsAndPullToRefreshStartsAgain() throws Exception {
        JSONArray objects = backend.data.getJSONArray("objects");
        // Adds 55 copies of the sixth gift, with ids 1001 to 1055, priorities 101 to 155 and names
        // "Premio 1" to "Premio 55", giving 61 gifts.
        for (int i = 1; i <= 55; i++) {
            objects.put(new JSONObject(objects.getJSONObject(5).toString()).put("id", 1000 + i).put("priority", 100 + i).put("name", "Premio " + i));
        }
        App app = gifts();
        // The first page holds 50 of the 61 gifts.
        assertEquals(50, names(app).size());

        // the last row shown asks for the next page
        app.rowView("recycler", ((RecyclerView) app.view("recycler")).getAdapter().getItemCount() - 1);
        app.settle();
        // 50 + 11 = 61 gifts, so the last one sits at names index 60.
        assertEquals(61, names(app).size());
        assertEquals("Premio 55", names(app).get(60));
        // the row the loading row held shows the next page's first gift
        assertEquals(names(app).get(50), ((TextView) app.rowView("recycler", 51).findViewById(R.id.title)).getText().toString());

        // A pull to refresh reloads from the first page, so the list drops back to 50.
        app.pull("swipe_container");
        assertEquals(50, names(app).size());
    }

    @Test
    public void theInitiativesButtonListsOnlyCurrentInitiatives() {
        App app = new App().launch().tap("buttonIniziative");
        assertEquals("Iniziative", ((Toolbar) app.view("toolbar")).getTitle());
        // Only two initiatives are listed, the current ones in the backend data.
        assertEquals(Arrays.asList("Doppi punti nel weekend", "Vinci un anno di carburante"), names(app));
    }

    @Test
    public void aFlyersNotificationListsItsProductsWithFiltersAndItsFlyerDownloads() throws Exception {
        loggedInAs(1);
        // Notification row 3 is the flyer, whose route opens ObjectActivity on its products.
        App app = new App().launch().tap("action_notification").row("recycler", 3);
        assertEquals("Volantino di ottobre", ((Toolbar) app.view("toolbar")).getTitle());
        assertEquals(Arrays.asList("Acqua minerale 6x1,5 l", "Aranciata 1,5 l", "Biscotti della nonna 500 g", "Liquido lavavetri 5 l"), names(app));

        // Department row 1, "Bevande", keeps the two drinks; row 0 then resets the button label to
        // "Reparto".
        app.tap("mRepart").row("list", 1);
        assertEquals("Bevande", ((Button) app.view("mRepart")).getText().toString());
        assertEquals(Arrays.asList("Acqua minerale 6x1,5 l", "Aranciata 1,5 l"), names(app));
        app.tap("mRepart").row("list", 0);
        assertEquals("Reparto", ((Button) app.view("mRepart")).getText().toString());
        assertEquals(4, names(app).size());
        // The drinks department is chosen again so the order check works on two products.
        app.tap("mRepart").row("list", 1);

        // Order option 2 reverses the two drinks.
        app.tap("mOrder").row("list", 2);
        assertEquals(Arrays.asList("Aranciata 1,5 l", "Acqua minerale 6x1,5 l"), names(app));

        // Reset also clears the department, bringing back all four products.
        app.tap("mReset");
        assertEquals("Reparto", ((Button) app.view("mRepart")).getText().toString());
        assertEquals(4, names(app).size());

        app.menu("action_download");
        // The last intent to leave the app is a chooser, and the intent it wraps is read from
        // EXTRA_INTENT.
        Intent open = app.leftApp.get(app.leftApp.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        assertEquals("content", open.getData().getScheme());
        File flyer = new File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "Volantino di ottobre");
        // The saved file is named after the flyer's title. It is read as ISO-8859-1 so each byte
        // maps to one char before the "%PDF" check.
        assertTrue(new String(java.nio.file.Files.readAllBytes(flyer.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // A product row opens the same detail view as a gift.
        app.row("recycler", 1);
        assertEquals(it.evtevan.miocpm.object.View.class, app.current().getClass());
    }

    @Test
    public void aFlyerWithoutItsFileIgnoresTheDownload() throws Exception {
        // Removing the flyer's file field from the route leaves the download with nothing to
        // fetch.
        backend.data.getJSONObject("notifications").getJSONArray("1").getJSONObject(3).getJSONObject("route").getJSONObject("data").getJSONObject("volantino").remove("volantino");
        loggedInAs(1);
        App app = new App().launch().tap("action_notification").row("recycler", 3);
        app.menu("action_download");
        // The download then stays on the list and starts nothing outside the app.
        assertEquals(ObjectActivity.class, app.current().getClass());
        assertTrue(app.leftApp.isEmpty());
    }

    /** The detail's gallery button (nFoto, which has no id), first in the interaction panel's line. */
    private static Button photos(App app) {
        return (Button) ((ViewGroup) app.view("line1")).getChildAt(0);
    }

    /** The names of the rows the list shows, in order. */
    private static List<String> names(App app) {
        // Rows without a name, such as the loading row, are left out, so indexes here can differ
        // from adapter positions.
        JSONArray rows = ((RecyclerAdapterObject) ((RecyclerView) app.view("recycler")).getAdapter()).getItem();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.optJSONObject(i).has("name")) {
                names.add(rows.optJSONObject(i).optString("name"));
            }
        }
        return names;
    }
}
