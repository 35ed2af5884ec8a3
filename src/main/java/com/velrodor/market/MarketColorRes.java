/*
 * Color resource ids. No R is imported, so R here is com.velrodor.market.R, not the R that the
 * ids2 classes import. Each value is an id; ContextCompat.getColor or Resources.getColor turns it
 * into a color.
 */
package com.velrodor.market;

/**
 * 行情模块使用的颜色
 */
public final class MarketColorRes {
    /**
     * Passing one of these ids straight to setTextColor or setBackgroundColor would treat the id
     * as a color; it must be resolved first.
     */
    public static final int up_common_brand_color = R.color.up_common_brand_color;
    public static final int up_common_card_bg_color = R.color.up_common_card_bg_color;
    public static final int up_common_content_bg_color = R.color.up_common_content_bg_color;
    public static final int up_common_control_bg_end_color = R.color.up_common_control_bg_end_color;
    public static final int up_common_control_bg_start_color = R.color.up_common_control_bg_start_color;
    public static final int up_common_control_normal_color = R.color.up_common_control_normal_color;
    public static final int up_common_control_selected_color = R.color.up_common_control_selected_color;
    /**
     * up_common_divider_color, up_common_text_primary_color and up_common_text_secondary_color
     * also appear in ids2.ColorRes, resolved through a different R.
     */
    public static final int up_common_divider_color = R.color.up_common_divider_color;
    /**
     * Equal, fall and rise colors are three separate ids, listed alphabetically rather than
     * together.
     */
    public static final int up_common_equal_color = R.color.up_common_equal_color;
    public static final int up_common_fall_color = R.color.up_common_fall_color;
    public static final int up_common_hs_statistics_empty_color = R.color.up_common_hs_statistics_empty_color;
    public static final int up_common_market_list_group_normal_color = R.color.up_common_market_list_group_normal_color;
    public static final int up_common_rise_color = R.color.up_common_rise_color;
    public static final int up_common_text_primary_color = R.color.up_common_text_primary_color;
    public static final int up_common_text_secondary_color = R.color.up_common_text_secondary_color;
    public static final int up_market_block_flow_top3_name_color = R.color.up_market_block_flow_top3_name_color;
    public static final int up_market_block_flow_top3_value_color = R.color.up_market_block_flow_top3_value_color;
    public static final int up_market_ggt_top_view_shadow_color = R.color.up_market_ggt_top_view_shadow_color;
    public static final int up_market_l2_strategy_established_color = R.color.up_market_l2_strategy_established_color;
    public static final int up_market_l2_strategy_not_established_color = R.color.up_market_l2_strategy_not_established_color;
    public static final int up_market_news_read_color = R.color.up_market_news_read_color;
    public static final int up_market_news_source_color = R.color.up_market_news_source_color;
    public static final int up_market_news_tag_color = R.color.up_market_news_tag_color;
    public static final int up_market_news_time_color = R.color.up_market_news_time_color;
    public static final int up_market_options_mirror_nomal_item_color = R.color.up_market_options_mirror_nomal_item_color;
    /**
     * The order queue colors for buy, sell, tractor and volume text, plus the trade color, are
     * five distinct ids.
     */
    public static final int up_market_order_queue_buy_text_color = R.color.up_market_order_queue_buy_text_color;
    public static final int up_market_order_queue_sell_text_color = R.color.up_market_order_queue_sell_text_color;
    public static final int up_market_order_queue_tractor_text_color = R.color.up_market_order_queue_tractor_text_color;
    public static final int up_market_order_queue_trade_color = R.color.up_market_order_queue_trade_color;
    public static final int up_market_order_queue_volume_text_color = R.color.up_market_order_queue_volume_text_color;
    public static final int up_market_stock_constituent_tag_color = R.color.up_market_stock_constituent_tag_color;
    /**
     * The l2 chip colors come as blue and red, and the l2 thousand colors as buy, sell, zcw and
     * zlw.
     */
    public static final int up_market_stock_l2_chip_blue_color = R.color.up_market_stock_l2_chip_blue_color;
    public static final int up_market_stock_l2_chip_red_color = R.color.up_market_stock_l2_chip_red_color;
    public static final int up_market_stock_l2_thousand_buy_color = R.color.up_market_stock_l2_thousand_buy_color;
    public static final int up_market_stock_l2_thousand_sell_color = R.color.up_market_stock_l2_thousand_sell_color;
    public static final int up_market_stock_l2_thousand_zcw_color = R.color.up_market_stock_l2_thousand_zcw_color;
    public static final int up_market_stock_l2_thousand_zlw_color = R.color.up_market_stock_l2_thousand_zlw_color;
    public static final int up_market_stock_money_bar_divider_color = R.color.up_market_stock_money_bar_divider_color;
    /**
     * The money inflow start and end colors are separate ids, with the history line and line
     * colors between them in this listing.
     */
    public static final int up_market_stock_money_inflow_end_color = R.color.up_market_stock_money_inflow_end_color;
    public static final int up_market_stock_money_inflow_history_line_color = R.color.up_market_stock_money_inflow_history_line_color;
    public static final int up_market_stock_money_inflow_line_color = R.color.up_market_stock_money_inflow_line_color;
    public static final int up_market_stock_money_inflow_start_color = R.color.up_market_stock_money_inflow_start_color;
    /**
     * The rzrq and zqxy groups each have an sh_index color besides their own data colors.
     */
    public static final int up_market_stock_rzrq_balance_diff_color = R.color.up_market_stock_rzrq_balance_diff_color;
    public static final int up_market_stock_rzrq_sh_index_color = R.color.up_market_stock_rzrq_sh_index_color;
    public static final int up_market_stock_trend_long_click_bg = R.color.up_market_stock_trend_long_click_bg;
    public static final int up_market_stock_zqxy_change_profit_color = R.color.up_market_stock_zqxy_change_profit_color;
    public static final int up_market_stock_zqxy_one_profit_color = R.color.up_market_stock_zqxy_one_profit_color;
    public static final int up_market_stock_zqxy_sh_index_color = R.color.up_market_stock_zqxy_sh_index_color;
    /**
     * The subject graph text background is the only subject color here.
     */
    public static final int up_market_subject_change_graph_text_bg_color = R.color.up_market_subject_change_graph_text_bg_color;
}
