/*
 * Collects the init response into public static fields that other screens read. initData fills
 * them, turning null strings into "" but keeping arrays as sent. Named parameters are looked up
 * with getParamsValue, and a few are copied out or saved for the next start. User settings live in
 * the "user_data" preference file and are mirrored in static fields, while setWarningDatas gives
 * the message-centre files per-user names. The version helpers read the installed package, and
 * compareVersion orders dotted version strings.
 */
package com.fennovik.android.phone.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.protocol.dl.InitProtocol;
import com.fennovik.common.protocol.global.GlobalConfig;
import com.evsanor.common.model.FunctionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * What the init request (/api/system init) returns: upgrade offers for the app and the H5 trade
 * package, notices, default watchlist, named parameters; plus the site-selection limits and the
 * user settings that go with them.
 */
public class KdsSysConfig {
    // user-stock sync kinds
    public static final int USER_STOCK_SYN_PHONENUM = 1;
    /**
     * Values that getUserStockSyncType returns; 1 is also its default when the parameter is
     * missing.
     */
    public static final int USER_STOCK_ZJZH = 2;
    // push message kinds (bundle key PUSH_TYPE)
    public static final String PUSH_TYPE = "push_type";
    /**
     * Values stored under PUSH_TYPE, one per message kind: warning, notice, and the two new-share
     * kinds.
     */
    public static final String PUSH_WARNING = "1";
    public static final String PUSH_NOTICE = "2";
    public static final String PUSH_NEW_STOCK_SHENGOU = "3";
    public static final String PUSH_NEW_STOCK_ZHONGQIANE = "4";

    // per-user preference files of the message centre (see setWarningDatas)
    public static String yuJingName = "yujing_info";
    /**
     * These defaults have no user suffix. setWarningDatas replaces every one of them, so reads
     * made before it use the shared, unsuffixed files.
     */
    public static String yuJingClickName = "yujing_click";
    public static String yuJingNameIdsSet = "yujing_ids";
    public static String systemNoticeName = "system_notice";
    public static String systemNoticeNameIdsSet = "system_notice_ids";
    public static String new_stock_shengouName = "new_stock_shengou";
    public static String new_stock_shengouIdsSet = "new_stock_shengou_ids";
    public static String new_stock_zhongqianeName = "new_stock_zhongqiane";
    public static String new_stock_zhongqianeIdsSet = "new_stock_zhongqiane_ids";

    /**
     * Upgrade offers for release and beta. initData sets these to "" when the response lacks them,
     * never to null.
     */
    public static String upgradeVersion_release = "", upgradeMsg_release = "", upgradeMode_release = "";
    public static String upgradeVersion_beta = "", upgradeMsg_beta = "", upgradeMode_beta = "";
    /** Where DownloadService fetches the offered app package. */
    public static String upgradeUrl_release = "", upgradeUrl_beta = "";
    public static int h5_upgradeCategory, h5_upgradeCategory_release, h5_upgradeCategory_beta;
    public static String h5_upgradeMsg = "", h5_upgradeMsg_release = "", h5_upgradeMsg_beta = "";
    public static String h5_fileName_release = "", h5_downloadAddr_release = "";
    public static String h5_versionNum_beta = "", h5_fileName_beta = "", h5_downloadAddr_beta = "";
    public static String onlineVersionNo = "";

    public static int noticeCount;
    /**
     * Parallel arrays holding one notice per index. They may be null, and then noticeCount is 0.
     */
    public static String[] noticeTitle, noticeContent, noticeValidTime;
    /**
     * Parallel name and value arrays from the response; getParamsValue pairs them by index.
     */
    public static String[] resp_paramsName, resp_paramsValue;
    public static String resp_deptinfos = "";
    /**
     * These start empty, so readers see no defaults before the first init.
     */
    public static String[] defaultStockCode = new String[0], defaultMarketCode = new String[0];
    public static String[] oldVersionUserStockCode;
    public static String[] advtLinked, advSrcTitleVisibility, advWebViewLoginFlag;
    public static String serviceHotline = "", wechatCode = "", serviceServiceNo = "";
    public static String onInterfaceA_loginAccount = "", onInterfaceA_loginPassword = "";
    /** A shortcut to run when the main page next resumes. */
    public static FunctionEvent functionEvent;

    /**
     * Read once when the class loads: 5000 ms and true unless values were saved, and the defaults
     * if no context exists yet. The setters below write both the field and the preference file.
     */
    public static int hqRefreshTimes = stored("hq_refresh_times", 5000);
    public static boolean isChecked = stored("collect_stock", true);

    /** A saved user setting; the default before the app has a context. */
    private static <T> T stored(String key, T def) {
        // Called only from the static field initialisers above, so it runs once per process, at
        // class load.
        return OriginalContext.context == null ? def : SharedPreferenceUtils.getPreference("user_data", key, def);
    }

    /**
     * Overwrites the offers, notices and parameters from one init response. String fields become
     * "" when absent, and arrays are stored as sent and may be null.
     */
    public static void initData(InitProtocol p) {
        upgradeVersion_release = nz(p.resp_upgradeVersion_release);
        upgradeMsg_release = nz(p.resp_upgradeMsg_release);
        upgradeMode_release = nz(p.resp_upgradeMode_release);
        upgradeVersion_beta = nz(p.resp_upgradeVersion_beta);
        upgradeMsg_beta = nz(p.resp_upgradeMsg_beta);
        upgradeMode_beta = nz(p.resp_upgradeMode_beta);
        upgradeUrl_release = nz(p.resp_upgradeUrl_release);
        upgradeUrl_beta = nz(p.resp_upgradeUrl_beta);
        h5_upgradeCategory_release = p.resp_h5_upgradeCategory_release;
        h5_upgradeMsg_release = nz(p.resp_h5_upgradeMsg_release);
        h5_fileName_release = nz(p.resp_h5_fileName_release);
        h5_downloadAddr_release = nz(p.resp_h5_downloadAddr_release);
        h5_upgradeCategory_beta = p.resp_h5_upgradeCategory_beta;
        h5_versionNum_beta = nz(p.resp_h5_versionNum_beta);
        h5_upgradeMsg_beta = nz(p.resp_h5_upgradeMsg_beta);
        h5_fileName_beta = nz(p.resp_h5_fileName_beta);
        h5_downloadAddr_beta = nz(p.resp_h5_downloadAddr_beta);
        onlineVersionNo = nz(p.resp_onlineVersionNo);
        noticeTitle = p.resp_noticeTitle;
        noticeContent = p.resp_noticeContent;
        noticeValidTime = p.resp_noticeValidTime;
        noticeCount = noticeTitle == null ? 0 : noticeTitle.length;
        // The parameter arrays must be set before the lookups below, which read them through
        // getParamsValue.
        resp_paramsName = p.resp_paramsName;
        resp_paramsValue = p.resp_paramsValue;
        resp_deptinfos = nz(p.resp_deptinfos);
        // Only the stock codes are checked; when they are present, both arrays are replaced
        // together, so a response without defaults keeps the earlier pair.
        if (p.resp_defaultStockCode != null) {
            defaultStockCode = p.resp_defaultStockCode;
            defaultMarketCode = p.resp_defaultMarketCode;
        }
        advtLinked = p.resp_advtLinked;
        advSrcTitleVisibility = p.resp_advSrcTitleVisibility;
        advWebViewLoginFlag = p.resp_advWebViewLoginFlag;
        serviceHotline = nz(getParamsValue("serviceHotline"));
        wechatCode = nz(getParamsValue("wechatCode"));
        serviceServiceNo = nz(getParamsValue("serviceServiceNo"));
        // This also sets a global outside this class, so a missing websiteUrl parameter sets it to
        // "".
        GlobalConfig.websiteUrl = nz(getParamsValue("websiteUrl"));
        // the start-page ad is shown from the next start on
        SharedPreferenceUtils.setPreference("kds_init_adv", "init_adv_url", nz(getParamsValue("init_adv_url")));
        SharedPreferenceUtils.setPreference("kds_init_adv", "init_adv_starttime", nz(getParamsValue("init_adv_starttime")));
        SharedPreferenceUtils.setPreference("kds_init_adv", "init_adv_endtime", nz(getParamsValue("init_adv_endtime")));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** The init parameter of that name, or null. */
    public static String getParamsValue(String name) {
        // With no parameters, before the first init or when the response had none, the result is
        // null.
        if (resp_paramsName == null || resp_paramsValue == null) {
            return null;
        }
        // The loop stops at the shorter array, and the first matching name wins. For example, with
        // names {a,b,a}, a returns the value at index 0.
        for (int i = 0; i < resp_paramsName.length && i < resp_paramsValue.length; i++) {
            if (resp_paramsName[i].equals(name)) {
                return resp_paramsValue[i];
            }
        }
        return null;
    }

    /** The init parameter of that name, else def. */
    public static String getParamsValue(String name, String def) {
        // For example, getParamsValue("wechatCode", "-") gives "-" when the response has no such
        // name, but "" when it has one with an empty value.
        String value = getParamsValue(name);
        return value == null ? def : value;
    }

    /**
     * The three getters read the same kds_init_adv file by the key given, e.g.
     * getIninAdv_url("init_adv_url"); before any init the result is "".
     */
    public static String getIninAdv_url(String key) {
        return SharedPreferenceUtils.getPreference("kds_init_adv", key, "");
    }

    public static String getIninAdv_starttime(String key) {
        return SharedPreferenceUtils.getPreference("kds_init_adv", key, "");
    }

    public static String getIninAdv_endtime(String key) {
        return SharedPreferenceUtils.getPreference("kds_init_adv", key, "");
    }

    public static String getClientVersion() {
        return getClientVersion(OriginalContext.getContext());
    }

    /**
     * Returns the versionName of the installed package, or "" if the package manager cannot find
     * it.
     */
    public static String getClientVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getClientInnerVersion() {
        Context context = OriginalContext.getContext();
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Compares dotted versions part by part as numbers: >0 when v1 is newer. */
    public static int compareVersion(String v1, String v2) {
        // For example, "1.10" against "1.9" gives 10 - 9 = 1, so v1 is newer. "1.2" against
        // "1.2.0" gives 0, because a missing part counts as 0.
        String[] a = v1.split("\\."), b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A part that is not a number, e.g. "1b", counts as 0 through toInt.
            int x = i < a.length ? toInt(a[i]) : 0, y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                // The result is the difference of the first unequal parts, e.g. 3 for "5.0"
                // against "2.9".
                return x - y;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // site selection (KdsInitActivity)
    /** Every configured site is waited for: each may serve types the others do not. */
    public static int getMaxEnableStation() {
        return com.fennovik.common.net.serverinfo.ServerInfoMgr.getInstance().getServerInfoList().size();
    }

    public static int getMinSiteLoad() {
        return 0;
    }

    public static int getMaxSiteLoad() {
        return 100;
    }

    /** Share of speed against weight in a site's priority. */
    public static String getSitePrioritySelectScale() {
        // Returned as a string, not a number, so callers have to parse it.
        return "0.6";
    }

    public static int getUserStockSyncType() {
        // A missing parameter gives 1. A non-numeric value gives 0 through toInt, which matches
        // neither sync constant.
        String type = getParamsValue("userStockSyncType");
        return type == null ? USER_STOCK_SYN_PHONENUM : toInt(type);
    }

    /** Points the message-centre preference files at the current user's. */
    public static void setWarningDatas() {
        // For example, user "u1" gives "yujing_info_u1", and likewise for the other eight names.
        // Call this after the user changes and before reading these files, or the reads go to the
        // old names.
        String u = KdsUserAccount.getUsername();
        yuJingName = "yujing_info_" + u;
        yuJingClickName = "yujing_click_" + u;
        yuJingNameIdsSet = "yujing_ids_" + u;
        systemNoticeName = "system_notice_" + u;
        systemNoticeNameIdsSet = "system_notice_ids_" + u;
        new_stock_shengouName = "new_stock_shengou_" + u;
        new_stock_shengouIdsSet = "new_stock_shengou_ids_" + u;
        new_stock_zhongqianeName = "new_stock_zhongqiane_" + u;
        new_stock_zhongqianeIdsSet = "new_stock_zhongqiane_ids_" + u;
    }

    private static SharedPreferences prefs(String name) {
        // Goes through OriginalContext.getContext(), so the app context must already be set.
        return OriginalContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Set<String> GetStringSet(String name, String key) {
        Set<String> set = prefs(name).getStringSet(key, null);
        // The set is copied so the caller can change it without touching the set the preferences
        // hold; the result is null when the key is absent.
        return set == null ? null : new HashSet<String>(set);
    }

    public static void setStringSet(String name, Set<String> set, String key) {
        // apply() writes to disk in the background, while the in-memory value changes at once.
        prefs(name).edit().putStringSet(key, set).apply();
    }

    public static void clearDates(String name) {
        // Empties the whole preference file, every key, not just one set.
        prefs(name).edit().clear().apply();
    }

    /** Unread warning ids: those in the id set not yet marked read. */
    public static int getUnreadInfos() {
        // For example, ids {a, b, c} with only a marked true gives 2; an id with no flag counts as
        // unread.
        Set<String> ids = GetStringSet(yuJingName, "name_yj_info_counts_ids");
        int n = 0;
        if (ids != null) {
            for (String id : ids) {
                if (!prefs(yuJingName).getBoolean(id, false)) {
                    n++;
                }
            }
        }
        return n;
    }

    public static void setHqRefreshTimes(int millis) {
        // The field is updated too, because it was read only once at class load; 0 turns off auto
        // refresh in AppConfig.
        hqRefreshTimes = millis;
        SharedPreferenceUtils.setPreference("user_data", "hq_refresh_times", millis);
    }

    /** Trade session timeout in milliseconds. */
    public static int getJyOutTime() {
        // Stored in minutes with a default of 10, so 10 gives 600000 ms.
        return SharedPreferenceUtils.getPreference("user_data", "jy_out_time", 10) * 60000;
    }

    public static void setJyOutTimes(int minutes) {
        SharedPreferenceUtils.setPreference("user_data", "jy_out_time", minutes);
    }

    public static boolean getIsChecked() {
        return isChecked;
    }

    /** Whether stocks bought are added to the watchlist. */
    public static void setSCStock(boolean checked) {
        // Both the field and the preference file change, for the same reason as in
        // setHqRefreshTimes.
        isChecked = checked;
        SharedPreferenceUtils.setPreference("user_data", "collect_stock", checked);
    }

    public static boolean isOpenNightMode() {
        return SharedPreferenceUtils.getPreference("user_data", "night_mode", false);
    }
}
