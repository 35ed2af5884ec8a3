/*
 * Copies string resource ids from this package's R class into static fields with the same names,
 * so each field equals the R entry it names.
 */
package com.velrodor.common;

/**
 * String ids of the common screens and widgets.
 */
public final class CommonStrings {
    /**
     * Ids only; getString or getText on a Context turns them into text.
     */
    public static final int up_common_dialog_confirm = com.velrodor.common.R.string.up_common_dialog_confirm;
    public static final int up_common_dialog_title = com.velrodor.common.R.string.up_common_dialog_title;
    /**
     * Empty-state texts for 404, data and network, alongside the three empty-state icons in
     * CommonDrawables.
     */
    public static final int up_common_empty_404 = com.velrodor.common.R.string.up_common_empty_404;
    public static final int up_common_empty_data = com.velrodor.common.R.string.up_common_empty_data;
    public static final int up_common_empty_network = com.velrodor.common.R.string.up_common_empty_network;
    public static final int up_common_index_equal = com.velrodor.common.R.string.up_common_index_equal;
    public static final int up_common_index_fall = com.velrodor.common.R.string.up_common_index_fall;
    public static final int up_common_index_high = com.velrodor.common.R.string.up_common_index_high;
    public static final int up_common_index_low = com.velrodor.common.R.string.up_common_index_low;
    public static final int up_common_index_rise = com.velrodor.common.R.string.up_common_index_rise;
    public static final int up_common_index_sum = com.velrodor.common.R.string.up_common_index_sum;
    public static final int up_common_news_tag_research_buy = com.velrodor.common.R.string.up_common_news_tag_research_buy;
    public static final int up_common_news_tag_research_jc = com.velrodor.common.R.string.up_common_news_tag_research_jc;
    public static final int up_common_news_tag_research_rate_first = com.velrodor.common.R.string.up_common_news_tag_research_rate_first;
    public static final int up_common_news_tag_research_rate_tj = com.velrodor.common.R.string.up_common_news_tag_research_rate_tj;
    public static final int up_common_news_tag_research_rate_ts = com.velrodor.common.R.string.up_common_news_tag_research_rate_ts;
    public static final int up_common_news_tag_research_rate_wc = com.velrodor.common.R.string.up_common_news_tag_research_rate_wc;
    public static final int up_common_news_tag_research_sell = com.velrodor.common.R.string.up_common_news_tag_research_sell;
    public static final int up_common_news_tag_research_zc = com.velrodor.common.R.string.up_common_news_tag_research_zc;
    public static final int up_common_news_tag_research_zx = com.velrodor.common.R.string.up_common_news_tag_research_zx;
    /**
     * Four PDF download and open messages.
     */
    public static final int up_common_pdf_file_download_failed = com.velrodor.common.R.string.up_common_pdf_file_download_failed;
    public static final int up_common_pdf_file_downloading = com.velrodor.common.R.string.up_common_pdf_file_downloading;
    public static final int up_common_pdf_file_downloading_progress = com.velrodor.common.R.string.up_common_pdf_file_downloading_progress;
    public static final int up_common_pdf_file_open_failed = com.velrodor.common.R.string.up_common_pdf_file_open_failed;
    public static final int up_common_security_keyboard_input_amount = com.velrodor.common.R.string.up_common_security_keyboard_input_amount;
    public static final int up_common_security_keyboard_input_count = com.velrodor.common.R.string.up_common_security_keyboard_input_count;
    /**
     * The seven ids repeated in CommonStringRes are here as well: bj, ggt_sh, ggt_sz, sh_a, sh_b,
     * sz_a and sz_b.
     */
    public static final int up_common_stock_category_bj = com.velrodor.common.R.string.up_common_stock_category_bj;
    public static final int up_common_stock_category_block = com.velrodor.common.R.string.up_common_stock_category_block;
    public static final int up_common_stock_category_cdr = com.velrodor.common.R.string.up_common_stock_category_cdr;
    public static final int up_common_stock_category_cxqy = com.velrodor.common.R.string.up_common_stock_category_cxqy;
    public static final int up_common_stock_category_foreign = com.velrodor.common.R.string.up_common_stock_category_foreign;
    public static final int up_common_stock_category_future = com.velrodor.common.R.string.up_common_stock_category_future;
    public static final int up_common_stock_category_ggt = com.velrodor.common.R.string.up_common_stock_category_ggt;
    public static final int up_common_stock_category_ggt_sh = com.velrodor.common.R.string.up_common_stock_category_ggt_sh;
    public static final int up_common_stock_category_ggt_sz = com.velrodor.common.R.string.up_common_stock_category_ggt_sz;
    public static final int up_common_stock_category_hk = com.velrodor.common.R.string.up_common_stock_category_hk;
    public static final int up_common_stock_category_hlt = com.velrodor.common.R.string.up_common_stock_category_hlt;
    public static final int up_common_stock_category_index = com.velrodor.common.R.string.up_common_stock_category_index;
    public static final int up_common_stock_category_qq = com.velrodor.common.R.string.up_common_stock_category_qq;
    public static final int up_common_stock_category_sh_a = com.velrodor.common.R.string.up_common_stock_category_sh_a;
    public static final int up_common_stock_category_sh_b = com.velrodor.common.R.string.up_common_stock_category_sh_b;
    public static final int up_common_stock_category_sh_bond = com.velrodor.common.R.string.up_common_stock_category_sh_bond;
    public static final int up_common_stock_category_sh_fund = com.velrodor.common.R.string.up_common_stock_category_sh_fund;
    public static final int up_common_stock_category_sz_a = com.velrodor.common.R.string.up_common_stock_category_sz_a;
    public static final int up_common_stock_category_sz_b = com.velrodor.common.R.string.up_common_stock_category_sz_b;
    public static final int up_common_stock_category_sz_bond = com.velrodor.common.R.string.up_common_stock_category_sz_bond;
    public static final int up_common_stock_category_sz_fund = com.velrodor.common.R.string.up_common_stock_category_sz_fund;
    public static final int up_common_stock_category_us = com.velrodor.common.R.string.up_common_stock_category_us;
    public static final int up_common_stock_category_xsb = com.velrodor.common.R.string.up_common_stock_category_xsb;
    public static final int up_common_stock_pick_search_empty = com.velrodor.common.R.string.up_common_stock_pick_search_empty;
    public static final int up_common_upgrade_cancel = com.velrodor.common.R.string.up_common_upgrade_cancel;
    public static final int up_common_upgrade_ok = com.velrodor.common.R.string.up_common_upgrade_ok;
    public static final int up_common_webview_toast_qq_uninstall = com.velrodor.common.R.string.up_common_webview_toast_qq_uninstall;
    public static final int up_common_webview_toast_wx_uninstall = com.velrodor.common.R.string.up_common_webview_toast_wx_uninstall;
    /**
     * These last three use the up_market_ prefix, yet they still come from this package's R class.
     */
    public static final int up_market_subject_change_type_quickly_backup = com.velrodor.common.R.string.up_market_subject_change_type_quickly_backup;
    public static final int up_market_subject_change_type_quickly_down = com.velrodor.common.R.string.up_market_subject_change_type_quickly_down;
    public static final int up_market_subject_change_type_rapidly_up = com.velrodor.common.R.string.up_market_subject_change_type_rapidly_up;
}
