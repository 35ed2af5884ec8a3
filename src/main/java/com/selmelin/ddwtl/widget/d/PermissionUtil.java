/*
 * Static helpers for runtime permissions: one lists which of the given permissions are not yet
 * granted, the other shows a blocking dialog that either closes the Activity or opens the app's
 * system settings page.
 */
package com.selmelin.ddwtl.widget.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * Returns null, never an empty array, when nothing is denied or the platform is below M, so
     * callers must check for null; asking for two permissions with one granted returns a
     * one-element array.
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedPermission = new ArrayList<>();

            for (String permission : permissions) {
                int permissionState = context.checkSelfPermission(permission);

                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    deniedPermission.add(permission);
                }
            }

            if (deniedPermission.size() > 0) {
                return deniedPermission.toArray(new String[deniedPermission.size()]);
            }
        }

        return null;
    }

    public static void showSettingsDialog(final Activity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI points the details screen at this app's own entry.
                i.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(i);
            }
        });
        builder.create().show();
    }
}
