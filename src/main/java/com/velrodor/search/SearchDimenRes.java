/*
 * Collects the dimension resource IDs that the search module uses into one class. Each constant
 * holds the value of the R.dimen entry with the same name, so search code can refer to these IDs
 * through this class.
 */
package com.velrodor.search;

import datong.fennovik.android.phone.R;

/**
 * 搜索模块使用的尺寸
 */
public final class SearchDimenRes {
    public static final int up_search_divider_height = R.dimen.up_search_divider_height;
    /**
     * The font-pixel pair and the three name-text-size entries are only IDs; the sizes they
     * resolve to come from the dimension resources.
     */
    public static final int up_search_font_pixel_max = R.dimen.up_search_font_pixel_max;
    public static final int up_search_font_pixel_normal = R.dimen.up_search_font_pixel_normal;
    public static final int up_search_item_left_and_right_space = R.dimen.up_search_item_left_and_right_space;
    public static final int up_search_name_text_size_default = R.dimen.up_search_name_text_size_default;
    public static final int up_search_name_text_size_min = R.dimen.up_search_name_text_size_min;
    public static final int up_search_name_text_size_normal = R.dimen.up_search_name_text_size_normal;
    public static final int up_search_stock_dialog_item_height = R.dimen.up_search_stock_dialog_item_height;
}
