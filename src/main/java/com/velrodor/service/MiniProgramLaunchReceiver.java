/*
 * Listens, from the first initialize call onward, for the not-exported mini-program launch
 * broadcast and turns its extraData string into navigation. The single instance registers its
 * receiver with the application context, so the registration is not tied to any one activity. Each
 * matching broadcast either hands a valid URL to the main activity or, failing that, brings the
 * app forward with its launcher intent.
 */
package com.velrodor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.velrodor.MainActivity;
import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.CommonWebHelper;

/**
 * 接收通过小程序跳转APP的广播
 */
public class MiniProgramLaunchReceiver {

    private static MiniProgramLaunchReceiver instance;

    private Context context;

    private MiniProgramLaunchReceiver(Context context) {
        this.context = ActivityUtils.getAppContext(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velrodor.sdk.open.ACTION_LAUNCH_FROM_MINI_PROGRAM");
        ActivityUtils.registerNotExportedReceiver(this.context, launchReceiver, intentFilter);
    }

    /**
     * 初始化MiniProgramLaunchReceiver
     */
    public static void initialize(Context context) {
        // Repeat calls after the first do nothing, so the receiver is registered only once.
        if (instance == null) {
            synchronized (MiniProgramLaunchReceiver.class) {
                if (instance == null) {
                    instance = new MiniProgramLaunchReceiver(context);
                }
            }
        }
    }

    /**
     * 广播接收器
     */
    private final BroadcastReceiver launchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "com.velrodor.sdk.open.ACTION_LAUNCH_FROM_MINI_PROGRAM")) {
                handleLaunchRequest(context, intent.getStringExtra("extraData"));
            }
        }
    };

    private void handleLaunchRequest(Context context, String data) {
        // The short-circuit order matters: openUrlAfterMainLaunched runs only for a valid URL, so
        // a null or malformed extraData goes straight to the launcher-intent fallback, as does a
        // URL the main activity declines.
        if (!CommonWebHelper.isValidUrl(data) || !MainActivity.openUrlAfterMainLaunched(context, data)) {
            Intent newIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(newIntent);
        }
    }
}
