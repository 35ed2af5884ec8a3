/*
 * Small string helpers used by the market SDK: Chinese-character checks, half-width normalization,
 * "@"-separated integer sets and their hash keys, joining and splitting, non-space index ranges,
 * and a compact dump of quote lists. parseIntSet and setToString are inverses for integer sets,
 * and hashKey builds on setToString.
 */
package com.velrodor.sdk.market.internal.convert;

import android.text.TextUtils;

import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.QuoteBase;

import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * SDK 内部使用的字符串工具
 */
public final class StringUtils {

    public static boolean containsChinese(String line) {
        if (line == null) {
            return false;
        }
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (isChineseChar(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Covers only U+4E00 to U+9FA5 of the CJK Unified Ideographs block; extension blocks and CJK
     * punctuation return false.
     */
    public static boolean isChineseChar(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /**
     * The pattern is compiled on every call. "[0-9]*" also matches the empty string, so "" returns
     * true, and a null line throws from matcher.
     */
    public static boolean isDigits(String line) {
        Pattern isDigitPattern = Pattern.compile("[0-9]*");
        return isDigitPattern.matcher(line).matches();
    }

    /**
     * Drops ASCII spaces and ideographic spaces (U+3000), shifts full-width forms U+FF01 to U+FF5E
     * down by 0xFEE0 to ASCII 0x21 to 0x7E, then lowercases. For example, full-width "Ａ" becomes
     * "A" and then "a".
     */
    public static String toHalfWidthLower(String str) {
        if (str == null) {
            return null;
        }
        String templete = str;
        StringBuilder strBuf = new StringBuilder();
        char[] c = templete.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ' || c[i] == '　') {
                continue;
            }
            if (c[i] >= '！' && c[i] <= '～') {
                c[i] -= 0xfee0;
            }
            if (Character.isUpperCase(c[i])) {
                c[i] = Character.toLowerCase(c[i]);
            }
            strBuf.append(c[i]);
        }
        templete = strBuf.toString();
        return templete;
    }

    /**
     * Splits on "@" and silently skips parts that are not integers; duplicates collapse and the
     * set is sorted, so "3@x@1@3" gives {1, 3}.
     */
    public static TreeSet<Integer> parseIntSet(String value) {
        TreeSet<Integer> set = new TreeSet<>();
        if (TextUtils.isEmpty(value)) {
            return set;
        }
        String[] temp = value.split("@");
        if (temp.length > 0) {
            for (String type : temp) {
                try {
                    set.add(Integer.parseInt(type));
                } catch (Exception ignored) {
                }
            }
        }
        return set;
    }

    /**
     * strSpl is a regular expression, as with String.split, and trailing empty parts are
     * discarded.
     */
    public static String[] splitString(String strSrc, String strSpl) {
        if (strSrc == null) return null;
        return strSrc.split(strSpl);
    }

    /**
     * Null and empty entries are skipped without adding a separator. A null or empty array gives
     * null, but an array whose entries are all empty gives "".
     */
    public static String joinStrings(String[] strings, String sep) {
        if (strings == null || strings.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String str : strings) {
            if (!TextUtils.isEmpty(str)) {
                if (sb.length() > 0) {
                    sb.append(sep);
                }
                sb.append(str);
            }
        }
        return sb.toString();
    }

    /**
     * startTab and endTab count only characters that are not ASCII or ideographic spaces; the
     * result holds their positions in the original string. For "a b c" with 1 and 2, the result is
     * {2, 4}. Slots whose index is never reached stay -1, and when endTab is below startTab the
     * loop stops before ret[0] is set.
     */
    public static int[] findCharRange(String line, int startTab, int endTab) {
        if (line == null || startTab < 0 || endTab < 0) {
            return null;
        }
        int[] ret = new int[]{-1, -1};
        char[] c = line.toCharArray();
        int index = -1;
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ' || c[i] == '　') {
                continue;
            }
            index++;
            if (ret[0] == -1 && index >= startTab) {
                ret[0] = i;
            }

            if (index >= endTab) {
                ret[1] = i;
                break;
            }
        }
        return ret;
    }

    /**
     * Joins in ascending order, so {3, 1} gives "1@3", the form parseIntSet reads back; null and
     * empty sets both give "".
     */
    public static String setToString(TreeSet<Integer> set) {
        if (set == null || set.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int n : set) {
            if (sb.length() > 0) {
                sb.append("@");
            }
            sb.append(n);
        }
        return sb.toString();
    }

    /**
     * Different set pairs can share a key: null and empty sets stringify the same, and
     * String.hashCode may collide.
     */
    public static int hashKey(TreeSet<Integer> set1, TreeSet<Integer> set2) {
        return (setToString(set1) + "_" + setToString(set2)).hashCode();
    }

    /**
     * Writes each entry as mode_label and nulls as "NULL", for example "[1_600007,NULL]". The list
     * is non-empty here, so there is always a trailing comma for deleteCharAt to remove.
     */
    public static String serializeList(List<MarketData> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (QuoteBase data : list) {
            if (data != null) {
                sb.append(data.mode);
                sb.append("_");
                sb.append(data.label);
                sb.append(",");
            } else {
                sb.append("NULL,");
            }
        }
        sb.deleteCharAt(sb.length() - 1);
        sb.append("]");
        return sb.toString();
    }
}
