/*
 * Finds and fills percent-encoded placeholder tokens in URLs with device, app, stock and account
 * values. containsPlaceholder lets callers skip the work, and fillPlaceholders replaces each token
 * only when it is present, so the device and package lookups behind the private getters run only
 * for URLs that need them. Substituted values go in without URL encoding, except inside the ext
 * block, where the token and source are encoded.
 */
package com.velrodor.common.setting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.velrodor.common.AppSettings;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.util.ContextUtil;

import java.net.URLEncoder;

/**
 * Url中占位符的工具类
 */
public final class UrlPlaceholders {

    /**
     * 是否包含有占位符
     *
     * @param url Url
     * @return 是否包含有占位符<br />
     */
    public static boolean containsPlaceholder(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Checks the same nine tokens that fillPlaceholders replaces, so adding a token means
        // changing both methods.
        return (url.contains("%24%7Bup_guid%7D")
                || url.contains("%24%7Bup_imei%7D")
                || url.contains("%24%7Bup_mac%7D")
                || url.contains("%24%7Bup_sysver%7D")
                || url.contains("%24%7Bup_appver%7D")
                || url.contains("%24%7Bup_phone%7D")
                || url.contains("%24%7Bup_stockcode%7D")
                || url.contains("%24%7Bup_market%7D")
                || url.contains("%24%7Bup_ext%7D")
        );
    }

    /**
     * 补齐占位符内容
     *
     * @param context  {@link Context}
     * @param url      包含占位符的Url
     * @return 返回替换占位符内容后的Url<br />
     * */
    public static  String fillPlaceholders(Context context, String url) {
        // Defaults: the market token becomes "0", the stock token an empty string, and ext carries
        // only the account part.
        return fillPlaceholders(context, url, 0, null, null);
    }

    /**
     * 补齐占位符内容
     *
     * @param context  {@link Context}
     * @param url      包含占位符的Url
     * @param market   占位符中需要的股票代码对应的市场
     * @param stock    占位符中需要的股票代码
     * @param source   占位符中需要的标识内容字符
     * @return 返回替换占位符内容后的Url<br />
     * */
    public static  String fillPlaceholders(Context context, String url, int market, String stock, String source) {
        // Null or empty URLs are returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains("%24%7Bup_guid%7D")) {
            url = url.replace("%24%7Bup_guid%7D", TafConfig.getGuidString(context));
        }
        if (url.contains("%24%7Bup_imei%7D")) {
            url = url.replace("%24%7Bup_imei%7D", getImei(context));
        }
        if (url.contains("%24%7Bup_mac%7D")) {
            url = url.replace("%24%7Bup_mac%7D", getMacAddress(context));
        }
        if (url.contains("%24%7Bup_sysver%7D")) {
            url = url.replace("%24%7Bup_sysver%7D", String.valueOf(Build.VERSION.SDK_INT));
        }
        if (url.contains("%24%7Bup_appver%7D")) {
            url = url.replace("%24%7Bup_appver%7D", getAppVersion(context));
        }
        if (url.contains("%24%7Bup_phone%7D")) {
            url = url.replace("%24%7Bup_phone%7D", getPhoneModel(context));
        }
        if (url.contains("%24%7Bup_stockcode%7D")) {
            url = url.replace("%24%7Bup_stockcode%7D", stock == null ? "" : stock);
        }
        if (url.contains("%24%7Bup_market%7D")) {
            url = url.replace("%24%7Bup_market%7D", String.valueOf(market));
        }
        if (url.contains("%24%7Bup_ext%7D")) {
            // Builds uid and src as encoded key=value pairs joined by an encoded ampersand; with
            // no account and no source the token is replaced by an empty string.
            StringBuilder sb = new StringBuilder();
            UserRights account = UserFacade.getAccount(context);
            if (account != null) {
                // If encoding throws, the exception is swallowed and filling continues with the
                // rest of the URL.
                try {
                    sb.append("uid%3D").append(URLEncoder.encode(account.getToken(), "UTF-8"));
                } catch (Exception e) {
                    //Ignored.
                }
            }
            if (source != null) {
                if (sb.length() > 0) {
                    sb.append("%26");
                }
                try {
                    sb.append("src%3D").append(URLEncoder.encode(source, "UTF-8"));
                } catch (Exception e) {
                    //Ignored.
                }
            }

            url = url.replace("%24%7Bup_ext%7D", sb.length() > 0 ? sb.toString() : "");
        }
        return url;

    }

    /**
     * 手机IMEI码
     * @param context {@link Context}
     * @return           手机IMEI码
     */
    private static String getImei(Context context) {
        // When AppSettings.isDeviceInfoAllowed is false the token is filled with an empty string
        // and no device lookup happens.
        if (!AppSettings.isDeviceInfoAllowed(context)) {
            return "";
        }

        String s = ContextUtil.getImei(context);
        return s == null ? "" : s;
    }

    /**
     * Mac地址
     *
     * @return MAC地址
     */
    private static String getMacAddress(Context context) {
        if (!AppSettings.isDeviceInfoAllowed(context)) {
            return "";
        }

        String s = ContextUtil.getMacAddress(context);
        // Colons become hyphens, so "aa:bb:cc" becomes "aa-bb-cc"; a null address gives "".
        return s != null ? s.replace(":", "-") : "";
    }

    private static String getAppVersion(Context context) {
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                version = packageInfo.versionName;
            }
        } catch (Exception e) {
            //Ignored
        }
        // A failed lookup or a null versionName gives ""; spaces are removed, so "2.1 beta"
        // becomes "2.1beta".
        return version != null ? version.replace(" ", "") : "";
    }

    private static String getPhoneModel(Context context) {
        String model = Build.MODEL;
        // Spaces are stripped before insertion, so a model of "AB 12" becomes "AB12".
        return model != null ? model.replace(" ", "") : "";
    }
}
