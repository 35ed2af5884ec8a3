/*
 * Re-exports dimension resource ids from the app's R class under the same names, so module code
 * reads sizes through one class. The values are ids, not sizes: a caller turns them into pixels
 * with Resources.getDimension or getDimensionPixelSize. The actual size comes from the resource
 * files, which may differ per screen configuration.
 */
package com.velrodor.optional;

import datong.fennovik.android.phone.R;

/**
 * 自选模块使用的尺寸
 */
public final class OptionalDimens {
    public static final int up_common_fixed_column_defult_text_size = R.dimen.up_common_fixed_column_defult_text_size;
    public static final int up_common_fixed_column_item_margin = R.dimen.up_common_fixed_column_item_margin;
    public static final int up_common_fixed_column_middle_text_size = R.dimen.up_common_fixed_column_middle_text_size;
    public static final int up_common_fixed_column_smaller_text_size = R.dimen.up_common_fixed_column_smaller_text_size;
    public static final int up_common_item_padding_left = R.dimen.up_common_item_padding_left;
    /**
     * The four badge_view ids are separate resources, so point size, stroke width, text height and
     * text size can each change without touching the others.
     */
    public static final int up_optional_badge_view_point_size = R.dimen.up_optional_badge_view_point_size;
    public static final int up_optional_badge_view_stroke_width = R.dimen.up_optional_badge_view_stroke_width;
    public static final int up_optional_badge_view_text_height = R.dimen.up_optional_badge_view_text_height;
    public static final int up_optional_badge_view_text_size = R.dimen.up_optional_badge_view_text_size;
    public static final int up_optional_base_item_padding = R.dimen.up_optional_base_item_padding;
    public static final int up_optional_bubble_pop_margin_left = R.dimen.up_optional_bubble_pop_margin_left;
    /**
     * There are two top offsets, plain and _HD; nothing here chooses between them, so the caller
     * decides which id to read.
     */
    public static final int up_optional_bubble_pop_margin_top_offset = R.dimen.up_optional_bubble_pop_margin_top_offset;
    public static final int up_optional_bubble_pop_margin_top_offset_HD = R.dimen.up_optional_bubble_pop_margin_top_offset_HD;
    /**
     * font_pixel comes only in max, min and normal, with no default entry, unlike the four-step
     * families below.
     */
    public static final int up_optional_font_pixel_max = R.dimen.up_optional_font_pixel_max;
    public static final int up_optional_font_pixel_min = R.dimen.up_optional_font_pixel_min;
    public static final int up_optional_font_pixel_normal = R.dimen.up_optional_font_pixel_normal;
    public static final int up_optional_fs_title_margin = R.dimen.up_optional_fs_title_margin;
    public static final int up_optional_h_three_child_margin = R.dimen.up_optional_h_three_child_margin;
    public static final int up_optional_news_tag_text_size = R.dimen.up_optional_news_tag_text_size;
    /**
     * The add_zxg ids keep height, margin, size and width as separate resources, so a caller reads
     * each one it needs.
     */
    public static final int up_optional_opt_add_zxg_height = R.dimen.up_optional_opt_add_zxg_height;
    public static final int up_optional_opt_add_zxg_margin = R.dimen.up_optional_opt_add_zxg_margin;
    public static final int up_optional_opt_add_zxg_size = R.dimen.up_optional_opt_add_zxg_size;
    public static final int up_optional_opt_add_zxg_width = R.dimen.up_optional_opt_add_zxg_width;
    /**
     * Four steps, default, max, min and normal, each its own dimen; opt_text and text_size below
     * repeat the same four suffixes, while opt_dxjl has only min and normal.
     */
    public static final int up_optional_opt_dgtl_size_default = R.dimen.up_optional_opt_dgtl_size_default;
    public static final int up_optional_opt_dgtl_size_max = R.dimen.up_optional_opt_dgtl_size_max;
    public static final int up_optional_opt_dgtl_size_min = R.dimen.up_optional_opt_dgtl_size_min;
    public static final int up_optional_opt_dgtl_size_normal = R.dimen.up_optional_opt_dgtl_size_normal;
    public static final int up_optional_opt_dxjl_min_size = R.dimen.up_optional_opt_dxjl_min_size;
    public static final int up_optional_opt_dxjl_normal_size = R.dimen.up_optional_opt_dxjl_normal_size;
    public static final int up_optional_opt_group_text_normal_size = R.dimen.up_optional_opt_group_text_normal_size;
    public static final int up_optional_opt_text_default_size = R.dimen.up_optional_opt_text_default_size;
    public static final int up_optional_opt_text_max_size = R.dimen.up_optional_opt_text_max_size;
    public static final int up_optional_opt_text_min_size = R.dimen.up_optional_opt_text_min_size;
    public static final int up_optional_opt_text_normal_size = R.dimen.up_optional_opt_text_normal_size;
    public static final int up_optional_opt_zxg_name_margin_size = R.dimen.up_optional_opt_zxg_name_margin_size;
    public static final int up_optional_text_size_default = R.dimen.up_optional_text_size_default;
    public static final int up_optional_text_size_max = R.dimen.up_optional_text_size_max;
    public static final int up_optional_text_size_min = R.dimen.up_optional_text_size_min;
    public static final int up_optional_text_size_normal = R.dimen.up_optional_text_size_normal;
}
