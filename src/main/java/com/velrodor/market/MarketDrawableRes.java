/*
 * Re-exports the module's drawable resource ids as public constants, so code elsewhere can name
 * these images through one class rather than R.drawable. Each field copies exactly one R.drawable
 * id under the same name, in alphabetical order. The values are ids, which still have to be
 * resolved through a Context's resources to get a Drawable.
 */
package com.velrodor.market;

/**
 * 行情模块使用的图片
 */
public final class MarketDrawableRes {
    /**
     * Both index_setting_sample_* ids share one prefix; a further image of this group belongs
     * beside them to keep the list sorted.
     */
    public static final int index_setting_sample_auction = R.drawable.index_setting_sample_auction;
    public static final int index_setting_sample_point = R.drawable.index_setting_sample_point;
    public static final int up_common_bottom_dialog_normal = R.drawable.up_common_bottom_dialog_normal;
    public static final int up_common_bottom_dialog_select_icon = R.drawable.up_common_bottom_dialog_select_icon;
    public static final int up_common_card_item_selector = R.drawable.up_common_card_item_selector;
    public static final int up_common_content_item_selector = R.drawable.up_common_content_item_selector;
    public static final int up_common_expand_arrow = R.drawable.up_common_expand_arrow;
    public static final int up_common_help_icon = R.drawable.up_common_help_icon;
    /**
     * The three sort icons cover none, ascend and descend, so all three are needed for every sort
     * state to have an image.
     */
    public static final int up_common_icon_sort_ascend = R.drawable.up_common_icon_sort_ascend;
    public static final int up_common_icon_sort_descend = R.drawable.up_common_icon_sort_descend;
    public static final int up_common_icon_sort_none = R.drawable.up_common_icon_sort_none;
    /**
     * The dxjl images form an equal/fall/rise triplet, as do the index background shapes and the
     * stock index collapse/expand images below; each triplet has to stay complete, or one
     * direction is left without an image.
     */
    public static final int up_market_dxjl_equal = R.drawable.up_market_dxjl_equal;
    public static final int up_market_dxjl_fall = R.drawable.up_market_dxjl_fall;
    public static final int up_market_dxjl_rise = R.drawable.up_market_dxjl_rise;
    public static final int up_market_ggt_status_closed_icon = R.drawable.up_market_ggt_status_closed_icon;
    public static final int up_market_ggt_status_trading_icon = R.drawable.up_market_ggt_status_trading_icon;
    /**
     * Each constant name must match its resource name exactly, because the right side refers to
     * the generated R field of that name.
     */
    public static final int up_market_hot_block_rise_bg_shaape = R.drawable.up_market_hot_block_rise_bg_shaape;
    public static final int up_market_hot_industry_group_normal = R.drawable.up_market_hot_industry_group_normal;
    public static final int up_market_hot_industry_group_select = R.drawable.up_market_hot_industry_group_select;
    public static final int up_market_index_equal_bg_shape = R.drawable.up_market_index_equal_bg_shape;
    public static final int up_market_index_fall_bg_shape = R.drawable.up_market_index_fall_bg_shape;
    public static final int up_market_index_rise_bg_shape = R.drawable.up_market_index_rise_bg_shape;
    public static final int up_market_index_setting_set_ic = R.drawable.up_market_index_setting_set_ic;
    /**
     * The kline images come in opposing pairs (collapsed/expand, landscape/portrait, left/right
     * move, scale large/small), so adding or removing one half of a pair leaves its partner
     * unmatched.
     */
    public static final int up_market_kline_collapsed = R.drawable.up_market_kline_collapsed;
    public static final int up_market_kline_expand = R.drawable.up_market_kline_expand;
    public static final int up_market_kline_landscape = R.drawable.up_market_kline_landscape;
    public static final int up_market_kline_left_move = R.drawable.up_market_kline_left_move;
    public static final int up_market_kline_portrait = R.drawable.up_market_kline_portrait;
    public static final int up_market_kline_right_move = R.drawable.up_market_kline_right_move;
    public static final int up_market_kline_scale_large = R.drawable.up_market_kline_scale_large;
    public static final int up_market_kline_scale_small = R.drawable.up_market_kline_scale_small;
    public static final int up_market_stock_index_equal_collapse = R.drawable.up_market_stock_index_equal_collapse;
    public static final int up_market_stock_index_equal_expand = R.drawable.up_market_stock_index_equal_expand;
    public static final int up_market_stock_index_fall_collapse = R.drawable.up_market_stock_index_fall_collapse;
    public static final int up_market_stock_index_fall_expand = R.drawable.up_market_stock_index_fall_expand;
    public static final int up_market_stock_index_rise_collapse = R.drawable.up_market_stock_index_rise_collapse;
    public static final int up_market_stock_index_rise_expand = R.drawable.up_market_stock_index_rise_expand;
    public static final int up_market_stock_trade_collapse_icon = R.drawable.up_market_stock_trade_collapse_icon;
    public static final int up_market_stock_trade_expand_icon = R.drawable.up_market_stock_trade_expand_icon;
    public static final int up_market_tab_shadow_footer = R.drawable.up_market_tab_shadow_footer;
    public static final int up_market_tab_shadow_header = R.drawable.up_market_tab_shadow_header;
    public static final int up_market_top3_view_placeholder_candle = R.drawable.up_market_top3_view_placeholder_candle;
    public static final int up_market_top_group_item_bg_normal = R.drawable.up_market_top_group_item_bg_normal;
    /**
     * The vice_num add and cut images each come in an enable and a disenable variant, spelled as
     * the resources spell them.
     */
    public static final int up_market_vice_num_add_disenable = R.drawable.up_market_vice_num_add_disenable;
    public static final int up_market_vice_num_add_enable = R.drawable.up_market_vice_num_add_enable;
    public static final int up_market_vice_num_cut_disenable = R.drawable.up_market_vice_num_cut_disenable;
    public static final int up_market_vice_num_cut_enable = R.drawable.up_market_vice_num_cut_enable;
    /**
     * The zdfb up/down candle ids form a pair, like the ggt closed/trading status icons above.
     */
    public static final int up_market_zdfb_view_down_candle = R.drawable.up_market_zdfb_view_down_candle;
    public static final int up_market_zdfb_view_up_candle = R.drawable.up_market_zdfb_view_up_candle;
}
