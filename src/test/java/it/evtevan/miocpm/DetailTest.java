/*
 * Exercises the detail page of a place and the pages it opens: the photo grid, the photo viewer,
 * the video list and player, and the map. Most tests reach a place through the Home lists, where
 * row 0 is the count, so row 1 is the first place. Some tests first edit the fixture place that
 * place() finds. Likes need the login from loggedInAs(1) and are checked both on the checkbox and
 * in the fixture's liked array.
 */
package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import backend.AppTest;
import daltatro.inc.library.Route;
import it.evtevan.miocpm.scheda.page.Map;
import it.evtevan.miocpm.scheda.page.Photo;

/** J14 the detail page (object/View), J15 its photos, J16 its videos and J17 the place map. */
public class DetailTest extends AppTest {
    /** The detail of row n of the partners' list (row 0 is the count). */
    private static App partner(int row) {
        // Row 1 is Gommeria Berica, place 201, which is used throughout.
        return new App().launch().tap("buttonPartner").row("recycler", row);
    }

    /** The video list of the partner Gommeria Berica, opened by its route name as nothing in the app starts it. */
    private static App videos() throws Exception {
        App app = new App().launch();
        // Route.goTo is given the route name and a JSON naming type attivita and id 201; settle
        // lets the started page come up.
        new Route(app.current()).goTo("scheda.page.Video", new JSONObject().put("type", "attivita").put("id", "201"));
        return app.settle();
    }

    private static String text(App app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void theDetailShowsThePlaceAndSharesIt() {
        App app = partner(1);
        assertEquals("Gommeria Berica", text(app, "mNameCity"));
        assertEquals("Via dell'Industria 12", text(app, "mAddressCity"));
        // Compared after trim, so whitespace around the description is tolerated.
        assertEquals("Cambio gomme e assetto: 10% di sconto con la carta Mio CPM.", text(app, "description").trim());
        // The open status and the opening lines are joined with newlines into one text.
        assertEquals("Aperto ora\nLun-Ven: 8:00-19:00\nSab: 8:00-12:30", text(app, "openingTxt"));

        app.menu("action_share");
        // Sharing leaves the app with an intent whose EXTRA_INTENT carries the shared text, which
        // begins with the place name.
        Intent shared = app.leftApp.get(app.leftApp.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Gommeria Berica"));
    }

    @Test
    public void aPlaceWithoutOpeningHoursHidesThem() throws Exception {
        // Removing more.opening is enough to hide the whole opening text.
        place(201).getJSONObject("more").remove("opening");
        App app = partner(1);
        assertEquals("Gommeria Berica", text(app, "mNameCity"));
        assertEquals(View.GONE, app.view("openingTxt").getVisibility());
    }

    @Test
    public void aDataExtraThatIsNotJsonClosesTheDetail() {
        App app = new App().launch().start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), it.evtevan.miocpm.object.View.class).putExtra("data", "Gommeria Berica"));
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void aFuelStationListsItsPrices() {
        App app = new App().launch().tap("buttonStores").row("recycler", 1);
        // Row 1 of the stores list is Mio CPM Vicenza Est, place 101, with three fuels.
        assertEquals(3, ((RecyclerView) app.view("price_fuels")).getAdapter().getItemCount());
        View gasolio = app.rowView("price_fuels", 1);
        assertEquals("Gasolio", ((TextView) gasolio.findViewById(R.id.name)).getText().toString());
        // String.format uses the default locale, so the expected price has the same decimal
        // separator as the app's text, with three decimals after the euro sign.
        assertEquals(String.format("€ %.3f", 1.749), ((TextView) gasolio.findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void aFuelStationWithoutPricesListsNone() throws Exception {
        // Dropping info.products leaves an empty price list while the rest of the page still
        // loads.
        place(101).getJSONObject("info").remove("products");
        App app = new App().launch().tap("buttonStores").row("recycler", 1);
        assertEquals("Mio CPM Vicenza Est", text(app, "mNameCity"));
        assertEquals(0, ((RecyclerView) app.view("price_fuels")).getAdapter().getItemCount());
    }

    @Test
    public void aLikeTogglesOnTheServerPerUserAndInTheBox() throws Exception {
        loggedInAs(1);
        App app = partner(1);
        CheckBox liked = (CheckBox) app.view("liked");
        // The first tap saves at once: the box is checked, the label reads Salvato, and user id 1
        // is added to the place's liked array.
        app.tap("liked");
        assertTrue(liked.isChecked());
        assertEquals("Salvato", liked.getText().toString());
        assertEquals("[1]", place(201).getJSONArray("liked").toString());

        // taking it back asks first
        app.tap("liked");
        assertTrue(liked.isChecked());
        // The box stays checked until the positive button confirms the removal.
        app.dialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(liked.isChecked());
        assertEquals("Salva nei preferiti", liked.getText().toString());
        assertEquals("[]", place(201).getJSONArray("liked").toString());
    }

    @Test
    public void aLoggedOutLikeAsksToSignInAndChangesNothing() throws Exception {
        App app = partner(1);
        CheckBox liked = (CheckBox) app.view("liked");
        // Without a login the tap is undone, nothing reaches the fixture and the Login screen
        // opens.
        app.tap("liked");
        assertFalse(liked.isChecked());
        assertEquals("[]", place(201).getJSONArray("liked").toString());
        assertEquals(daltatro.inc.activity.Login.class, app.current().getClass());
    }

    @Test
    public void thePhotoGridShowsThePlacesPhotos() {
        App app = partner(1).tap("image");
        assertEquals(Photo.class, app.current().getClass());
        assertEquals(3, ((RecyclerView) app.view("gridPhoto")).getAdapter().getItemCount());
        // a-z by title: Accettazione, Magazzino gomme, Officina
        String[] ids = new String[3];
        for (int i = 0; i < 3; i++) {
            // Each cell's id view holds the photo id, read here to check the order.
            ids[i] = ((TextView) app.rowView("gridPhoto", i).findViewById(R.id.id)).getText().toString();
        }
        assertEquals(Arrays.asList("2011", "2012", "2013"), Arrays.asList(ids));
    }

    @Test
    public void aTapOnAPhotoOpensItInTheViewer() throws Exception {
        App app = partner(1).tap("image");
        // The image inside cell 1, the second photo by title, is what takes the click.
        app.rowView("gridPhoto", 1).findViewById(R.id.image).performClick();
        app.settle();
        assertEquals(it.evtevan.miocpm.scheda.play.Photo.class, app.current().getClass());
        // The viewer gets the photo as JSON in the data extra; its src is the file of photo 2012.
        assertEquals("http://127.0.0.1:8765/img/foto-2012.png", new JSONObject(app.current().getIntent().getStringExtra("data")).getString("src"));
    }

    @Test
    public void aPlaceWithoutPhotosSaysSo() {
        // Partner row 3 has no photos, so the grid shows the shared no-results view.
        App app = partner(3).tap("image");
        assertEquals(Photo.class, app.current().getClass());
        assertEquals(View.VISIBLE, app.view("noResult").getVisibility());
        assertEquals("Nessun risultato", text(app, "textNoResult"));
    }

    @Test
    public void theVideoListOpensByItsRouteNameAndATapPlaysTheVideo() throws Exception {
        App app = videos();
        assertEquals(it.evtevan.miocpm.scheda.page.Video.class, app.current().getClass());
        assertEquals("Presentazione", ((TextView) app.rowView("gridPhoto", 0).findViewById(R.id.name)).getText().toString());

        app.row("gridPhoto", 0);
        // A YouTube video leaves the app with its watch address instead of opening the in-app
        // player.
        assertEquals("https://www.youtube.com/watch?v=gommeria-berica", app.leftApp.get(app.leftApp.size() - 1).getDataString());
    }

    @Test
    public void aVideoNotOnYouTubePlaysInThePlayer() throws Exception {
        App app = videos().row("gridPhoto", 1);
        assertEquals(it.evtevan.miocpm.scheda.play.Video.class, app.current().getClass());
        // Row 1 is not on YouTube, so its file address is set on the VideoView.
        assertEquals("http://127.0.0.1:8765/video/video-2022.mp4", shadowOf((VideoView) app.view("video")).getVideoURIString());
    }

    @Test
    public void theMapButtonCentresThePlaceMapOnThePlaceShowsMyPositionAndGivesDirections() throws Exception {
        // Granting location lets the map page enable my position.
        App app = partner(1).tap("fabMap").permission(true);
        assertEquals(Map.class, app.current().getClass());
        MapFragment.Recording map = ((MapFragment) app.current().getFragmentManager().findFragmentById(R.id.map)).map;
        assertEquals(1, map.markers.size());
        assertEquals("Gommeria Berica", map.markers.get(0).getTitle());
        // The single marker is the place, with its info window already open.
        assertTrue(map.infoWindowShown == map.markers.get(0));
        assertTrue(map.camera.contains(Arrays.asList("newLatLng", new LatLng(45.5406, 11.5353))));
        assertTrue(map.myLocationEnabled);

        app.menu("action_direction");
        // Directions leave the app with the place's latitude and longitude as the destination.
        assertEquals("http://maps.google.com/maps?daddr=45.5406,11.5353", app.leftApp.get(app.leftApp.size() - 1).getDataString());
    }

    private JSONObject place(int id) throws Exception {
        // A linear scan of the fixture places by id; a missing id fails the test with an
        // AssertionError.
        JSONArray places = backend.data.getJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            if (places.getJSONObject(i).getInt("id") == id) {
                return places.getJSONObject(i);
            }
        }
        throw new AssertionError("no place " + id);
    }
}
