/*
 * Asks for one of two fixed permission pairs, picked by the intent's "permission" extra, and
 * reports the outcome twice: once as the activity result and once through the static listener.
 * onCreate starts the request at once. onRequestPermissionsResult judges only the first result,
 * clears the listener before calling it, then finishes.
 */
package daltatro.inc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import daltatro.inc.library.Permission;

/**
 * Asks the user for the permission named by the "permission" extra ("location" or "storage"),
 * returns RESULT_OK when it is granted, and tells the waiting Permission.
 */
public class CheckPermission extends Activity {
    public static Permission.PermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any extra other than "storage", including a missing one, asks for the two location
        // permissions.
        String[] permissions = "storage".equals(getIntent().getStringExtra("permission"))
                ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result counts: WRITE_EXTERNAL_STORAGE for storage and
        // ACCESS_FINE_LOCATION for location. An empty array, as when the request is interrupted,
        // counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        // The listener is read and cleared before it is called, so it hears this request only
        // once, and a listener set inside the callback is kept for the next request.
        Permission.PermissionListener waiting = listener;
        listener = null;
        if (waiting != null) {
            waiting.permissionResult(granted);
        }
        finish();
    }
}
