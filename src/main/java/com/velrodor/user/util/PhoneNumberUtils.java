/*
 * Phone-number helpers: an exact 11-digit check, removal of a leading "+", detection of characters
 * other than digits, ASCII letters and CJK ideographs, and masking of the middle of a number after
 * an area-code prefix is stripped. The area codes come from a string array resource.
 */
package com.velrodor.user.util;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.user.UserArrayRes;

import java.util.regex.Pattern;

public class PhoneNumberUtils {
    private static Pattern PHONE_PATTERN = Pattern.compile("^\\d{11}$");

    public static boolean isValidPhone(CharSequence phone) {
        // matches() needs the whole input to be exactly 11 digits, so "+" signs, spaces and dashes
        // all fail, and a null argument throws NullPointerException.
        return PHONE_PATTERN.matcher(phone).matches();
    }

    public static String removeCountryPrefix(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.startsWith("+")) {
            return phone.substring(1);
        }
        return phone;
    }


    public static boolean hasSpecialChar(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        final int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            // 0x4E00 to 0x9FA5 covers the main CJK Unified Ideographs block, so spaces,
            // punctuation, accented letters and emoji all count as special characters.
            if (Character.isDigit(c) || (c >= 0x4E00 && c <= 0x9FA5)
                    || (c >= 'a' && c <= 'z')
                    || (c >= 'A' && c <= 'Z')) {
                continue;
            }
            return true;
        }
        return false;
    }

    public static String maskPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone) || context == null) {
            return phone;
        }
        String[] area_phone_codes = context.getResources().getStringArray(UserArrayRes.area_phone_code);
        // The first code that matches wins; each code is tried without its "+" first and then as
        // written, and only one prefix is removed.
        for (String code : area_phone_codes) {
            String strippedCode = removeCountryPrefix(code);
            if (phone.startsWith(strippedCode)) {
                phone = phone.substring(strippedCode.length());
                break;
            } else if (phone.startsWith(code)) {
                phone = phone.substring(code.length());
                break;
            }
        }
        int length = phone.length();
        // Numbers under 8 characters after the prefix is stripped are returned unmasked.
        if (length < 8) {
            return phone;
        }
        int half = length / 2;
        // With 11 digits, half is 5, so 3 leading and 4 trailing digits remain around "****". With
        // 8 digits, half is 4, giving 2 + 4 + 2 characters.
        return phone.substring(0, half - 2) + "****" + phone.substring(half + 2, length);
    }
}
