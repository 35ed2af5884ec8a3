/*
 * Each public method reduces the given positions to their fractions, computes a new fraction with
 * between and appends '#' plus the key. An empty or malformed position falls back to the initial
 * fraction "n".
 */
package com.velrodor.sdk.user.internal;

import android.text.TextUtils;

/**
 * Sort positions of optional stocks and groups: strings that order as plain text. A position is a
 * base-26 fraction in 'a'..'z' (never ending in 'a'), then '#' and the item's unique key, so two
 * items never share one and a new position can always be made before, after or between others.
 */
public final class UPUniquePositionJNI {
    private static final char SEPARATOR = '#';

    public static String getInitialPosition(String key) {
        return "n" + SEPARATOR + key;
    }

    public static String getBeforeSafe(String position, String key) {
        String p = fraction(position);
        // Example: before "n#k" the fraction "n" gives between("", "n") = "g", so the result is
        // "g#" + key.
        return p == null ? getInitialPosition(key) : between("", p) + SEPARATOR + key;
    }

    public static String getAfterSafe(String position, String key) {
        String p = fraction(position);
        // Example: after "n#k" the fraction "n" gives between("n", null) = "t".
        return p == null ? getInitialPosition(key) : between(p, null) + SEPARATOR + key;
    }

    public static String getBetweenSafe(String before, String after, String key) {
        String a = fraction(before);
        String b = fraction(after);
        if (a == null || b == null) {
            return a != null ? getAfterSafe(before, key) : getBeforeSafe(after, key);
        }
        // Arguments in reverse order are swapped. Equal fractions give a position after both, and
        // the keys after '#' keep the positions apart.
        if (a.compareTo(b) > 0) {
            String t = a;
            a = b;
            b = t;
        }
        return (a.equals(b) ? between(a, null) : between(a, b)) + SEPARATOR + key;
    }

    public static int comparePositions(String left, String right) {
        if (left == null || right == null) {
            return left == null ? (right == null ? 0 : -1) : 1;
        }
        // Plain comparison orders positions as their fractions because '#' sorts below 'a': "n#x"
        // comes before "nb#y", just as "n" is below "nb". Null sorts first.
        return left.compareTo(right);
    }

    private static String fraction(String position) {
        if (TextUtils.isEmpty(position)) {
            return null;
        }
        int i = position.indexOf(SEPARATOR);
        // Text without '#' is taken whole, and any character outside 'a'..'z' rejects the
        // position.
        String f = i < 0 ? position : position.substring(0, i);
        for (int k = 0; k < f.length(); k++) {
            if (f.charAt(k) < 'a' || f.charAt(k) > 'z') {
                return null;
            }
        }
        return f.isEmpty() ? null : f;
    }

    /** A fraction strictly between low and high (null high means 1). */
    private static String between(String low, String high) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; ; i++) {
            int lo = i < low.length() ? low.charAt(i) - 'a' : 0;
            int hi = high == null ? 26 : (i < high.length() ? high.charAt(i) - 'a' : 0);
            // Equal digits are copied and the loop moves on. A gap of one copies low's digit and
            // drops high, so from then on only low bounds the result. Example: between("n", "nb")
            // copies "n", appends "a" against "b", then picks 'n' below 26, giving "nan".
            if (lo == hi) {
                out.append((char) ('a' + lo));
            } else if (hi - lo > 1) {
                return out.append((char) ('a' + (lo + hi) / 2)).toString();
            } else {
                out.append((char) ('a' + lo));
                high = null;
            }
        }
    }
}
