package com.fennovik.android.phone.config;

/**
 * Build-time chart switches.
 */
public class KConfigs {
    /** K-line moving averages come from the user's own settings instead of the defaults. */
    public static boolean hasCustomKlineMA = false;
}
