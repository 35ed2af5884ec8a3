/*
 * Exposes the rise, fall and flat colour resource ids as constants, each holding the value of the
 * matching R.color field.
 */
package com.velrodor.sdk.marketui;

/**
 * Rise, fall and flat colour ids.
 */
public final class ColorRes {
    public static final int up_marketui_sdk_equal_color = R.color.up_marketui_sdk_equal_color;
    public static final int up_marketui_sdk_fall_color = R.color.up_marketui_sdk_fall_color;
    public static final int up_marketui_sdk_rise_color = R.color.up_marketui_sdk_rise_color;
}
