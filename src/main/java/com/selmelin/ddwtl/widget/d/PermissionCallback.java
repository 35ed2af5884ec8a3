/*
 * Supplies the permissions and request code, and receives MobileInfoLoader's outcome.
 */
package com.selmelin.ddwtl.widget.d;

public interface PermissionCallback {
    int getRequestCode();

    String[] getPermissions();

    void onPermissionsGranted();

    void onPermissionsDenied();
}
