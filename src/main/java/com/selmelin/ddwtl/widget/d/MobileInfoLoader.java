/*
 * Runs a runtime permission request for a PermissionCallback: requestPermissions either asks for
 * the missing permissions or reports success at once, and the Activity then routes the system's
 * answer through handleResult.
 */
package com.selmelin.ddwtl.widget.d;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public class MobileInfoLoader {
    private PermissionCallback callback;
    private Activity activity;

    public MobileInfoLoader(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void requestPermissions() {
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(activity, callback.getPermissions());

        // Below Android M, getDeniedPermissions returns null, so this branch runs only on M and
        // later, and older devices go straight to onPermissionsGranted.
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(deniedPermissions, callback.getRequestCode());
            }
        } else {
            callback.onPermissionsGranted();
        }
    }

    public boolean handleResult(int requestCode, String[] permissions, int[] grantResults) {

        // Other request codes return false so the caller can pass them on; an empty grantResults
        // array counts as granted.
        if (requestCode == callback.getRequestCode()) {

            boolean granted = true;

            for (int res : grantResults) {
                if (res == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                callback.onPermissionsGranted();
            } else {
                callback.onPermissionsDenied();
            }

            return true;
        }

        return false;
    }
}
