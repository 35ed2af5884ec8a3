/*
 * Builds the login parameter string for this app from package version data, device build
 * properties and caller-supplied channel and package IDs. The result is a set of '&'-separated
 * KEY=value fields whose sub-values are joined by '_'. Free-text values pass through escapeParam,
 * which replaces those separators so they cannot break the layout.
 */
package com.velrodor.taf.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public final class LoginParamBuilder {
    /**
     * Joins sub-values inside one field. A '_' in escaped input becomes ESCAPE_CHAR so it is not
     * read as this separator.
     */
    private static final char SPLIT_CHAR = '_';
    private static final String ESCAPE_CHAR = "-";
    /**
     * Replacement for '/'. The three constants below replace '&', '|' and '=' respectively.
     */
    private static final String ESCAPE_TOKEN = "#10";
    private static final String ESCAPE_AMP = "#20";
    private static final String ESCAPE_VERTICAL = "#30";
    private static final String ESCAPE_EQUAL = "#40";

    public static String buildRequestParams(Context context, String moduleName, String appVersion, String channelId, String packageId) {
        return buildRequestParams(context, moduleName, appVersion, channelId, packageId, false);
    }

    /**
     * The full form gives
     * SN=ADR_<package>&VN=<code>_<name>_<code>_<appVersion>&MO=<model>&VC=<maker>&RV=<brand>_<incremental>&OS=<sdk>&CHID=<channel>_<packageId>&MN=<module>.
     * With isPermissionSdk true, the MO, VC, RV, OS and MN fields are left out.
     */
    public static String buildRequestParams(Context context, String moduleName, String appVersion, String channelId, String packageId, boolean isPermissionSdk) {
        PackageManager pm = context.getPackageManager();
        int apkVersion = 0;
        String apkVersionName = null;
        // If the package lookup fails, the version code stays 0 and the name null, which
        // escapeParam turns into an empty sub-value.
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            apkVersion = pi.versionCode;
            apkVersionName = pi.versionName;
        } catch (Exception e) {
            // ignore.
        }

        StringBuilder xuaBuilder = new StringBuilder(128);
        // One scratch buffer is shared by every escapeParam call below. Each call clears it and
        // returns a String before the next call reuses it.
        StringBuilder paramsBuilder = new StringBuilder(64);
        xuaBuilder.append("SN=").append("ADR_").append(context.getPackageName())
                .append("&").append("VN=").append(apkVersion)
                .append(SPLIT_CHAR).append(escapeParam(paramsBuilder, apkVersionName))
                .append(SPLIT_CHAR).append(apkVersion)
                .append(SPLIT_CHAR).append(appVersion);
        if (!isPermissionSdk) {
            xuaBuilder.append("&").append("MO=").append(escapeParam(paramsBuilder, Build.MODEL))
                    .append("&").append("VC=").append(escapeParam(paramsBuilder, Build.MANUFACTURER))
                    .append("&").append("RV=").append(escapeParam(paramsBuilder, Build.BRAND)).append(SPLIT_CHAR).append(escapeParam(paramsBuilder, Build.VERSION.INCREMENTAL))
                    .append("&").append("OS=").append(Build.VERSION.SDK_INT);
        }
        xuaBuilder.append("&").append("CHID=").append(escapeParam(paramsBuilder, channelId)).append(SPLIT_CHAR).append(escapeParam(paramsBuilder, packageId));
        if (!isPermissionSdk) {
            xuaBuilder.append("&").append("MN=").append(moduleName);
        }
        return xuaBuilder.toString();
    }

    /**
     * Returns "" for null or empty input, otherwise the trimmed value with '|', '/', '&', '=' and
     * '_' replaced; for example " a_b/c " becomes "a-b#10c".
     */
    private static String escapeParam(StringBuilder builder, String param) {
        if (TextUtils.isEmpty(param)) {
            return "";
        }

        builder.setLength(0);
        String input = param.trim();
        boolean needEscape = false;
        for (int i = 0; i < input.length(); ++i) {
            char ch = input.charAt(i);
            // Nothing is copied until the first special character appears. At that point the
            // characters before it are copied once, and the block below writes the replacement and
            // every later character.
            if (!needEscape) {
                switch (ch) {
                    case '|':
                    case '/':
                    case '&':
                    case '=':
                    case '_':
                        needEscape = true;
                        for (int j = 0; j < i; ++j) {
                            builder.append(input.charAt(j));
                        }
                        break;
                    default:
                        break;
                }
            }
            if (needEscape) {
                switch (ch) {
                    case '|':
                        builder.append(ESCAPE_VERTICAL);
                        break;
                    case '/':
                        builder.append(ESCAPE_TOKEN);
                        break;
                    case '&':
                        builder.append(ESCAPE_AMP);
                        break;
                    case '=':
                        builder.append(ESCAPE_EQUAL);
                        break;
                    case '_':
                        builder.append(ESCAPE_CHAR);
                        break;
                    default:
                        builder.append(ch);
                        break;
                }
            }
        }
        // With no special character the trimmed input is returned as is and the buffer is left
        // untouched.
        return needEscape ? builder.toString() : input;
    }
}
