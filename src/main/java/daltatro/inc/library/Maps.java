/*
 * Wraps a GoogleMap that arrives asynchronously from a MapFragment or SupportMapFragment, and
 * keeps marker state for it. The fragment constructors call delegate.Loading and request the map.
 * When it arrives they call delegate.Ready, store the map, clear it, animate to a fixed center at
 * zoom 4, and ask Permission for location access to turn on the my-location layer and button.
 * addMarker and addMarkers read JSON items into markers, append them to the markers array and
 * extend boundsBuilder, which boundsCenter uses to fit the camera. centerMyPosition uses a
 * position stored by setMyPosition, or fetches one through myLocation; every map method needs mMap
 * to be set first.
 */
package daltatro.inc.library;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Maps {

    /**
     * Request code for runtime permissions.
     */
    private static final int INITIAL_REQUEST = 1337;
    private static final int LOCATION_REQUEST = INITIAL_REQUEST + 3;

    private static final String[] LOCATION_PERMS={
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Null until onMapReady runs or setMaps is called; clear, setCenter and boundsCenter
     * dereference it without a null check.
     */
    GoogleMap mMap;
    /**
     * A latitude of 0 means "no position known" to centerMyPosition, which tests only lat.
     */
    double lat = 0.0000, lng = 0.0000;
    /**
     * Gets every Marker created by addMarker or addMarkers; here only its length is read, by
     * boundsCenter.
     */
    JSONArray markers = new JSONArray();
    /**
     * Created lazily by the first marker add once the map is ready, and never reset, so bounds
     * keep growing across clear() and setMaps.
     */
    LatLngBounds.Builder boundsBuilder = null;
    // Initialize delegate
    public Initialize delegate = null;
    Function function;
    Context context;
    Permission permission;
    /**
     * Leaves function, delegate and mMap unset, so a map must be supplied through setMaps before
     * any map method is used.
     */
    public Maps(Context context) {
        this.context = context;
    }

    public Maps(Context context, MapFragment mapFragment, Initialize delegate) {
        this.context = context;
        function = new Function(this.context);
        this.delegate = delegate;
        initialize(mapFragment);
    }

    public Maps(Context context, SupportMapFragment mapFragment, Initialize delegate) {
        this.context = context;
        function = new Function(this.context);
        this.delegate = delegate;
        initializeFragment(mapFragment);
    }

    /**
     * Same flow as initialize but for a support fragment, except that here Denied also switches
     * off the my-location layer and button. delegate.Ready is called before mMap is assigned, so
     * Maps methods that use mMap must not be called from inside Ready.
     */
    private void initializeFragment(SupportMapFragment mapFragment) {
        this.delegate.Loading();
        mapFragment.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap map) {
                if (map != null) {
                    delegate.Ready(map);
                    mMap = map;
                    LatLng center = new LatLng(13, 43.0000);
                    // Removes the markers from the map only; the markers list and boundsBuilder keep
                    // their entries.
                    mMap.clear();
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 4.0f));
                    mMap.getUiSettings().setZoomControlsEnabled(true);
                    mMap.getUiSettings().setZoomControlsEnabled(true);

                    // Permission casts context to Activity, so this needs an Activity context. It
                    // either calls Granted at once or starts CheckPermission and answers later
                    // through Granted or Denied.
                    new Permission(context, "location", new Permission.Check() {

                        @Override
                        public void Denied() {
                            mMap.getUiSettings().setMyLocationButtonEnabled(false);
                            mMap.setMyLocationEnabled(false);
                            mMap.getUiSettings().setMyLocationButtonEnabled(false);
                        }

                        @Override
                        public void Granted() {
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                mMap.setMyLocationEnabled(true);
                            }
                            mMap.getUiSettings().setMyLocationButtonEnabled(true);
                            mMap.setMyLocationEnabled(true);
                            mMap.getUiSettings().setMyLocationButtonEnabled(true);
                            // Returning true consumes the click, so the map's default jump to the
                            // user location is replaced by centerMyPosition.
                            mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                                @Override
                                public boolean onMyLocationButtonClick() {
                                    centerMyPosition();
                                    return true;
                                }
                            });
                        }

                    });


                }
            }
        });
    }

    /**
     * Public, so it can be called again with another fragment; each call clears the new map and
     * re-applies the start camera. On denial nothing changes on the map.
     */
    public void initialize(MapFragment mapFragment) {
        this.delegate.Loading();
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                if (map != null) {
                    delegate.Ready(map);
                    mMap = map;
                    LatLng center = new LatLng(13, 43.0000);
                    mMap.clear();
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 4.0f));
                    mMap.getUiSettings().setZoomControlsEnabled(true);
                    mMap.getUiSettings().setZoomControlsEnabled(true);

                    new Permission(context, "location", new Permission.Check() {

                        @Override
                        public void Denied() {

                        }

                        @Override
                        public void Granted() {
                            // Either the fine or the coarse grant is enough. setMyLocationEnabled
                            // throws a SecurityException when neither is held, which is why the
                            // calls sit inside this test.
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                mMap.setMyLocationEnabled(true);
                                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                                mMap.setMyLocationEnabled(true);
                                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                                mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                                    @Override
                                    public boolean onMyLocationButtonClick() {
                                        centerMyPosition();
                                        return true;
                                    }
                                });
                            }
                        }

                    });


                }
            }
        });
    }



    /**
     * Lets a caller that used the context-only constructor plug in a ready map; markers and
     * boundsBuilder are not reset.
     */
    public void setMaps(GoogleMap map) {
        this.mMap = map;
    }

    /**
     * Does nothing until at least one marker was added; 150 is the padding in pixels kept between
     * the bounds and the map edges.
     */
    public void boundsCenter() {
        if(boundsBuilder!=null && markers.length()>0) {
            LatLngBounds bounds = boundsBuilder.build();
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        }
    }

    /**
     * Removes the drawn markers only; boundsBuilder still holds their points, so a later
     * boundsCenter still fits the removed points.
     */
    public void clear() {
        mMap.clear();
    }

    /**
     * Loading is called when the map is requested, and Ready once with the non-null map.
     */
    public interface Initialize {
        public void Ready(GoogleMap map);
        public void Loading();
    }

    public void setMyPosition(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Example: after setMyPosition(45.1, 9.2) it moves to that point at zoom 14 without asking for
     * a fix. With lat still 0, it asks myLocation for a fix and stores it, so later calls skip the
     * lookup. A stored latitude of exactly 0 also counts as unknown.
     */
    public void centerMyPosition() {
        if(this.lat!=0.0000) {
            this.setCenter(this.lat, this.lng, 14);
        } else {

            new myLocation(context, new myLocation.AsyncLocation() {
                @Override
                public void onChange(Location location) {

                }

                @Override
                public void Finish(Location location) {
                    // A null fix leaves the camera and stored position unchanged; onChange,
                    // Loading and Error are ignored.
                    if (location != null) {
                        setMyPosition(location.getLatitude(), location.getLongitude());
                        setCenter(location.getLatitude(), location.getLongitude(), 14);
                    }

                }

                @Override
                public void Loading() {

                }

                @Override
                public void Error(String message) {

                }

            }, false, false);

        }
    }

    /**
     * The pan is applied instantly and only the zoom is animated, so the camera jumps to the point
     * and then zooms in place.
     */
    public void setCenter(double lat, double lng, int zoom) {
        CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(lat, lng));
        CameraUpdate zoomUpdate = CameraUpdateFactory.zoomTo(zoom);
        mMap.moveCamera(center);
        mMap.animateCamera(zoomUpdate);
    }

    public void selectMarker(Marker marker) {
        marker.showInfoWindow();
    }

    /**
     * Reads "name", a string "position" and "location".lat/lng. Returns null when the map is not
     * ready or the JSON fails. If the title or snippet lookup fails, the point is already in the
     * bounds but has no marker.
     */
    public Marker addMarker(JSONObject item, BitmapDescriptor icon) {
        Marker marker = null;
        try {
            // Logged at error level; a missing "name" only prints a stack trace here, and the
            // lookup below then fails too.
            Log.e("MAPS", "ADD MARKER " + item.getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(mMap!=null) {
            if(boundsBuilder==null) {
                boundsBuilder = new LatLngBounds.Builder();
            }
            try {
                JSONObject loc = item.getJSONObject("location");
                LatLng point = new LatLng(loc.getDouble("lat"), loc.getDouble("lng"));
                boundsBuilder.include(point);
                marker = mMap.addMarker(new MarkerOptions()
                        .position(point)
                        .title(item.getString("name"))
                        .snippet(item.getString("position"))
                        .icon(icon));
                markers.put(marker);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return marker;
    }

    /**
     * Unlike addMarker, it needs a numeric "position" and shows position minus one as the snippet:
     * position 3 shows "2". It logs nothing. It returns null without adding anything when either
     * coordinate is exactly 0.0.
     */
    public Marker addMarkers(JSONObject item, BitmapDescriptor icon) {
        Marker marker = null;
        if(mMap!=null) {
            if(boundsBuilder==null) {
                boundsBuilder = new LatLngBounds.Builder();
            }
            try {
                JSONObject loc = item.getJSONObject("location");
                // Both coordinates must be nonzero: a point at lat 0, lng 5 is rejected as well.
                if(loc.getDouble("lat")!=0.0 && loc.getDouble("lng")!=0.0) {
                    LatLng point = new LatLng(loc.getDouble("lat"), loc.getDouble("lng"));
                    // Included before the marker is built, so a failing "name" or "position"
                    // lookup leaves the point in the bounds with no marker.
                    boundsBuilder.include(point);
                    marker = mMap.addMarker(new MarkerOptions()
                            .position(point)
                            .title(item.getString("name"))
                            .snippet((item.getInt("position")-1) + "")
                            .icon(icon));
                    markers.put(marker);
                } else {
                    return null;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return marker;
    }


    /**
     * Below Android M it returns false, because Context.checkSelfPermission only exists from API
     * 23.
     */
    private boolean hasPermission(String perm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (context.checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED);
        }

        return false;
    }

    private boolean canAccessFineLocation() {
        return(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    private boolean canAccessCoarseLocation() {
        return(hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    public void setRotate(double rot_value) {

    }
}
