/*
 * Finds the base once, lazily, and keeps it in a static field. getJiaoYiUrl puts the base in front
 * of a page path, and resetEnable recomputes it.
 */
package com.fennovik.android.phone.config;

import android.content.Context;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import java.io.File;

/**
 * Where the trade module's H5 pages (kds519/...) are loaded from: the unzipped downloaded
 * package under the app's files folder when there is one, else the copy shipped in assets.
 */
public class Configs {
    private static String jiaoYiBase;

    public static void initJiaoYiURL(Context context) {
        if (jiaoYiBase == null) {
            resetEnable(context);
        }
    }

    /** Looks again for a downloaded package, e.g. after a new one was unzipped. */
    public static void resetEnable(Context context) {
        File local = new File(context.getFilesDir(), "kds519");
        // Only the presence of a kds519 folder is checked. The base is that folder's parent, so
        // page paths keep their kds519 part.
        jiaoYiBase = local.isDirectory() ? "file://" + context.getFilesDir().getAbsolutePath() : "file:///android_asset";
    }

    public static String getJiaoYiUrl(Context context, String path) {
        initJiaoYiURL(context);
        return jiaoYiBase + path;
    }

    /** A trade server typed in the debug settings, "" when none. */
    public static String getTradeTestUrl() {
        // Read from the kds_configs preference file on every call; nothing is cached.
        return SharedPreferenceUtils.getPreference("kds_configs", "Test_TradeUrl", "");
    }

    public static void setTradeTestUrl(String url) {
        SharedPreferenceUtils.setPreference("kds_configs", "Test_TradeUrl", url);
    }
}
