/*
 * Maps the layout names used by the trade screens to the layout ids in the app's generated R
 * class. Trade code can then refer to its layouts through one class in its own package instead of
 * importing that R class. Each field is a plain copy of the R.layout entry with the same name, and
 * nothing here inflates views or holds state. A field that names a layout resource which no longer
 * exists stops the build. So when a layout is removed or renamed, its field here must change with
 * it.
 */
package com.velrodor.trade;

import datong.fennovik.android.phone.R;

/**
 * 交易模块使用的布局
 */
public final class TradeLayoutRes {
    /**
     * The fields follow the alphabetical order of the layout names. The order has no effect at
     * runtime, because each field is read on its own by name.
     */
    public static final int up_trade_add_and_sub_view = R.layout.up_trade_add_and_sub_view;
    /**
     * The cancel layouts (fragment, list rows, single and multi dialogs with their rows, result
     * dialog and its rows) each have their own id. Editing one of them leaves the others
     * unchanged.
     */
    public static final int up_trade_cancel_fragment = R.layout.up_trade_cancel_fragment;
    public static final int up_trade_cancel_list_item_view = R.layout.up_trade_cancel_list_item_view;
    public static final int up_trade_cancel_multi_dialog_custom_view = R.layout.up_trade_cancel_multi_dialog_custom_view;
    public static final int up_trade_cancel_multi_dialog_list_item_view = R.layout.up_trade_cancel_multi_dialog_list_item_view;
    public static final int up_trade_cancel_result_dialog_list_item_view = R.layout.up_trade_cancel_result_dialog_list_item_view;
    public static final int up_trade_cancel_result_dialog_view = R.layout.up_trade_cancel_result_dialog_view;
    public static final int up_trade_cancel_single_dialog_custom_view = R.layout.up_trade_cancel_single_dialog_custom_view;
    /**
     * The credit funds pager has a separate layout for its first item and one for the remaining
     * items, so both must be changed to restyle every page.
     */
    public static final int up_trade_credit_funds_fragment = R.layout.up_trade_credit_funds_fragment;
    public static final int up_trade_credit_funds_pager_first_item_layout = R.layout.up_trade_credit_funds_pager_first_item_layout;
    public static final int up_trade_credit_funds_pager_item_layout = R.layout.up_trade_credit_funds_pager_item_layout;
    public static final int up_trade_delegation_dialog_layout = R.layout.up_trade_delegation_dialog_layout;
    public static final int up_trade_delegation_list_item_view = R.layout.up_trade_delegation_list_item_view;
    public static final int up_trade_detail_account_list_item_view = R.layout.up_trade_detail_account_list_item_view;
    public static final int up_trade_detail_fragment = R.layout.up_trade_detail_fragment;
    public static final int up_trade_detail_popup_list_layout = R.layout.up_trade_detail_popup_list_layout;
    public static final int up_trade_detail_search_item_view = R.layout.up_trade_detail_search_item_view;
    public static final int up_trade_detail_stock_dialog_list_item_view = R.layout.up_trade_detail_stock_dialog_list_item_view;
    public static final int up_trade_edit_text_view = R.layout.up_trade_edit_text_view;
    public static final int up_trade_entrust_sure_dialog_view = R.layout.up_trade_entrust_sure_dialog_view;
    /**
     * The fast_ layouts are a separate set from the regular cancel, login and transaction layouts
     * in this list. Editing a regular layout does not change its fast counterpart.
     */
    public static final int up_trade_fast_account_pop_list_layout = R.layout.up_trade_fast_account_pop_list_layout;
    public static final int up_trade_fast_cancel_fragment = R.layout.up_trade_fast_cancel_fragment;
    public static final int up_trade_fast_cancel_list_item_view = R.layout.up_trade_fast_cancel_list_item_view;
    public static final int up_trade_fast_cancel_result_dialog_layout = R.layout.up_trade_fast_cancel_result_dialog_layout;
    public static final int up_trade_fast_entrust_result_dialog_layout = R.layout.up_trade_fast_entrust_result_dialog_layout;
    public static final int up_trade_fast_entrust_sure_dialog_layout = R.layout.up_trade_fast_entrust_sure_dialog_layout;
    public static final int up_trade_fast_login_fragment = R.layout.up_trade_fast_login_fragment;
    public static final int up_trade_fast_transaction_fragment = R.layout.up_trade_fast_transaction_fragment;
    public static final int up_trade_forgot_password_activity = R.layout.up_trade_forgot_password_activity;
    public static final int up_trade_funds_fragment = R.layout.up_trade_funds_fragment;
    public static final int up_trade_funds_pager_item_view = R.layout.up_trade_funds_pager_item_view;
    public static final int up_trade_inquire_fragment = R.layout.up_trade_inquire_fragment;
    public static final int up_trade_inquire_list_item_view = R.layout.up_trade_inquire_list_item_view;
    public static final int up_trade_keyboard_amount_layout = R.layout.up_trade_keyboard_amount_layout;
    /**
     * The account type picker and the login history picker each have their own item layout and
     * popup layout.
     */
    public static final int up_trade_login_account_type_item_view = R.layout.up_trade_login_account_type_item_view;
    public static final int up_trade_login_account_type_pop_view = R.layout.up_trade_login_account_type_pop_view;
    public static final int up_trade_login_fragment = R.layout.up_trade_login_fragment;
    public static final int up_trade_login_history_item_view = R.layout.up_trade_login_history_item_view;
    public static final int up_trade_login_history_pop_view = R.layout.up_trade_login_history_pop_view;
    public static final int up_trade_login_setting_view = R.layout.up_trade_login_setting_view;
    public static final int up_trade_main_fragment = R.layout.up_trade_main_fragment;
    public static final int up_trade_market_five_fragment = R.layout.up_trade_market_five_fragment;
    public static final int up_trade_market_five_item = R.layout.up_trade_market_five_item;
    public static final int up_trade_phone_verify_fragment = R.layout.up_trade_phone_verify_fragment;
    /**
     * The position layouts split column name, other columns, title and expandable row into
     * separate views, next to two fragment layouts.
     */
    public static final int up_trade_position_column_name_view = R.layout.up_trade_position_column_name_view;
    public static final int up_trade_position_column_other_view = R.layout.up_trade_position_column_other_view;
    public static final int up_trade_position_fragment = R.layout.up_trade_position_fragment;
    public static final int up_trade_position_list_expand_view = R.layout.up_trade_position_list_expand_view;
    public static final int up_trade_position_list_fragment = R.layout.up_trade_position_list_fragment;
    public static final int up_trade_position_title_view = R.layout.up_trade_position_title_view;
    public static final int up_trade_sms_code_view = R.layout.up_trade_sms_code_view;
    public static final int up_trade_stock_list_dialog_custom_view = R.layout.up_trade_stock_list_dialog_custom_view;
    public static final int up_trade_stock_trend_fragment = R.layout.up_trade_stock_trend_fragment;
    public static final int up_trade_transaction_fragment = R.layout.up_trade_transaction_fragment;
}
