/*
 * Copies drawable resource ids from this package's R class into static fields with the same names.
 */
package com.velrodor.common;

/**
 * Drawable ids of the common screens and widgets.
 */
public final class CommonDrawables {
    /**
     * Three empty-state icons, for 404, no data and no network.
     */
    public static final int up_common_icon_empty_404 = com.velrodor.common.R.drawable.up_common_icon_empty_404;
    public static final int up_common_icon_empty_no_data = com.velrodor.common.R.drawable.up_common_icon_empty_no_data;
    public static final int up_common_icon_empty_no_network = com.velrodor.common.R.drawable.up_common_icon_empty_no_network;
    public static final int up_common_news_tag_bg_shape = com.velrodor.common.R.drawable.up_common_news_tag_bg_shape;
    public static final int up_common_security_keyboard_shift = com.velrodor.common.R.drawable.up_common_security_keyboard_shift;
    public static final int up_common_security_keyboard_shift_caps = com.velrodor.common.R.drawable.up_common_security_keyboard_shift_caps;
    public static final int up_common_segment_sharp = com.velrodor.common.R.drawable.up_common_segment_sharp;
    public static final int up_common_segment_white_shape = com.velrodor.common.R.drawable.up_common_segment_white_shape;
    /**
     * The stock-type shapes follow the stock-type colour ids in CommonColors, except that there is
     * no shape for foreign.
     */
    public static final int up_common_stock_type_a_bg_shape = com.velrodor.common.R.drawable.up_common_stock_type_a_bg_shape;
    public static final int up_common_stock_type_b_bg_shape = com.velrodor.common.R.drawable.up_common_stock_type_b_bg_shape;
    public static final int up_common_stock_type_block_bg_shape = com.velrodor.common.R.drawable.up_common_stock_type_block_bg_shape;
    public static final int up_common_stock_type_bond_bg_shape = com.velrodor.common.R.drawable.up_common_stock_type_bond_bg_shape;
    public static final int up_common_stock_type_fund_bg_shape = com.velrodor.common.R.drawable.up_common_stock_type_fund_bg_shape;
    public static final int up_common_stock_type_fund_sz_sh_bg_shape = com.velrodor.common.R.drawable.up_common_stock_type_fund_sz_sh_bg_shape;
    public static final int up_common_stock_type_future_bg_shape = com.velrodor.common.R.drawable.up_common_stock_type_future_bg_shape;
    public static final int up_common_stock_type_ggt_bg_shape = com.velrodor.common.R.drawable.up_common_stock_type_ggt_bg_shape;
    public static final int up_common_stock_type_index_bg_shape = com.velrodor.common.R.drawable.up_common_stock_type_index_bg_shape;
    public static final int up_common_stock_type_kcb_bg_shape = com.velrodor.common.R.drawable.up_common_stock_type_kcb_bg_shape;
    public static final int up_common_stock_type_xsb_bg_shape = com.velrodor.common.R.drawable.up_common_stock_type_xsb_bg_shape;
    public static final int up_common_transparent_item_selector = com.velrodor.common.R.drawable.up_common_transparent_item_selector;
}
