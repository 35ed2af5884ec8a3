/*
 * Re-exports dimension resource ids from the app's R class under identical names, for use by
 * user-module code. Each value is an id to be resolved through Resources, not a pixel size.
 */
package com.velrodor.user;

import datong.fennovik.android.phone.R;

/**
 * 用户模块使用的尺寸
 */
public final class UserDimenRes {
    public static final int up_common_divider_height = R.dimen.up_common_divider_height;
    /**
     * The constant name copies the resource name exactly as it is spelled in R.
     */
    public static final int up_common_fixed_column_defult_text_size = R.dimen.up_common_fixed_column_defult_text_size;
    public static final int up_common_fixed_column_item_margin = R.dimen.up_common_fixed_column_item_margin;
    public static final int up_common_fixed_column_middle_text_size = R.dimen.up_common_fixed_column_middle_text_size;
    public static final int up_common_fixed_column_smaller_text_size = R.dimen.up_common_fixed_column_smaller_text_size;
    public static final int up_user_base_item_padding = R.dimen.up_user_base_item_padding;
    public static final int up_user_divider_line_margin_left = R.dimen.up_user_divider_line_margin_left;
    public static final int up_user_divider_space_height = R.dimen.up_user_divider_space_height;
    /**
     * Four footprint text sizes follow: default, max, min and normal.
     */
    public static final int up_user_footprint_text_default_size = R.dimen.up_user_footprint_text_default_size;
    public static final int up_user_footprint_text_max_size = R.dimen.up_user_footprint_text_max_size;
    public static final int up_user_footprint_text_min_size = R.dimen.up_user_footprint_text_min_size;
    public static final int up_user_footprint_text_normal_size = R.dimen.up_user_footprint_text_normal_size;
    /**
     * Top and bottom margins for the right-side icon on the Mine page.
     */
    public static final int up_user_mine_right_icon_margin_bottom = R.dimen.up_user_mine_right_icon_margin_bottom;
    public static final int up_user_mine_right_icon_margin_top = R.dimen.up_user_mine_right_icon_margin_top;
    public static final int up_user_opt_zxg_name_margin_size = R.dimen.up_user_opt_zxg_name_margin_size;
}
