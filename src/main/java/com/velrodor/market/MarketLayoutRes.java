package com.velrodor.market;

/**
 * 行情模块使用的布局
 */
public final class MarketLayoutRes {
    public static final int up_market_block_list_item = R.layout.up_market_block_list_item;
    public static final int up_market_constituent_empty_view = R.layout.up_market_constituent_empty_view;
    public static final int up_market_constituent_footer_view = R.layout.up_market_constituent_footer_view;
    public static final int up_market_constituent_item_view = R.layout.up_market_constituent_item_view;
    public static final int up_market_hs_abnormal_block_fragment = R.layout.up_market_hs_abnormal_block_fragment;
    public static final int up_market_hs_abnormal_dxjl_fragment = R.layout.up_market_hs_abnormal_dxjl_fragment;
    public static final int up_market_l2_title_view = R.layout.up_market_l2_title_view;
    public static final int up_market_mirror_column_layout = R.layout.up_market_mirror_column_layout;
    public static final int up_market_rise_fall_list_item_expan = R.layout.up_market_rise_fall_list_item_expan;
    public static final int up_market_sdi_btm_five_fragment = R.layout.up_market_sdi_btm_five_fragment;
    public static final int up_market_sdi_btm_five_item = R.layout.up_market_sdi_btm_five_item;
    public static final int up_market_sdi_btm_ten_fragment = R.layout.up_market_sdi_btm_ten_fragment;
    public static final int up_market_sdi_btm_ten_item = R.layout.up_market_sdi_btm_ten_item;
    public static final int up_market_setting_index_item_view = R.layout.up_market_setting_index_item_view;
    public static final int up_market_setting_ma_index_item_view = R.layout.up_market_setting_ma_index_item_view;
    public static final int up_market_stock_index_button_view = R.layout.up_market_stock_index_button_view;
    public static final int up_market_stock_thousand_persp_fragment = R.layout.up_market_stock_thousand_persp_fragment;
    public static final int up_market_stock_vol_price_distribute_fragment = R.layout.up_market_stock_vol_price_distribute_fragment;
}
