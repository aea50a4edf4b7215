/*
 * Resolves a named permission group, "location" or "storage", and reports the outcome through the
 * Check callbacks. The constructor maps the name to a permission array and request id, asks
 * Function whether access is already held, and calls check at once. check calls Granted directly
 * when access is held or the device is below Android M. Otherwise it starts CheckPermission for
 * result and registers permissionResult as that activity's static listener, which later calls
 * Granted or Denied. Instances are made with new and the host activity passed as context, which
 * must be an Activity because of the cast.
 */
package daltatro.inc.library;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import daltatro.inc.activity.CheckPermission;

import java.io.Serializable;

public class Permission extends Activity {

    final int REQUEST_LOCATION = 1;
    final int REQUEST_STORAGE = 2;
    Function function;
    Context context;
    Activity activity;
    /**
     * Any name other than "location" or "storage" leaves permission null and has false, so on
     * Android M and later CheckPermission is still started with that name.
     */
    public String perm = null;
    public Check delegate = null;
    public String[] permission = null;
    public int idPermission;
    public boolean has;
    private ActivityResultListener activity_result_listener_;
    public interface ActivityResultListener {
        void onResultCode(int code, Intent data);
    }
    public Permission(Context context, String perm, Check delegate) {
        this.perm = perm;
        this.context = context;
        this.activity = (Activity) context;
        function = new Function(context);
        this.delegate = delegate;

        if(perm.equals("location")) {
            this.permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            this.idPermission = REQUEST_LOCATION;
            this.has = function.canAccessLocation();
        } else if(perm.equals("storage")) {
            this.permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            this.idPermission = REQUEST_STORAGE;
            this.has = function.canAccessStorage();
        }

        check();

    }

    /**
     * The pending listener is copied and cleared before it is called, so it fires at most once.
     * For request 1, Granted follows whatever resultCode was.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode,
                                 Intent data) {

        if(requestCode == 1) {
            if (activity_result_listener_ != null) {
                final ActivityResultListener temp = activity_result_listener_;
                activity_result_listener_ = null;
                temp.onResultCode(resultCode, data);
                this.delegate.Granted();
                return;
            }
        }
        if(requestCode == 2) {
            if (activity_result_listener_ != null) {
                final ActivityResultListener temp = activity_result_listener_;
                activity_result_listener_ = null;
                temp.onResultCode(resultCode, data);
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs from the constructor, so callbacks may fire before the constructor returns and before
     * the caller holds the instance.
     */
    public void check() {
        if (this.has) {
            this.delegate.Granted();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Intent intent = new Intent(context, CheckPermission.class);
            intent.putExtra("permission", perm); // passa il tipo di permission
            // The answer comes back through permissionResult, not the host's onActivityResult.
            CheckPermission.listener = this::permissionResult;
            activity.startActivityForResult(intent, 1);
        } else {
            this.delegate.Granted();
        }
    }

    /**
     * Only the first grant result decides; an empty array, as for a cancelled request, counts as
     * denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
            delegate.Granted();
        } else {
            delegate.Denied();
        }
    }

    public void permissionResult(boolean granted) {
        if (granted) delegate.Granted(); else delegate.Denied();
    }

    public interface Check {
        public void Granted();
        public void Denied();
    }

    public interface PermissionListener extends Serializable {
        public void permissionResult(boolean granted);
    }

}
