/*
 * Checks runtime permissions and, when any is missing, asks the system through a RequestFragment
 * added without a view. The builder only stores the activity and the permission names; request
 * either answers at once when all are granted or hands the names and callback to the fragment,
 * which asks on attach and reports once the answer arrives. showNoPermissionAlert is separate and
 * sends the user to the app's settings page.
 */
package com.fennovik.android.phone.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests: with(activity).permission(...).request(callback). The system
 * dialog's answer comes back through a small headless fragment added to the activity.
 */
public class YTPermissions {

    public interface OnSystemSettingAlertCallBack {
        void onPositiveBtnClick();

        void onNegtiveBtnClick();
    }

    private final Activity activity;
    /**
     * An empty array is the default, so request without permission(...) reports all granted with
     * an empty list.
     */
    private String[] permissions = new String[0];

    private YTPermissions(Activity activity) {
        this.activity = activity;
    }

    public static YTPermissions with(Activity activity) {
        return new YTPermissions(activity);
    }

    public YTPermissions permission(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public static boolean isHasPermission(Context context, String[] permissions) {
        for (String p : permissions) {
            // Checks against this process's own pid and uid; one missing permission stops the loop
            // and returns false, and an empty array returns true.
            if (context.checkPermission(p, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(OnPermission callback) {
        if (isHasPermission(activity, permissions)) {
            callback.hasPermission(Arrays.asList(permissions), true);
            return;
        }
        RequestFragment f = new RequestFragment();
        f.permissions = permissions;
        f.callback = callback;
        // commitAllowingStateLoss lets the fragment be added even after the activity saved its
        // state, where commit would throw.
        activity.getFragmentManager().beginTransaction().add(f, "YTPermissions").commitAllowingStateLoss();
    }

    /** Explains what is missing; the positive button opens the app's system settings page. */
    public void showNoPermissionAlert(String title, String message, String negative, String positive,
                                      final OnSystemSettingAlertCallBack callBack) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is not cancelable, so these two buttons are the only way the
                        // user closes it.
                        callBack.onNegtiveBtnClick();
                    }
                })
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                        callBack.onPositiveBtnClick();
                    }
                }).show();
    }

    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {
        String[] permissions;
        OnPermission callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // A fragment re-created by the system has no permissions set, so it asks nothing.
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<String>(), denied = new ArrayList<String>();
            // quick becomes true when at least one refused permission no longer allows a
            // rationale, which is how Android reports "don't ask again".
            boolean quick = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    quick |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            // The fragment removes itself before calling back, so each request adds and removes
            // exactly one fragment.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            // A partial grant calls both methods, hasPermission first with isAll false, then
            // noPermission; granting camera and refusing storage gives hasPermission([camera],
            // false) then noPermission([storage], quick).
            if (!granted.isEmpty()) {
                callback.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.noPermission(denied, quick);
            }
        }
    }
}
