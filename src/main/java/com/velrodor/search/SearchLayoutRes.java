/*
 * Collects the layout resource IDs that the search module uses, each copied from the R.layout
 * entry with the same name. Search code can inflate its activity, fragments, list item, toast and
 * option-group dialogs through these constants.
 */
package com.velrodor.search;

import datong.fennovik.android.phone.R;

/**
 * 搜索模块使用的布局
 */
public final class SearchLayoutRes {
    public static final int up_search_empty_fragment = R.layout.up_search_empty_fragment;
    public static final int up_search_list_stock_item = R.layout.up_search_list_stock_item;
    public static final int up_search_main_activity = R.layout.up_search_main_activity;
    public static final int up_search_result_sub_fragment = R.layout.up_search_result_sub_fragment;
    public static final int up_search_stock_add_opt_toast_layout = R.layout.up_search_stock_add_opt_toast_layout;
    public static final int up_search_stock_edit_opt_group_dialog_layout = R.layout.up_search_stock_edit_opt_group_dialog_layout;
    public static final int up_search_stock_new_opt_group_dialog_layout = R.layout.up_search_stock_new_opt_group_dialog_layout;
    public static final int up_search_stock_opt_group_edit_item = R.layout.up_search_stock_opt_group_edit_item;
}
