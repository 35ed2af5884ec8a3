/*
 * Collects the string resource IDs that the search module uses, each holding the value of the
 * R.string entry with the same name. The constants cover the messages for adding and removing
 * optional stocks and groups, an empty-view text, the group names and the group-name input
 * prompts.
 */
package com.velrodor.search;

import datong.fennovik.android.phone.R;

/**
 * 搜索模块使用的文字
 */
public final class SearchStringRes {
    /**
     * Under the common prefix rather than the search prefix, but it is still read from the same
     * R.string table as the others.
     */
    public static final int up_common_network_error_toast = R.string.up_common_network_error_toast;
    public static final int up_search_add_opt_group_failed = R.string.up_search_add_opt_group_failed;
    public static final int up_search_add_optional_failed = R.string.up_search_add_optional_failed;
    public static final int up_search_add_optional_more_than_limit = R.string.up_search_add_optional_more_than_limit;
    public static final int up_search_add_optional_success = R.string.up_search_add_optional_success;
    public static final int up_search_empty_view_text = R.string.up_search_empty_view_text;
    public static final int up_search_group_name_error_tip = R.string.up_search_group_name_error_tip;
    /**
     * Four group-name strings follow, one for each of the suffixes hk, hold, hs and opt.
     */
    public static final int up_search_group_name_hk = R.string.up_search_group_name_hk;
    public static final int up_search_group_name_hold = R.string.up_search_group_name_hold;
    public static final int up_search_group_name_hs = R.string.up_search_group_name_hs;
    public static final int up_search_group_name_opt = R.string.up_search_group_name_opt;
    public static final int up_search_opt_group_exist = R.string.up_search_opt_group_exist;
    public static final int up_search_opt_stock_success = R.string.up_search_opt_stock_success;
    public static final int up_search_remove_optional_exit = R.string.up_search_remove_optional_exit;
    public static final int up_search_remove_optional_failed = R.string.up_search_remove_optional_failed;
    public static final int up_search_remove_optional_success = R.string.up_search_remove_optional_success;
    /**
     * These two belong to the dialog for naming a new option group: a length message and an input
     * hint.
     */
    public static final int up_search_sdi_group_name_length = R.string.up_search_sdi_group_name_length;
    public static final int up_search_sdi_new_opt_group_hint = R.string.up_search_sdi_new_opt_group_hint;
}
