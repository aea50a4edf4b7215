package daltatro.inc.library;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * The device's position, taken once: the last known fix, or the next one the location manager
 * gives. It is stored as the location row labelled "nearme", which JSONParser sends as the
 * session's location, until removePosition clears it.
 */
public class myLocation {
    Context context;
    DatabaseHandler db;
    AsyncLocation delegate;

    public interface AsyncLocation {
        void onChange(Location location);
        void Finish(@Nullable Location location);
        void Loading();
        void Error(String error);
    }

    /**
     * Without a delegate nothing is looked up: the object only manages the stored position. The
     * two flags are false at every caller and change nothing here.
     */
    public myLocation(Context context, boolean update, boolean background) {
        this.context = context;
        db = new DatabaseHandler(context);
    }

    public myLocation(Context context, AsyncLocation delegate, boolean update, boolean background) {
        this(context, update, background);
        this.delegate = delegate;
        delegate.Loading();
        if (context instanceof Activity) {
            // Asks for the permission first when it is missing.
            new Permission(context, "location", new Permission.Check() {
                @Override
                public void Granted() {
                    locate();
                }

                @Override
                public void Denied() {
                    fail("Permesso di localizzazione negato");
                }
            });
        } else if (new Function(context).canAccessLocation()) {
            locate();
        } else {
            fail("Permesso di localizzazione negato");
        }
    }

    public void removePosition() {
        db.truncateTable("location");
    }

    private void fail(String error) {
        delegate.Error(error);
        delegate.Finish(null);
    }

    @SuppressWarnings("MissingPermission")
    private void locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    found(last);
                    return;
                }
            }
            String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    found(location);
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                // The chosen provider is off, so no fix is coming: the wait ends as a failure.
                @Override
                public void onProviderDisabled(String p) {
                    manager.removeUpdates(this);
                    fail("Posizione non disponibile");
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            fail("Posizione non disponibile");
        }
    }

    private void found(Location location) {
        removePosition();
        HashMap<String, Object> row = new HashMap<>();
        row.put("lat", location.getLatitude());
        row.put("lng", location.getLongitude());
        row.put("address", "");
        row.put("label", "nearme");
        db.insertRow("location", row);
        delegate.onChange(location);
        delegate.Finish(location);
    }
}
