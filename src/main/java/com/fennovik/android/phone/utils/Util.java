/*
 * Supplies the parts of the signing check: the expected digest from a string resource, the
 * installed package's digest from SignatureUtil, and the warning text. The comparison itself is
 * not made here; getMessage only maps its boolean result to text.
 */
package com.fennovik.android.phone.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fennovik.android.phone.R;

import common.mobile.app.security.SignatureUtil;

/**
 * The main screen's tamper check: the configured signing digest against the installed one.
 */
public class Util {

    /** The configured digest of the official signing certificate ("" when none is configured). */
    public static String encode(Context context) {
        return context.getString(R.string.kds_app_md5);
    }

    /** Digest of the named package's signing certificate ("" when unreadable). */
    public static String getAppInfo(PackageManager pm, String packageName) {
        return SignatureUtil.digest(pm, packageName);
    }

    /** tampered: the text for a package whose signature does not match. */
    public static String getMessage(boolean tampered) {
        // An untampered result gives an empty string, not null, so callers can display it
        // directly.
        return tampered ? "检测到当前应用已被篡改，为保障您的账户安全，请到官方渠道下载安装正版应用。" : "";
    }
}
