/*
 * Copies colour resource ids from this package's R class into static fields with the same names,
 * one field for each R entry.
 */
package com.velrodor.common;

/**
 * Colour ids of the common screens and widgets.
 */
public final class CommonColors {
    /**
     * These are ids, not colour values; a Context or Resources call is needed to get the actual
     * ARGB colour.
     */
    public static final int up_common_card_bg_color = com.velrodor.common.R.color.up_common_card_bg_color;
    public static final int up_common_content_bg_color = com.velrodor.common.R.color.up_common_content_bg_color;
    public static final int up_common_control_normal_color = com.velrodor.common.R.color.up_common_control_normal_color;
    public static final int up_common_control_selected_color = com.velrodor.common.R.color.up_common_control_selected_color;
    public static final int up_common_divider_color = com.velrodor.common.R.color.up_common_divider_color;
    public static final int up_common_equal_color = com.velrodor.common.R.color.up_common_equal_color;
    public static final int up_common_fall_color = com.velrodor.common.R.color.up_common_fall_color;
    public static final int up_common_hs_statistics_empty_color = com.velrodor.common.R.color.up_common_hs_statistics_empty_color;
    public static final int up_common_news_tag_research_buy_color = com.velrodor.common.R.color.up_common_news_tag_research_buy_color;
    public static final int up_common_news_tag_research_first_color = com.velrodor.common.R.color.up_common_news_tag_research_first_color;
    public static final int up_common_news_tag_research_jc_color = com.velrodor.common.R.color.up_common_news_tag_research_jc_color;
    public static final int up_common_news_tag_research_sell_color = com.velrodor.common.R.color.up_common_news_tag_research_sell_color;
    public static final int up_common_news_tag_research_zc_color = com.velrodor.common.R.color.up_common_news_tag_research_zc_color;
    public static final int up_common_news_tag_research_zx_color = com.velrodor.common.R.color.up_common_news_tag_research_zx_color;
    public static final int up_common_rise_color = com.velrodor.common.R.color.up_common_rise_color;
    /**
     * The stock-type colour ids; one of them, up_common_stock_type_fund_sz_sh, lacks the _color
     * suffix its neighbours have, so search for it by its full name.
     */
    public static final int up_common_stock_type_a_color = com.velrodor.common.R.color.up_common_stock_type_a_color;
    public static final int up_common_stock_type_b_color = com.velrodor.common.R.color.up_common_stock_type_b_color;
    public static final int up_common_stock_type_block_color = com.velrodor.common.R.color.up_common_stock_type_block_color;
    public static final int up_common_stock_type_bond_color = com.velrodor.common.R.color.up_common_stock_type_bond_color;
    public static final int up_common_stock_type_foreign_color = com.velrodor.common.R.color.up_common_stock_type_foreign_color;
    public static final int up_common_stock_type_fund_color = com.velrodor.common.R.color.up_common_stock_type_fund_color;
    public static final int up_common_stock_type_fund_sz_sh = com.velrodor.common.R.color.up_common_stock_type_fund_sz_sh;
    public static final int up_common_stock_type_future_color = com.velrodor.common.R.color.up_common_stock_type_future_color;
    public static final int up_common_stock_type_ggt_color = com.velrodor.common.R.color.up_common_stock_type_ggt_color;
    public static final int up_common_stock_type_index_color = com.velrodor.common.R.color.up_common_stock_type_index_color;
    public static final int up_common_stock_type_kcb_color = com.velrodor.common.R.color.up_common_stock_type_kcb_color;
    public static final int up_common_stock_type_xsb_color = com.velrodor.common.R.color.up_common_stock_type_xsb_color;
    public static final int up_common_text_href_color = com.velrodor.common.R.color.up_common_text_href_color;
    public static final int up_common_text_primary_color = com.velrodor.common.R.color.up_common_text_primary_color;
    public static final int up_common_text_secondary_1_color = com.velrodor.common.R.color.up_common_text_secondary_1_color;
    public static final int up_common_user_protocol_color = com.velrodor.common.R.color.up_common_user_protocol_color;
}
