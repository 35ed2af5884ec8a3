/*
 * Re-exports drawable resource ids from the app's R class under identical names, for use by
 * user-module code.
 */
package com.velrodor.user;

import datong.fennovik.android.phone.R;

/**
 * 用户模块使用的图片
 */
public final class UserDrawableRes {
    public static final int up_common_default_circle_icon = R.drawable.up_common_default_circle_icon;
    public static final int up_common_transparent_item_selector = R.drawable.up_common_transparent_item_selector;
    /**
     * Change-ratio backgrounds for footprint rows, one each for fall, rise and stop.
     */
    public static final int up_footprint_list_change_radio_fall_sharp = R.drawable.up_footprint_list_change_radio_fall_sharp;
    public static final int up_footprint_list_change_radio_rise_sharp = R.drawable.up_footprint_list_change_radio_rise_sharp;
    public static final int up_footprint_list_change_radio_stop_sharp = R.drawable.up_footprint_list_change_radio_stop_sharp;
}
