/*
 * Static helpers that read and write one private SharedPreferences file, fetched again by every
 * call. Privacy consent is stored as a flag plus the policy version the consent was given for; the
 * device-info check follows the flag alone. Other keys hold the intro-page version and a force
 * flag, install and launch times, the last version string, a skin type and a float switch. Every
 * write uses apply, so the disk write is asynchronous while reads in the same process see the new
 * value at once.
 */
package com.velrodor.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings kept in SharedPreferences: privacy consent, intro pages, install and launch
 * records, skin.
 */
public final class AppSettings {
    private static final String PREFS = "up_app_settings";
    /**
     * Version of the privacy policy this build asks for; consent given to an older version counts
     * as an update to show.
     */
    private static final int PRIVACY_VERSION = 1;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isPrivacyAgreed(Context context) {
        return prefs(context).getBoolean("privacy_agreed", false);
    }

    public static boolean needShowPrivacy(Context context) {
        return !isPrivacyAgreed(context);
    }

    public static boolean isPrivacyUpdated(Context context) {
        // Only a user who has consented can be shown an update. A missing version reads as 0, and
        // with PRIVACY_VERSION 1 the check gives 0 < 1, true.
        return isPrivacyAgreed(context) && prefs(context).getInt("privacy_version", 0) < PRIVACY_VERSION;
    }

    public static void setPrivacyAgreed(Context context, boolean agreed) {
        // Withdrawing consent stores version 0, so agreeing again writes the current version.
        prefs(context).edit().putBoolean("privacy_agreed", agreed)
                .putInt("privacy_version", agreed ? PRIVACY_VERSION : 0).apply();
    }

    /**
     * Device identifiers may go into URLs only after privacy consent.
     */
    public static boolean isDeviceInfoAllowed(Context context) {
        return isPrivacyAgreed(context);
    }

    public static int getIntroduceVersion(Context context) {
        return prefs(context).getInt("introduce_version", 0);
    }

    public static void setIntroduceVersion(Context context, int version) {
        prefs(context).edit().putInt("introduce_version", version).apply();
    }

    public static boolean isForceIntroduce(Context context) {
        // False when never written; markIntroduceShown writes false.
        return prefs(context).getBoolean("force_introduce", false);
    }

    public static void markIntroduceShown(Context context) {
        prefs(context).edit().putBoolean("force_introduce", false).apply();
    }

    public static boolean isFirstInstall(Context context) {
        // A time of 0, or none stored, counts as a first install, so setFirstInstallTime(0) leaves
        // this true.
        return prefs(context).getLong("first_install_time", 0L) == 0L;
    }

    public static void setFirstInstallTime(Context context, long time) {
        prefs(context).edit().putLong("first_install_time", time).apply();
    }

    public static void setLastVersion(Context context, String version) {
        prefs(context).edit().putString("last_version", version).apply();
    }

    public static void markLaunched(Context context) {
        // Stores the wall-clock time in milliseconds at the moment of the call.
        prefs(context).edit().putLong("last_launch_time", System.currentTimeMillis()).apply();
    }

    /**
     * 0 white, 1 black, other values follow the system.
     */
    public static int getSkinType(Context context) {
        // Unset reads as 0, which is white.
        return prefs(context).getInt("skin_type", 0);
    }

    public static int getThemeMode(Context context) {
        // Same stored value as getSkinType, under another name.
        return getSkinType(context);
    }

    public static boolean isDarkTheme(Context context) {
        // Only value 1 counts as dark, so a follow-system value reads as light here.
        return getSkinType(context) == 1;
    }

    public static boolean isLightTheme(Context context) {
        return !isDarkTheme(context);
    }

    public static boolean isRiseFallFloatEnabled(Context context) {
        // Defaults to true when the key was never written.
        return prefs(context).getBoolean("rise_fall_float", true);
    }
}
