package com.fennovik.android.phone.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.fennovik.android.phone.R;

import java.security.MessageDigest;

/**
 * The main screen's tamper check: the configured signing digest against the installed one.
 */
public class Util {

    /** The configured digest of the official signing certificate ("" when none is configured). */
    public static String encode(Context context) {
        return context.getString(R.string.kds_app_md5);
    }

    /** MD5 of the named package's signing certificate, upper-case hex; "" when unreadable. */
    @SuppressWarnings("deprecation")
    public static String getAppInfo(PackageManager pm, String packageName) {
        try {
            Signature[] signs = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signs == null || signs.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signs[0].toByteArray())) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** tampered: the text for a package whose signature does not match. */
    public static String getMessage(boolean tampered) {
        return tampered ? "检测到当前应用已被篡改，为保障您的账户安全，请到官方渠道下载安装正版应用。" : "";
    }
}
