/*
 * Gives struct compareTo methods one overloaded compare for int and String fields, ordering ints
 * numerically and strings lexicographically.
 */
package com.velrodor.taf.wup.jce;

/**
 * compareTo helpers for structs.
 */
public final class JceUtil {
    public static int compare(int i1, int i2) {
        return Integer.compare(i1, i2);
    }

    public static int compare(String s1, String s2) {
        return s1.compareTo(s2);
    }
}
