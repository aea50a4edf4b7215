/*
 * Tests DiscoveryActivity, the list of places opened from Home's stores and partners buttons. It
 * covers paging and search, near-me ordering from a location fix, the map of markers, and the
 * location permission round trip through CheckPermission. names() reads place names from the
 * adapter's JSON rows, so the assertions check the data the list holds. map() idles the looper and
 * then reads the record the map fragment keeps. Position state lives in the DatabaseHandler row
 * location, which near-me sets and which a second tap or a failed fix leaves empty.
 */
package it.evtevan.miocpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.AppTest;
import daltatro.inc.activity.CheckPermission;
import daltatro.inc.library.DatabaseHandler;
import it.evtevan.miocpm.adapter.RecyclerAdapterObject;

/** J12 the store finder and J18 my position: DiscoveryActivity from Home's stores and partners buttons. */
public class DiscoveryTest extends AppTest {
    /**
     * Fine and coarse location, granted together or requested together by CheckPermission.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final Application application = RuntimeEnvironment.getApplication();


    private App partners() {
        return new App().launch().tap("buttonPartner");
    }

    @Test
    public void thePartnersButtonListsThePartners() {
        App app = partners();
        assertEquals("Partner", ((Toolbar) app.view("toolbar")).getTitle());
        // Server order, not alphabetical: compare the a-z lists after a failed near-me.
        assertEquals(Arrays.asList("Gommeria Berica", "Autolavaggio Splendor", "Bar Centrale", "Officina Dal Molin", "Ricambi Online"), names(app));
        // Row 1 is the first place; its address joins the street and the city.
        assertEquals("Via dell'Industria 12, Vicenza", ((TextView) app.rowView("recycler", 1).findViewById(R.id.address)).getText().toString());
        // Row 0 is the count of places, five here.
        assertEquals("5", ((TextView) app.rowView("recycler", 0).findViewById(R.id.count)).getText().toString());

        app.row("recycler", 1);
        assertEquals(it.evtevan.miocpm.object.View.class, app.current().getClass());
    }

    @Test
    public void aStartWithoutTheObjectToListClosesTheScreen() {
        // A data extra with only the in key closes the screen back to MainActivity.
        App app = new App().launch().start(new Intent(application, DiscoveryActivity.class).putExtra("data", "{\"in\":\"partner\"}"));
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void theStoresButtonListsTheFuelStations() {
        App app = new App().launch().tap("buttonStores");
        assertEquals("Aree di servizio", ((Toolbar) app.view("toolbar")).getTitle());
        assertEquals(Arrays.asList("Mio CPM Vicenza Est", "Mio CPM Montecchio", "Mio CPM Thiene"), names(app));
    }

    @Test
    public void aSecondPageAppendsAndANewSearchOrAClearedOneStartsAgain() throws Exception {
        JSONArray places = backend.data.getJSONArray("places");
        for (int i = 1; i <= 55; i++) {
            // toString and reparse copy the sixth fixture place, so edits to the copies leave it
            // untouched; the ids run from 1001 to 1055.
            JSONObject partner = new JSONObject(places.getJSONObject(5).toString()).put("id", 1000 + i).put("name", "Partner " + i);
            places.put(partner.put("location", partner.getJSONObject("location").put("address", "Via Nuova " + i)));
        }
        App app = partners();
        // Five fixture partners plus 55 copies make 60, and the first page holds 50.
        assertEquals(50, names(app).size());

        // the last row shown asks for the next page
        app.rowView("recycler", ((RecyclerView) app.view("recycler")).getAdapter().getItemCount() - 1);
        app.settle();
        // The second page appends the remaining 10, ending with the last copy.
        assertEquals(60, names(app).size());
        assertEquals("Partner 55", names(app).get(59));

        app.search("padova");
        // A search replaces the list with the matches only.
        assertEquals(Arrays.asList("Autolavaggio Splendor"), names(app));

        // The clear button sits in row 0 and reloads page one.
        app.rowView("recycler", 0).findViewById(R.id.clearQuerySearch).performClick();
        app.settle();
        assertEquals(50, names(app).size());
        assertEquals("Gommeria Berica", names(app).get(0));
    }

    @Test
    public void nearMeOrdersByDistanceFromTheFixAndRemovingItGoesBack() throws Exception {
        shadowOf(application).grantPermissions(LOCATION);
        Location padova = new Location(LocationManager.GPS_PROVIDER);
        padova.setLatitude(45.4064);
        padova.setLongitude(11.8768);
        // Padova is set as the GPS provider's last known location before near-me is asked for.
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, padova);
        App app = partners().menu("action_position");

        // Near-me records its state in the location row with the label nearme.
        assertEquals("nearme", new DatabaseHandler(application).getRow("location").get("label"));
        // within 1000 km of Padova, nearest first; the place without coordinates is out of range
        assertEquals(Arrays.asList("Autolavaggio Splendor", "Gommeria Berica", "Officina Dal Molin", "Bar Centrale"), names(app));
        // The distance for the nearest place, in km with one decimal.
        assertEquals("4.3 km", ((TextView) app.rowView("recycler", 1).findViewById(R.id.distance)).getText().toString());

        app.menu("action_position");
        // A second tap on the same item turns near-me off and deletes the row.
        assertNull(new DatabaseHandler(application).getRow("location"));
        assertEquals("Gommeria Berica", names(app).get(0));
        assertEquals(5, names(app).size());
        // the request goes back to no distance order or filter
        JSONObject sent = ((RecyclerAdapterObject) ((RecyclerView) app.view("recycler")).getAdapter()).getItem().getJSONObject(0).getJSONObject("params");
        assertFalse(sent.has("orderBy"));
        assertFalse(sent.getJSONObject("filter").has("distance"));
    }

    @Test
    public void nearMeWithThePositionOffAndNoFixEndsTheWait() {
        shadowOf(application).grantPermissions(LOCATION);
        LocationManager manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are off and no last fix is set, so no position can be found.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        App app = partners().menu("action_position");

        // the "Rilevamento posizione in corso.." dialog closes and the list is reloaded a-z
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertNull(new DatabaseHandler(application).getRow("location"));
        assertEquals(Arrays.asList("Autolavaggio Splendor", "Bar Centrale", "Gommeria Berica", "Officina Dal Molin", "Ricambi Online"), names(app));
    }

    @Test
    public void theMapMarksEachPlaceWithCoordinatesAndItsInfoWindowOpensTheDetail() throws Exception {
        shadowOf(application).grantPermissions(LOCATION);
        // Permission is granted up front, so no CheckPermission screen comes in between.
        App app = partners().menu("action_maps");
        MapFragment.Recording map = map(app.current());

        List<String> titles = new ArrayList<>();
        for (MarkerOptions marker : map.markers) {
            titles.add(marker.getTitle());
        }
        // Ricambi Online sits at 0/0: no marker
        assertEquals(Arrays.asList("Gommeria Berica", "Autolavaggio Splendor", "Bar Centrale", "Officina Dal Molin"), titles);
        // The last camera move is a newLatLngBounds, fitting an area rather than a single point.
        assertEquals("newLatLngBounds", map.camera.get(map.camera.size() - 1).get(0));
        assertTrue(map.myLocationEnabled);
        // Index 2 is Bar Centrale, the third marker; its info window shows the title and the
        // address.
        View window = map.infoContents(2);
        assertEquals("Bar Centrale", ((TextView) window.findViewById(R.id.title)).getText().toString());
        assertEquals("Piazza Bra 3, Verona", ((TextView) window.findViewById(R.id.address)).getText().toString());

        map.tapInfoWindow(2);
        app.settle();
        assertEquals(it.evtevan.miocpm.object.View.class, app.current().getClass());
        // The info-window tap opens the detail of that place, id 203.
        assertEquals("203", ((it.evtevan.miocpm.object.View) app.current()).data.getString("id"));
    }

    @Test
    public void thePermissionAnswerReachesTheMap() {
        App app = partners().menu("action_maps");
        // Without a grant, the map item first starts CheckPermission, asking for both location
        // permissions.
        CheckPermission ask = (CheckPermission) app.current();
        assertEquals(Arrays.asList(LOCATION), Arrays.asList(shadowOf(ask).getLastRequestedPermission().requestedPermissions));
        app.permission(true);
        // Granting returns RESULT_OK to the list, which then enables my position on the map.
        assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());
        assertEquals(DiscoveryActivity.class, app.current().getClass());
        assertTrue(map(app.current()).myLocationEnabled);
    }

    @Test
    public void nearMeWithThePermissionDeniedStoresNoPosition() {
        App app = partners().menu("action_position");
        CheckPermission ask = (CheckPermission) app.current();
        app.permission(false);
        // Denying returns RESULT_CANCELED, and no location row is written.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ask).getResultCode());
        assertNull(new DatabaseHandler(application).getRow("location"));
        // without a fix the list is reloaded a-z
        assertEquals(Arrays.asList("Autolavaggio Splendor", "Bar Centrale", "Gommeria Berica", "Officina Dal Molin", "Ricambi Online"), names(app));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    private static MapFragment.Recording map(Activity activity) {
        // Idling first lets pending map callbacks run before the record is read.
        idle();
        return ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).map;
    }

    /** The names of the places the list shows, in order. */
    private static List<String> names(App app) {
        JSONArray rows = ((RecyclerAdapterObject) ((RecyclerView) app.view("recycler")).getAdapter()).getItem();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            // Only rows labelled attivita are places; the count row and any other rows are left
            // out.
            if (rows.optJSONObject(i).optString("label").equals("attivita")) {
                names.add(rows.optJSONObject(i).optString("name"));
            }
        }
        return names;
    }
}
