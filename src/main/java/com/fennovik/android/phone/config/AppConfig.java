/*
 * Public static fields that the screens read and write directly, plus switches derived from them.
 * Several switches are fixed at true, and automatic refresh follows KdsSysConfig's interval.
 */
package com.fennovik.android.phone.config;

/**
 * Settings of the older screen generation (com.fennovik.android.phone.activity): news servers and
 * modes, the three chosen server indexes, the trade customer, and display switches.
 */
public class AppConfig {
    // servers (this machine)
    public static String serverUrl = "http://127.0.0.1:18203";
    public static String infoServerUrl = "http://127.0.0.1:18203";
    public static String zixunAddress = "http://127.0.0.1:18203";
    public static String serverType = "203";
    /**
     * Indexes into the server lists; each is 0 until assigned.
     */
    public static int firstServerIndex, secondServerIndex, thirdServerIndex;
    // client identity
    public static String appId = SysConfigs.APPID;
    public static String cpId = SysConfigs.CPID;
    public static String clientFlag = "1";
    public static String channel = "kds";
    public static String brokerCode = "";
    // the logged-in trade customer
    public static String customerId = "";
    // news
    public static int newsMode;
    public static boolean stockNewsEnabled = true;
    public static boolean f10Enabled = true;
    public static int menuStyle;
    public static String switchTip = "切换成功";

    /**
     * Logged in means a non-empty customerId; null and "" both count as logged out.
     */
    public static boolean isLoggedIn() {
        return customerId != null && customerId.length() > 0;
    }

    /**
     * A refresh interval of 0 or less turns off automatic quote and index refresh.
     */
    public static boolean isAutoRefresh() {
        return KdsSysConfig.hqRefreshTimes > 0;
    }

    /** News shown as web pages instead of native lists. */
    public static boolean isWebMode() {
        return newsMode == 1;
    }

    public static boolean isWebNews() {
        return isWebMode();
    }

    public static boolean isNewsMode() {
        // Any non-zero mode counts. For example, mode 2 is a news mode but not web mode, which
        // needs exactly 1.
        return newsMode != 0;
    }

    public static boolean isNewsModeEnabled() {
        return true;
    }

    public static boolean isNewsModeVisible() {
        return true;
    }

    public static boolean isQuoteEnabled() {
        return true;
    }

    public static boolean isIndexRefreshEnabled() {
        return isAutoRefresh();
    }

    /** Row style of the trade query tables. */
    public static int getTableStyle() {
        return 0;
    }
}
