/*
 * Turns numbers into display strings: plain decimals, percentages, amounts scaled to the 万, 亿 or
 * 万亿 unit suffixes, and lowercase hex MD5 digests. Every numeric path ends in
 * formatWithNumberFormat, which fixes the fraction digits with half-up rounding and no grouping
 * separators. The many wrappers differ only in digit count, the plus-sign flag and which unit
 * scaling runs first.
 */
package com.velrodor.app.info;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.NumberFormat;

public final class TextFormatUtils {

    public static String formatNumber(double d, int fractionDigits) {
        return formatNumber(d, fractionDigits, false);
    }

    public static String formatPercent(double d) {
        return formatPercent(d, false);
    }

    /**
     * Always scales by 亿 or 万亿, even for small values. When the quotient rounds to 0, two decimals
     * are kept: 30,000,000 gives 0.3, which rounds to 0, and prints "0.30亿", while 250,000,000
     * prints "2.5亿".
     */
    public static String formatYi(double d) {
        String str = "";
        double divide = d;
        int fractionDigits = 1;

        if (d >= 1000000000000L || d <= -1000000000000L) {
            str = "万亿";
            divide /= 1000000000000L;
        } else {
            str = "亿";
            divide /= 100000000;
            if (Math.round(divide) == 0) {
                fractionDigits = 2;
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append(formatNumber(divide, fractionDigits));
        builder.append(str);
        return builder.toString();
    }

    public static String formatUnitAmount(double d, int fractionDigits) {
        return formatUnitAmount(d, fractionDigits, false);
    }

    public static String formatUnitAmountTwoDecimals(double d) {
        return formatUnitAmount(d, 2);
    }

    public static String formatAmount(double d) {
        return formatUnitAmount(d, 2);
    }

    public static String formatValue(double d) {
        return formatUnitAmount(d, 2);
    }

    public static String formatVolume(long volume) {
        return formatUnitAmount(volume, 2);
    }

    public static String formatPercentWithDigits(double d, int fractionDigits, boolean showPlusSign) {
        return formatPercent(d, fractionDigits, showPlusSign);
    }

    public static String formatPercent(double d, boolean showPlusSign) {
        return formatPercent(d, 2, showPlusSign);
    }

    public static String formatPercent(double d, int fractionDigits, boolean showPlusSign) {
        // The percent instance multiplies by 100, so 0.1234 with two digits gives 12.34 with the
        // locale's percent sign.
        NumberFormat format = NumberFormat.getPercentInstance();
        return formatWithNumberFormat(format, d, fractionDigits, showPlusSign);
    }

    public static String formatNumber(double d, int fractionDigits, boolean showPlusSign) {
        NumberFormat format = NumberFormat.getNumberInstance();
        return formatWithNumberFormat(format, d, fractionDigits, showPlusSign);
    }

    // Values below ten thousand keep their decimals only when autoDecimals is set
    public static String formatUnitAmount(double d, int fractionDigits, boolean autoDecimals) {
        double divide = d;
        String str = "";
        int fraction = 0;

        // Thresholds are checked largest first and are symmetric for negatives: 123456 becomes
        // 12.3456 and, with two digits, prints "12.35万". With no unit and no autoDecimals the
        // fraction stays 0, so 9999.5 rounds half up to "10000" with no suffix.
        if (d >= 1000000000000L || d <= -1000000000000L) {
            str = "万亿";
            divide /= 1000000000000L;
            fraction = fractionDigits;
        } else if (d >= 100000000 || d <= -100000000) {
            str = "亿";
            divide /= 100000000;
            fraction = fractionDigits;
        } else if (d >= 10000 || d <= -10000) {
            str = "万";
            divide /= 10000;
            fraction = fractionDigits;
        } else if (autoDecimals) {
            fraction = fractionDigits;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(formatNumber(divide, fraction));
        builder.append(str);
        return builder.toString();
    }

    public static String formatWithNumberFormat(NumberFormat format, double d, int fractionDigits, boolean showPlusSign) {
        // Each call overwrites rounding, digit limits and grouping on the passed instance, so a
        // caller-supplied formatter keeps these settings afterwards.
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMinimumFractionDigits(fractionDigits);
        format.setMaximumFractionDigits(fractionDigits);
        format.setGroupingUsed(false);
        String strNum = format.format(d);
        // The plus sign is added only for strictly positive values; zero and negatives keep the
        // formatter's own output.
        if (showPlusSign && d > 0) {
            strNum = "+" + strNum;
        }
        return strNum;
    }

    public static String bytesToHex(byte[] bytes) {
        String ret = null;
        if (bytes != null && bytes.length > 0) {
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                // Bytes are masked to 0..255, and values under 16 get a leading zero so each byte
                // yields exactly two lowercase hex characters, e.g. 0x0A gives "0a" and -1 gives
                // "ff". Null or empty input returns null.
                if ((bytes[i] & 0xFF) < 0x10) {
                    builder.append("0");
                }
                builder.append(Long.toString(bytes[i] & 0xFF, 16));
            }
            ret = builder.toString();
        }
        return ret;
    }

    public static String md5(String str) {
        return md5(str, null);
    }

    public static String md5(String str, String charsetName) {
        boolean isEmpty = TextUtils.isEmpty(str);
        if (isEmpty) {
            return null;
        }
        String ret = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Without a charset name the platform default encoding is used; an unknown charset or
            // unavailable algorithm is printed and yields null.
            if (TextUtils.isEmpty(charsetName)) {
                ret = bytesToHex(md.digest(str.getBytes()));
            } else {
                ret = bytesToHex(md.digest(str.getBytes(charsetName)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
