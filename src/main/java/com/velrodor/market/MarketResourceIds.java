/*
 * Holds integer identifiers as public static final fields of one non-extendable class, with no
 * methods and no instance state. The values rise by one per field in declaration order, from
 * 2130903043 for the first field to 2130903206 for the last, so no two fields share a value. Some
 * fields get their value in the declaration and the rest in the static initializer at the end.
 * This affects callers: inline values are compile-time constants copied into calling code, while
 * static-block values are read from this class at run time. Many names come in adjacent groups
 * ending in _codes, _names and _setCodes, whose values sit next to each other.
 */
package com.velrodor.market;

/**
 * Every member is static, so callers read the constants through the class name. Because the class
 * is final, no subclass can add or hide fields. The class holds no other state.
 */
public final class MarketResourceIds {
    /**
     * A field with its value written in the declaration is a constant variable under Java rules.
     * The compiler copies such a value into each class that reads it, so if the value is changed
     * here, those classes must be recompiled before they see it. Such fields may also be used as
     * switch case labels and annotation values.
     */
    public static final int up_common_hk_index_codes = 2130903043;
    public static final int up_common_hk_index_names = 2130903044;
    public static final int up_common_hk_index_setCodes = 2130903045;
    public static final int up_common_index_codes = 2130903046;
    public static final int up_common_index_names = 2130903047;
    public static final int up_common_index_setCodes = 2130903048;
    /**
     * These names pair a _colors field with a _names field for each of three tags. Each pair's
     * values sit next to each other: 2130903049 and 2130903050, then 2130903051 and 2130903052,
     * then 2130903053 and 2130903054.
     */
    public static final int up_common_news_tag_notice_colors = 2130903049;
    public static final int up_common_news_tag_notice_names = 2130903050;
    public static final int up_common_news_tag_research_colors = 2130903051;
    public static final int up_common_news_tag_research_names = 2130903052;
    public static final int up_common_news_tag_research_rate_colors = 2130903053;
    public static final int up_common_news_tag_research_rate_names = 2130903054;
    /**
     * A field declared without a value here is a blank final, and its only assignment is in the
     * static initializer below. It is not a constant variable, so every read goes to this class at
     * run time and first triggers its initialization. It cannot serve as a switch case label. The
     * value follows the running sequence: this is the thirteenth field, so it gets 2130903043 plus
     * 12, which is 2130903055.
     */
    public static final int up_market_block_flow_top3_title;
    public static final int up_market_block_more_titles;
    public static final int up_market_block_titles;
    public static final int up_market_block_top3_placeholder_candle_height;
    public static final int up_market_fund_titles;
    public static final int up_market_future_titles;
    public static final int up_market_ggt_titles;
    /**
     * These two groups of three are assigned inline, unlike their blank neighbours. They take
     * 2130903062 to 2130903067, so the static block skips straight from 2130903061 to 2130903068.
     */
    public static final int up_market_global_australia_index_codes = 2130903062;
    public static final int up_market_global_australia_index_names = 2130903063;
    public static final int up_market_global_australia_index_setCodes = 2130903064;
    public static final int up_market_global_europe_index_codes = 2130903065;
    public static final int up_market_global_europe_index_names = 2130903066;
    public static final int up_market_global_europe_index_setCodes = 2130903067;
    /**
     * This is the first of several blank groups of three that end in _codes, _names and _setCodes.
     * They get 2130903068 to 2130903076 in the static block, in the order they are declared here.
     */
    public static final int up_market_global_exchangeRate_index_codes;
    public static final int up_market_global_exchangeRate_index_names;
    public static final int up_market_global_exchangeRate_index_setCodes;
    public static final int up_market_global_global_index_codes;
    public static final int up_market_global_global_index_names;
    public static final int up_market_global_global_index_setCodes;
    public static final int up_market_global_hs_index_codes;
    public static final int up_market_global_hs_index_names;
    public static final int up_market_global_hs_index_setCodes;
    public static final int up_market_global_titles;
    public static final int up_market_gz_index_codes;
    public static final int up_market_gz_index_names;
    public static final int up_market_gz_index_setCodes;
    public static final int up_market_hk_index_codes;
    public static final int up_market_hk_index_names;
    public static final int up_market_hk_index_setCodes;
    /**
     * This field is assigned inline, between blank fields on each side. Its value 2130903084 falls
     * between up_market_hk_index_setCodes (2130903083) and up_market_hs_all_index_codes
     * (2130903085).
     */
    public static final int up_market_hk_titles = 2130903084;
    public static final int up_market_hs_all_index_codes;
    public static final int up_market_hs_all_index_names;
    public static final int up_market_hs_all_index_setCodes;
    public static final int up_market_hs_index_codes;
    public static final int up_market_hs_index_names;
    public static final int up_market_hs_index_setCodes;
    /**
     * This is an inline value in the middle of the list. The blank field declared just before it
     * gets 2130903090, and the one just after gets 2130903092.
     */
    public static final int up_market_kcb_titles = 2130903091;
    public static final int up_market_l2_eye_list_titles;
    public static final int up_market_l2_fund_list_titles;
    public static final int up_market_l2_light_list_titles;
    public static final int up_market_l2_main_force_list_titles;
    public static final int up_market_l2_main_group;
    public static final int up_market_l2_strategy_dyeh_tab_titles;
    public static final int up_market_l2_strategy_dyyh_tab_titles;
    public static final int up_market_l2_strategy_hjy_tab_titles;
    public static final int up_market_l2_strategy_pks_tab_titles;
    public static final int up_market_l2_top_level_list_titles;
    public static final int up_market_l2_tractor_list_titles;
    /**
     * This name has a double underscore, and callers must spell it exactly that way. Its value
     * 2130903103 comes just before up_market_list_block_all_titles.
     */
    public static final int up_market_list__hs_new_stocks_titles;
    public static final int up_market_list_block_all_titles;
    public static final int up_market_list_block_titles = 2130903105;
    public static final int up_market_list_bond_zqhg_titles;
    public static final int up_market_list_deal_titles;
    public static final int up_market_list_gdr_titles;
    /**
     * Two inline fields surround one blank field here: 2130903109, then
     * up_market_list_gz_fx_titles with 2130903110 from the static block, then 2130903111.
     */
    public static final int up_market_list_gz_fx_sg_titles = 2130903109;
    public static final int up_market_list_gz_fx_titles;
    public static final int up_market_list_gz_fx_xj_titles = 2130903111;
    public static final int up_market_list_gz_titles;
    public static final int up_market_list_gz_turnover_titles;
    public static final int up_market_list_gz_type_name;
    public static final int up_market_list_gz_type_name1;
    public static final int up_market_list_gz_yy_titles;
    public static final int up_market_list_hk_ah_titles;
    public static final int up_market_list_hk_titles;
    public static final int up_market_list_hk_type_name;
    public static final int up_market_list_horse_titles;
    public static final int up_market_list_hs_sub_new_titles;
    public static final int up_market_list_inflow_titles;
    public static final int up_market_list_kcb_type_name;
    public static final int up_market_list_main_net_ratio;
    public static final int up_market_list_national_titles;
    public static final int up_market_list_nczj_titles;
    public static final int up_market_list_rise_titles;
    public static final int up_market_list_swing_ratio_titles;
    public static final int up_market_list_turnover_titles;
    public static final int up_market_list_type_j_name;
    public static final int up_market_list_type_name;
    public static final int up_market_list_upspeed_titles;
    public static final int up_market_list_us_titles;
    public static final int up_market_list_us_type_name;
    public static final int up_market_list_vol_ratio_titles;
    public static final int up_market_list_weight_titles;
    public static final int up_market_mask_index_codes;
    public static final int up_market_mask_index_names;
    public static final int up_market_mask_index_setCodes;
    public static final int up_market_mirror_left_titles;
    public static final int up_market_mirror_right_titles;
    public static final int up_market_money_flow_list_long_titles;
    public static final int up_market_money_flow_list_titles;
    public static final int up_market_money_flow_tab_titles;
    public static final int up_market_money_rank_list_titles;
    public static final int up_market_more_bj_titles;
    public static final int up_market_more_bond_titles;
    /**
     * Three scattered inline fields in this area (2130903148, 2130903151 and 2130903156) break the
     * static block's run. Any value added or removed here would shift the numbers the static block
     * must use.
     */
    public static final int up_market_more_cdr_titles = 2130903148;
    public static final int up_market_more_fund_titles;
    public static final int up_market_more_ggt_titles;
    public static final int up_market_more_global_titles = 2130903151;
    public static final int up_market_more_hs_titles;
    public static final int up_market_more_option_titles;
    public static final int up_market_more_xsb_titles;
    public static final int up_market_more_xsb_titles1;
    public static final int up_market_option_all_titles = 2130903156;
    public static final int up_market_rise_fall_list_bond_transable_titles;
    public static final int up_market_rise_fall_list_cdr_titles;
    public static final int up_market_rise_fall_list_fund_titles;
    public static final int up_market_rise_fall_list_hk_titles;
    public static final int up_market_rise_fall_list_hs_index_titles;
    public static final int up_market_rise_fall_list_hs_titles;
    public static final int up_market_rise_fall_list_options_titles;
    public static final int up_market_rise_fall_list_titles;
    public static final int up_market_rise_new_stocks_titles;
    public static final int up_market_shj_common_index_codes;
    public static final int up_market_shj_common_index_names;
    public static final int up_market_shj_common_index_setCodes;
    public static final int up_market_shj_variety_codes;
    public static final int up_market_shj_variety_names;
    public static final int up_market_stock_bulk_bar_type_titles;
    public static final int up_market_stock_minute_option;
    public static final int up_market_stock_money_bar_type_titles;
    /**
     * This is the only inline field among the stock_* names. Its value 2130903174 lies between
     * up_market_stock_money_bar_type_titles (2130903173) and up_market_stock_summary_shj_titles
     * (2130903175).
     */
    public static final int up_market_stock_money_pie_type_titles = 2130903174;
    public static final int up_market_stock_summary_shj_titles;
    public static final int up_market_stock_summary_shj_values_1;
    public static final int up_market_stock_summary_shj_values_2;
    public static final int up_market_stock_summary_shj_values_3;
    public static final int up_market_stock_summary_szb_titles;
    public static final int up_market_stock_summary_szb_values_1;
    public static final int up_market_stock_summary_szb_values_2;
    public static final int up_market_stock_summary_szb_values_3;
    public static final int up_market_stock_summary_szb_values_4;
    public static final int up_market_stock_trade_hs_l2_tab_titles;
    public static final int up_market_stock_trade_hs_tab_titles;
    public static final int up_market_stock_trade_tab_titles;
    public static final int up_market_stock_trend_tab_titles;
    public static final int up_market_strategy_list_titles;
    public static final int up_market_subject_change_type_list;
    public static final int up_market_subject_change_week_list;
    public static final int up_market_szb_titles;
    public static final int up_market_szb_variety_codes;
    public static final int up_market_szb_variety_names;
    public static final int up_market_szb_variety_setCodes;
    /**
     * Four inline fields for the us group take 2130903195 to 2130903198. This leaves only two
     * blank fields after them, which get 2130903199 and 2130903200.
     */
    public static final int up_market_us_index_codes = 2130903195;
    public static final int up_market_us_index_names = 2130903196;
    public static final int up_market_us_index_setCodes = 2130903197;
    public static final int up_market_us_titles = 2130903198;
    public static final int up_market_zdfb_view_x_alias_list;
    public static final int up_market_zjfy_type_titles;
    /**
     * The last six fields all have names starting up_marketui_sdk_ and are all assigned inline.
     * Their values, 2130903201 to 2130903206, are the highest in the class.
     */
    public static final int up_marketui_sdk_five_buy_titles = 2130903201;
    public static final int up_marketui_sdk_five_sell_titles = 2130903202;
    public static final int up_marketui_sdk_five_sell_titles_down = 2130903203;
    public static final int up_marketui_sdk_ten_buy_titles = 2130903204;
    public static final int up_marketui_sdk_ten_sell_titles = 2130903205;
    public static final int up_marketui_sdk_ten_sell_titles_down = 2130903206;

    static {
        // The static block runs once, when the class is first initialized, and it must finish
        // before any blank field can be read. Java requires each blank final to be assigned
        // exactly once on this path, so a missing or repeated assignment fails to compile. The
        // assignments follow declaration order, starting with 2130903055 to 2130903061 for the
        // seven blank fields declared after the first twelve inline ones.
        up_market_block_flow_top3_title = 2130903055;
        up_market_block_more_titles = 2130903056;
        up_market_block_titles = 2130903057;
        up_market_block_top3_placeholder_candle_height = 2130903058;
        up_market_fund_titles = 2130903059;
        up_market_future_titles = 2130903060;
        up_market_ggt_titles = 2130903061;
        // The jump from 2130903061 to 2130903068 happens because the inline australia and europe
        // groups use the six values between them.
        up_market_global_exchangeRate_index_codes = 2130903068;
        up_market_global_exchangeRate_index_names = 2130903069;
        up_market_global_exchangeRate_index_setCodes = 2130903070;
        up_market_global_global_index_codes = 2130903071;
        up_market_global_global_index_names = 2130903072;
        up_market_global_global_index_setCodes = 2130903073;
        up_market_global_hs_index_codes = 2130903074;
        up_market_global_hs_index_names = 2130903075;
        up_market_global_hs_index_setCodes = 2130903076;
        // The values 2130903074 to 2130903077 continue without a gap, because no inline field is
        // declared between these names.
        up_market_global_titles = 2130903077;
        up_market_gz_index_codes = 2130903078;
        up_market_gz_index_names = 2130903079;
        up_market_gz_index_setCodes = 2130903080;
        up_market_hk_index_codes = 2130903081;
        up_market_hk_index_names = 2130903082;
        up_market_hk_index_setCodes = 2130903083;
        // The value 2130903084 is skipped here because up_market_hk_titles takes it inline.
        up_market_hs_all_index_codes = 2130903085;
        up_market_hs_all_index_names = 2130903086;
        up_market_hs_all_index_setCodes = 2130903087;
        up_market_hs_index_codes = 2130903088;
        up_market_hs_index_names = 2130903089;
        up_market_hs_index_setCodes = 2130903090;
        // The jump from 2130903090 to 2130903092 leaves out 2130903091, which up_market_kcb_titles
        // holds inline.
        up_market_l2_eye_list_titles = 2130903092;
        up_market_l2_fund_list_titles = 2130903093;
        up_market_l2_light_list_titles = 2130903094;
        up_market_l2_main_force_list_titles = 2130903095;
        up_market_l2_main_group = 2130903096;
        up_market_l2_strategy_dyeh_tab_titles = 2130903097;
        up_market_l2_strategy_dyyh_tab_titles = 2130903098;
        up_market_l2_strategy_hjy_tab_titles = 2130903099;
        up_market_l2_strategy_pks_tab_titles = 2130903100;
        up_market_l2_top_level_list_titles = 2130903101;
        up_market_l2_tractor_list_titles = 2130903102;
        up_market_list__hs_new_stocks_titles = 2130903103;
        up_market_list_block_all_titles = 2130903104;
        // The value 2130903105 is not used in this block because up_market_list_block_titles is
        // its inline owner.
        up_market_list_bond_zqhg_titles = 2130903106;
        up_market_list_deal_titles = 2130903107;
        up_market_list_gdr_titles = 2130903108;
        // This single assignment of 2130903110 fills the gap between the inline values 2130903109
        // and 2130903111.
        up_market_list_gz_fx_titles = 2130903110;
        up_market_list_gz_titles = 2130903112;
        up_market_list_gz_turnover_titles = 2130903113;
        up_market_list_gz_type_name = 2130903114;
        up_market_list_gz_type_name1 = 2130903115;
        up_market_list_gz_yy_titles = 2130903116;
        up_market_list_hk_ah_titles = 2130903117;
        up_market_list_hk_titles = 2130903118;
        up_market_list_hk_type_name = 2130903119;
        up_market_list_horse_titles = 2130903120;
        up_market_list_hs_sub_new_titles = 2130903121;
        up_market_list_inflow_titles = 2130903122;
        up_market_list_kcb_type_name = 2130903123;
        up_market_list_main_net_ratio = 2130903124;
        up_market_list_national_titles = 2130903125;
        up_market_list_nczj_titles = 2130903126;
        up_market_list_rise_titles = 2130903127;
        up_market_list_swing_ratio_titles = 2130903128;
        up_market_list_turnover_titles = 2130903129;
        up_market_list_type_j_name = 2130903130;
        up_market_list_type_name = 2130903131;
        up_market_list_upspeed_titles = 2130903132;
        up_market_list_us_titles = 2130903133;
        up_market_list_us_type_name = 2130903134;
        up_market_list_vol_ratio_titles = 2130903135;
        up_market_list_weight_titles = 2130903136;
        up_market_mask_index_codes = 2130903137;
        up_market_mask_index_names = 2130903138;
        up_market_mask_index_setCodes = 2130903139;
        up_market_mirror_left_titles = 2130903140;
        up_market_mirror_right_titles = 2130903141;
        up_market_money_flow_list_long_titles = 2130903142;
        up_market_money_flow_list_titles = 2130903143;
        up_market_money_flow_tab_titles = 2130903144;
        up_market_money_rank_list_titles = 2130903145;
        up_market_more_bj_titles = 2130903146;
        up_market_more_bond_titles = 2130903147;
        // The run jumps past 2130903148, which up_market_more_cdr_titles takes inline.
        up_market_more_fund_titles = 2130903149;
        up_market_more_ggt_titles = 2130903150;
        // The jump from 2130903150 to 2130903152 skips 2130903151, the inline value of
        // up_market_more_global_titles.
        up_market_more_hs_titles = 2130903152;
        up_market_more_option_titles = 2130903153;
        up_market_more_xsb_titles = 2130903154;
        up_market_more_xsb_titles1 = 2130903155;
        // The run resumes at 2130903157, one above the inline up_market_option_all_titles.
        up_market_rise_fall_list_bond_transable_titles = 2130903157;
        up_market_rise_fall_list_cdr_titles = 2130903158;
        up_market_rise_fall_list_fund_titles = 2130903159;
        up_market_rise_fall_list_hk_titles = 2130903160;
        up_market_rise_fall_list_hs_index_titles = 2130903161;
        up_market_rise_fall_list_hs_titles = 2130903162;
        up_market_rise_fall_list_options_titles = 2130903163;
        up_market_rise_fall_list_titles = 2130903164;
        up_market_rise_new_stocks_titles = 2130903165;
        up_market_shj_common_index_codes = 2130903166;
        up_market_shj_common_index_names = 2130903167;
        up_market_shj_common_index_setCodes = 2130903168;
        up_market_shj_variety_codes = 2130903169;
        up_market_shj_variety_names = 2130903170;
        up_market_stock_bulk_bar_type_titles = 2130903171;
        up_market_stock_minute_option = 2130903172;
        up_market_stock_money_bar_type_titles = 2130903173;
        // The value 2130903174 is left out here because up_market_stock_money_pie_type_titles
        // holds it inline.
        up_market_stock_summary_shj_titles = 2130903175;
        up_market_stock_summary_shj_values_1 = 2130903176;
        up_market_stock_summary_shj_values_2 = 2130903177;
        up_market_stock_summary_shj_values_3 = 2130903178;
        up_market_stock_summary_szb_titles = 2130903179;
        up_market_stock_summary_szb_values_1 = 2130903180;
        up_market_stock_summary_szb_values_2 = 2130903181;
        up_market_stock_summary_szb_values_3 = 2130903182;
        up_market_stock_summary_szb_values_4 = 2130903183;
        up_market_stock_trade_hs_l2_tab_titles = 2130903184;
        up_market_stock_trade_hs_tab_titles = 2130903185;
        up_market_stock_trade_tab_titles = 2130903186;
        up_market_stock_trend_tab_titles = 2130903187;
        up_market_strategy_list_titles = 2130903188;
        up_market_subject_change_type_list = 2130903189;
        up_market_subject_change_week_list = 2130903190;
        up_market_szb_titles = 2130903191;
        // These three fields end one group of three at 2130903194. The next four values belong to
        // the inline us fields.
        up_market_szb_variety_codes = 2130903192;
        up_market_szb_variety_names = 2130903193;
        up_market_szb_variety_setCodes = 2130903194;
        // These two assignments are the last in the block and give the two highest blank values,
        // 2130903199 and 2130903200. The inline up_marketui_sdk_ fields that follow take every
        // value from 2130903201 up.
        up_market_zdfb_view_x_alias_list = 2130903199;
        up_market_zjfy_type_titles = 2130903200;
    }
}
