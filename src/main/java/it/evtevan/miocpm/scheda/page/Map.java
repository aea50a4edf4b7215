/*
 * Shows one place on a map. onCreate parses the "data" intent extra as JSON, keeps its "location"
 * object and builds a Maps helper around the layout's map fragment. When the helper hands over the
 * GoogleMap in Ready, a marker built from data is added and selected after a half-second delay.
 * That same delayed task passes location's lat and lng with 12 to maps.setCenter. The action bar's
 * direction item passes location's lat and lng as strings to function.goToMaps.
 */
package it.evtevan.miocpm.scheda.page;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import daltatro.inc.library.Function;
import daltatro.inc.library.Maps;

import it.evtevan.miocpm.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Map extends AppCompatActivity {
	public Context context;
	private GoogleMap mMap;
	private CollapsingToolbarLayout collapsingToolbarLayout;
	public Function function;
	JSONObject data = new JSONObject();
	JSONObject location = new JSONObject();
	private BitmapDescriptor markerCurr;
	MapFragment mapFragment;
	Maps maps = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_maps);

		// Looked up through the framework fragment manager, matching the framework MapFragment
		// type it is cast to.
		mapFragment = ((MapFragment) getFragmentManager().findFragmentById(R.id.map));
		markerCurr = BitmapDescriptorFactory.fromResource(R.mipmap.marker);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		context = this;
		function = new Function(context);
		try {
			// If the extra doesn't parse or has no location object, the map is never set up and
			// location keeps its empty default, so the direction item later fails with a
			// JSONException that is caught.
			data = new JSONObject(getIntent().getStringExtra("data"));
			location = data.getJSONObject("location");
			setUpMapIfNeeded();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	private void setUpMapIfNeeded() {

        maps = new Maps(context, mapFragment, new Maps.Initialize() {
            @Override
            public void Ready(GoogleMap googleMap) {
                mMap = googleMap;
                maps.setMaps(mMap);
                MapsInitializer.initialize(context);

                // The Handler is bound to the thread that calls Ready and runs the marker work 500
                // ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Marker marker = maps.addMarker(data, markerCurr);
                        maps.selectMarker(marker);
                        try {
                            // getDouble also accepts numbers stored as strings, so "45.5" and 45.5
                            // give the same value.
                            maps.setCenter(data.getJSONObject("location").getDouble("lat"),
                                    data.getJSONObject("location").getDouble("lng"), 12);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, 500);

            }
            @Override
            public void Loading() {

            }
        });
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_page_maps, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		else if(id == R.id.action_direction) {
			try {
				// getString turns a numeric lat or lng into text, so 45.5 is passed as "45.5".
				function.goToMaps(location.getString("lat"),location.getString("lng"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes the activity here, and super.onKeyDown still runs afterwards.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onResume() {
		super.onResume();
	}
}
