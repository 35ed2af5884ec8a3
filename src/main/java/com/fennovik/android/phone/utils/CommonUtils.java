/*
 * Reads a package's signing-certificate digest through SignatureUtil and masks the middle of a
 * phone number.
 */
package com.fennovik.android.phone.utils;

import android.content.Context;

import common.mobile.app.security.SignatureUtil;

/**
 * Small helpers of the start and "me" screens.
 */
public class CommonUtils {

    /** Signing-certificate digest of the named installed package ("" when unreadable). */
    public static String getSignKey(Context context, String packageName) {
        return SignatureUtil.digest(context.getPackageManager(), packageName);
    }

    /** Hides the middle four digits of an 11-digit phone number: 138****5678. */
    public static String encryptPhoneNum(String phone) {
        // Null, or any length other than 11, is returned unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Keeps chars 0..2 and 7..10, so "13812345678" becomes "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
