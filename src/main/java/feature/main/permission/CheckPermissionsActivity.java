/*
 * Requests the phone-state and storage permissions through YTPermissions when any of them is not
 * yet granted.
 */
package feature.main.permission;

import android.Manifest;
import android.app.Activity;

import com.fennovik.android.phone.permission.OnPermission;
import com.fennovik.android.phone.permission.YTPermissions;

import java.util.List;

/**
 * Asks again, on the main screen, for the permissions the app runs with.
 */
public class CheckPermissionsActivity {
    /**
     * The three permissions checked and requested together.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void checkPermissions(Activity activity) {
        // Returns without asking when the activity is finishing or when all the permissions are
        // already held.
        if (activity.isFinishing() || YTPermissions.isHasPermission(activity, PERMISSIONS)) {
            return;
        }
        // Both callbacks are empty, so the outcome does not change anything here.
        YTPermissions.with(activity).permission(PERMISSIONS).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
            }
        });
    }
}
