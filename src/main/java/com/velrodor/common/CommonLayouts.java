/*
 * Copies layout resource ids from this package's R class into static fields with the same names.
 */
package com.velrodor.common;

/**
 * Layout ids of the common screens and widgets.
 */
public final class CommonLayouts {
    public static final int up_common_empty_view = com.velrodor.common.R.layout.up_common_empty_view;
    public static final int up_common_fixed_column_view = com.velrodor.common.R.layout.up_common_fixed_column_view;
    public static final int up_common_hs_statistics_layout = com.velrodor.common.R.layout.up_common_hs_statistics_layout;
    public static final int up_common_index_expand_view = com.velrodor.common.R.layout.up_common_index_expand_view;
    public static final int up_common_layout_alert_dialog = com.velrodor.common.R.layout.up_common_layout_alert_dialog;
    public static final int up_common_pdfviewer_layout = com.velrodor.common.R.layout.up_common_pdfviewer_layout;
    /**
     * Both privacy dialog layouts come in pairs, each with a _smart variant.
     */
    public static final int up_common_privacy_dialog_view = com.velrodor.common.R.layout.up_common_privacy_dialog_view;
    public static final int up_common_privacy_dialog_view_smart = com.velrodor.common.R.layout.up_common_privacy_dialog_view_smart;
    public static final int up_common_private_policy_dialog_layout = com.velrodor.common.R.layout.up_common_private_policy_dialog_layout;
    public static final int up_common_private_policy_dialog_layout_smart = com.velrodor.common.R.layout.up_common_private_policy_dialog_layout_smart;
    public static final int up_common_progress_dialog = com.velrodor.common.R.layout.up_common_progress_dialog;
    /**
     * The security keyboard comes as a base layout plus letter, number, number count, number
     * price, search, search without switch and symbol layouts.
     */
    public static final int up_common_security_keyboard = com.velrodor.common.R.layout.up_common_security_keyboard;
    public static final int up_common_security_keyboard_letter = com.velrodor.common.R.layout.up_common_security_keyboard_letter;
    public static final int up_common_security_keyboard_number = com.velrodor.common.R.layout.up_common_security_keyboard_number;
    public static final int up_common_security_keyboard_number_count = com.velrodor.common.R.layout.up_common_security_keyboard_number_count;
    public static final int up_common_security_keyboard_number_price = com.velrodor.common.R.layout.up_common_security_keyboard_number_price;
    public static final int up_common_security_keyboard_search = com.velrodor.common.R.layout.up_common_security_keyboard_search;
    public static final int up_common_security_keyboard_search_without_switch = com.velrodor.common.R.layout.up_common_security_keyboard_search_without_switch;
    public static final int up_common_security_keyboard_symbol = com.velrodor.common.R.layout.up_common_security_keyboard_symbol;
    public static final int up_common_share_view = com.velrodor.common.R.layout.up_common_share_view;
    public static final int up_common_stock_pick_activity = com.velrodor.common.R.layout.up_common_stock_pick_activity;
    public static final int up_common_stock_pick_result_item = com.velrodor.common.R.layout.up_common_stock_pick_result_item;
}
