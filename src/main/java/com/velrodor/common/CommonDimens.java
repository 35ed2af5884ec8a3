/*
 * Copies dimension resource ids from this package's R class into static fields with the same
 * names.
 */
package com.velrodor.common;

/**
 * Dimension ids of the common screens and widgets.
 */
public final class CommonDimens {
    public static final int up_common_divider_height = com.velrodor.common.R.dimen.up_common_divider_height;
    public static final int up_common_fixed_column_item_margin = com.velrodor.common.R.dimen.up_common_fixed_column_item_margin;
    /**
     * These hold resource ids, not sizes; they have to go through Resources, for example
     * getDimensionPixelSize, to become pixels.
     */
    public static final int up_common_index_category_larger_width = com.velrodor.common.R.dimen.up_common_index_category_larger_width;
    public static final int up_common_index_category_width = com.velrodor.common.R.dimen.up_common_index_category_width;
    public static final int up_common_index_data_margin = com.velrodor.common.R.dimen.up_common_index_data_margin;
    public static final int up_common_index_data_width = com.velrodor.common.R.dimen.up_common_index_data_width;
    public static final int up_common_index_height = com.velrodor.common.R.dimen.up_common_index_height;
    public static final int up_common_index_view_text_size = com.velrodor.common.R.dimen.up_common_index_view_text_size;
    public static final int up_common_item_padding_left = com.velrodor.common.R.dimen.up_common_item_padding_left;
}
