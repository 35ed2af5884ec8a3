/*
 * Re-exports layout resource ids from the app's R class under identical names, for use by
 * user-module code. Each value is an id passed to an inflater, not a view.
 */
package com.velrodor.user;

import datong.fennovik.android.phone.R;

/**
 * 用户模块使用的布局
 */
public final class UserLayoutRes {
    /**
     * Address picker: the whole view and a single row item.
     */
    public static final int up_user_address_pick_itemview = R.layout.up_user_address_pick_itemview;
    public static final int up_user_address_pick_view = R.layout.up_user_address_pick_view;
    /**
     * Dialog layout used for calling a phone number.
     */
    public static final int up_user_call_phone_dialog = R.layout.up_user_call_phone_dialog;
    public static final int up_user_collection_news_item_view = R.layout.up_user_collection_news_item_view;
    public static final int up_user_column_change_radio = R.layout.up_user_column_change_radio;
    public static final int up_user_column_name_view = R.layout.up_user_column_name_view;
    public static final int up_user_column_text_view = R.layout.up_user_column_text_view;
    /**
     * Fragment containers, used alongside the register, name and password fragments below.
     */
    public static final int up_user_common_fragment = R.layout.up_user_common_fragment;
    public static final int up_user_edit_text_view = R.layout.up_user_edit_text_view;
    public static final int up_user_fixed_column_view = R.layout.up_user_fixed_column_view;
    public static final int up_user_fixed_fragment = R.layout.up_user_fixed_fragment;
    public static final int up_user_footprint_fixed_name_tag_view = R.layout.up_user_footprint_fixed_name_tag_view;
    /**
     * Item layouts for the Mine page's common and other icon pagers.
     */
    public static final int up_user_mine_common_item = R.layout.up_user_mine_common_item;
    public static final int up_user_mine_other_item = R.layout.up_user_mine_other_item;
    public static final int up_user_password_view = R.layout.up_user_password_view;
    /**
     * Layouts for the registration flow: register, set name, reset password and SMS code
     * verification.
     */
    public static final int up_user_register_fragment = R.layout.up_user_register_fragment;
    public static final int up_user_register_set_name_fragment = R.layout.up_user_register_set_name_fragment;
    public static final int up_user_reset_password_fragment = R.layout.up_user_reset_password_fragment;
    public static final int up_user_succeed_alert_dialog_layout = R.layout.up_user_succeed_alert_dialog_layout;
    public static final int up_user_title_view = R.layout.up_user_title_view;
    public static final int up_user_verify_sms_code_fragment = R.layout.up_user_verify_sms_code_fragment;
    /**
     * UserSmsCodeView inflates this into itself and expects it to contain the edit text and send
     * button ids.
     */
    public static final int up_user_sms_code_view = R.layout.up_user_sms_code_view;
}
