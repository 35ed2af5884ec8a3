/*
 * Static holder of client identity and app-wide switches. APPID and CPID are fixed, while
 * DEVICE_ID and IMEI stay empty until initNickedInfo fills them from the platform.
 * setNickedInfo2H5 then passes DEVICE_ID and APPID into a web page's JavaScript. The first-start
 * help flag is read from "user_data" once and cached in memory; the other flags are plain static
 * fields with setters.
 */
package com.fennovik.android.phone.config;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Client identity sent with requests (app id, channel id, device ids) and a few app-wide switches.
 */
public class SysConfigs {
    public static final String APPID = "kds_android_phone";
    public static final String CPID = "kds";
    /** Filled by initNickedInfo. */
    public static String DEVICE_ID = "";
    public static String IMEI = "";

    public static boolean isHkStock = false;
    public static boolean treasuryBondsReverse = false;
    public static boolean isPHJYStock = false;

    private static final String PREFS = "user_data";

    /** Reads the device ids; without the phone-state permission the IMEI stays empty. */
    public static void initNickedInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID may come back null; it is stored as an empty string so this never writes
        // null.
        DEVICE_ID = androidId == null ? "" : androidId;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service or a null id also end as an empty string, so IMEI never
            // holds null after this method.
            String imei = tm == null ? null : tm.getDeviceId();
            IMEI = imei == null ? "" : imei;
        } catch (SecurityException e) {
            IMEI = "";
        }
    }

    /** Hands the device id and app id to the trade H5 page. */
    public static void setNickedInfo2H5(WebView webView) {
        // Calls the page's setNickedInfo function with both ids inlined as single-quoted string
        // arguments; DEVICE_ID is still empty if initNickedInfo has not run.
        webView.loadUrl("javascript:setNickedInfo('" + DEVICE_ID + "','" + APPID + "')");
    }

    public static String getClientVersion() {
        return KdsSysConfig.getClientVersion(OriginalContext.getContext());
    }

    /**
     * null means not yet read; the boxed Boolean lets the first call tell that apart from a stored
     * false.
     */
    private static Boolean displayHelpOnFirst;

    /** Whether the first-start image guide is still due. */
    public static boolean isDisplayHelpOnFirst() {
        if (displayHelpOnFirst == null) {
            displayHelpOnFirst = SharedPreferenceUtils.getPreference(PREFS, "display_help_on_first", true);
        }
        return displayHelpOnFirst;
    }

    /** save: keep the choice for later starts too. */
    public static void setDisplayHelpOnFirst(boolean display, boolean save) {
        // The cache always changes. With save false the choice lasts only for this process, and
        // the stored value comes back on the next start.
        displayHelpOnFirst = display;
        if (save) {
            SharedPreferenceUtils.setPreference(PREFS, "display_help_on_first", display);
        }
    }

    public static boolean isAddDefaultStockOnFirst() {
        // Defaults to true; this class has no setter for it.
        return SharedPreferenceUtils.getPreference(PREFS, "add_default_stock_on_first", true);
    }

    /** Weekends (Beijing time) are market holidays. */
    public static boolean isHoliday() {
        // A fixed GMT+08:00 zone makes the day follow Beijing rather than the device zone. For
        // example, Friday 23:00 UTC is Saturday 07:00 there and counts as a holiday.
        int day = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00")).get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    public static void setTreasuryBondsReverse(boolean reverse) {
        treasuryBondsReverse = reverse;
    }

    public static void setIsPHJYStock(boolean phjy) {
        isPHJYStock = phjy;
    }
}
