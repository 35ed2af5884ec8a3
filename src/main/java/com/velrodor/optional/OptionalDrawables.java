/*
 * Re-exports drawable resource ids from the app's R class under identical names. The values are
 * ids to pass to setImageResource, setBackgroundResource or a Resources lookup, never drawables
 * themselves. A drawable removed from the app's resources stops this class compiling.
 */
package com.velrodor.optional;

import datong.fennovik.android.phone.R;

/**
 * 自选模块使用的图片
 */
public final class OptionalDrawables {
    /**
     * Two check pairs exist, up_common and up_optional, each with an off and an on id; they are
     * separate resources, so new art for one pair leaves the other unchanged.
     */
    public static final int up_common_check_off = R.drawable.up_common_check_off;
    public static final int up_common_check_on = R.drawable.up_common_check_on;
    public static final int up_common_content_item_selector = R.drawable.up_common_content_item_selector;
    public static final int up_common_icon_sort_ascend = R.drawable.up_common_icon_sort_ascend;
    public static final int up_common_icon_sort_descend = R.drawable.up_common_icon_sort_descend;
    public static final int up_common_icon_sort_none = R.drawable.up_common_icon_sort_none;
    public static final int up_common_transparent_item_selector = R.drawable.up_common_transparent_item_selector;
    public static final int up_optional_add_icon = R.drawable.up_optional_add_icon;
    public static final int up_optional_check_off = R.drawable.up_optional_check_off;
    public static final int up_optional_check_on = R.drawable.up_optional_check_on;
    /**
     * Sets keyed by fall and rise: dxjl adds equal, list_change_radio adds stop, and the two float
     * shapes have only fall and rise.
     */
    public static final int up_optional_dxjl_equal = R.drawable.up_optional_dxjl_equal;
    public static final int up_optional_dxjl_fall = R.drawable.up_optional_dxjl_fall;
    public static final int up_optional_dxjl_rise = R.drawable.up_optional_dxjl_rise;
    public static final int up_optional_edit_opt_price_alarm_off = R.drawable.up_optional_edit_opt_price_alarm_off;
    public static final int up_optional_fall_float_shape = R.drawable.up_optional_fall_float_shape;
    public static final int up_optional_icon_fund = R.drawable.up_optional_icon_fund;
    public static final int up_optional_icon_news = R.drawable.up_optional_icon_news;
    /**
     * Collapse and expand are two separate drawables, not one drawable with states.
     */
    public static final int up_optional_index_collapse_icon = R.drawable.up_optional_index_collapse_icon;
    public static final int up_optional_index_expand_icon = R.drawable.up_optional_index_expand_icon;
    public static final int up_optional_list_change_radio_fall_sharp = R.drawable.up_optional_list_change_radio_fall_sharp;
    public static final int up_optional_list_change_radio_rise_sharp = R.drawable.up_optional_list_change_radio_rise_sharp;
    public static final int up_optional_list_change_radio_stop_sharp = R.drawable.up_optional_list_change_radio_stop_sharp;
    public static final int up_optional_news_notice_tag_bg = R.drawable.up_optional_news_notice_tag_bg;
    public static final int up_optional_rise_float_shape = R.drawable.up_optional_rise_float_shape;
}
