/*
 * Re-exports string resource ids from the app's R class under identical names, for use by
 * user-module code. Each value is an id resolved through getString or setText, not the text
 * itself.
 */
package com.velrodor.user;

import datong.fennovik.android.phone.R;

/**
 * 用户模块使用的文字
 */
public final class UserStringRes {
    public static final int up_common_network_error_toast = R.string.up_common_network_error_toast;
    /**
     * Stock trade status labels: exited, stopped, suspended, temporarily stopped and upcoming.
     */
    public static final int up_common_stock_trade_status_exited = R.string.up_common_stock_trade_status_exited;
    public static final int up_common_stock_trade_status_stopped = R.string.up_common_stock_trade_status_stopped;
    public static final int up_common_stock_trade_status_suspended = R.string.up_common_stock_trade_status_suspended;
    public static final int up_common_stock_trade_status_temp_stopped = R.string.up_common_stock_trade_status_temp_stopped;
    public static final int up_common_stock_trade_status_upcoming = R.string.up_common_stock_trade_status_upcoming;
    /**
     * Tip shown on the register page about sending the SMS code.
     */
    public static final int up_register_send_sms_tips = R.string.up_register_send_sms_tips;
    public static final int up_user_address_option = R.string.up_user_address_option;
    public static final int up_user_alter = R.string.up_user_alter;
    public static final int up_user_call = R.string.up_user_call;
    /**
     * Shown when a new nickname is rejected as invalid.
     */
    public static final int up_user_change_nickname_toast_invalid = R.string.up_user_change_nickname_toast_invalid;
    public static final int up_user_change_password_hint_text = R.string.up_user_change_password_hint_text;
    public static final int up_user_collection_type_news = R.string.up_user_collection_type_news;
    public static final int up_user_collection_type_notice = R.string.up_user_collection_type_notice;
    /**
     * Error messages for input, login, network, nickname, server and SMS code failures follow in
     * one block.
     */
    public static final int up_user_err_msg_input_error = R.string.up_user_err_msg_input_error;
    public static final int up_user_err_msg_login_account_error = R.string.up_user_err_msg_login_account_error;
    public static final int up_user_err_msg_login_failed = R.string.up_user_err_msg_login_failed;
    public static final int up_user_err_msg_login_service_error = R.string.up_user_err_msg_login_service_error;
    public static final int up_user_err_msg_network_error = R.string.up_user_err_msg_network_error;
    public static final int up_user_err_msg_nickname_existed = R.string.up_user_err_msg_nickname_existed;
    public static final int up_user_err_msg_nickname_failed = R.string.up_user_err_msg_nickname_failed;
    public static final int up_user_err_msg_server_error = R.string.up_user_err_msg_server_error;
    public static final int up_user_err_msg_sms_code_default = R.string.up_user_err_msg_sms_code_default;
    public static final int up_user_err_msg_sms_error = R.string.up_user_err_msg_sms_error;
    public static final int up_user_err_msg_sms_expired = R.string.up_user_err_msg_sms_expired;
    public static final int up_user_err_msg_sms_limit = R.string.up_user_err_msg_sms_limit;
    public static final int up_user_got_it = R.string.up_user_got_it;
    /**
     * Hotline number text for the user module.
     */
    public static final int up_user_hotline_number = R.string.up_user_hotline_number;
    /**
     * Privacy and user protocol texts shown on the register page.
     */
    public static final int up_user_privacy_protocol = R.string.up_user_privacy_protocol;
    public static final int up_user_protocol = R.string.up_user_protocol;
    public static final int up_user_register_phone_edit_hint = R.string.up_user_register_phone_edit_hint;
    public static final int up_user_register_set_name_edit_hint = R.string.up_user_register_set_name_edit_hint;
    public static final int up_user_reset_password_title = R.string.up_user_reset_password_title;
    public static final int up_user_sms_code_success_toast = R.string.up_user_sms_code_success_toast;
    /**
     * UserSmsCodeView formats this with the remaining seconds as its single argument, for example
     * 59.
     */
    public static final int up_user_sms_code_view_count_down_text = R.string.up_user_sms_code_view_count_down_text;
    /**
     * Shown on the send button once the countdown reaches zero or the view is detached.
     */
    public static final int up_user_sms_code_view_resend_text = R.string.up_user_sms_code_view_resend_text;
    /**
     * Errors from requesting an SMS code: invalid phone, send failure, too frequent requests and
     * unsupported phone.
     */
    public static final int up_user_sms_err_not_phone = R.string.up_user_sms_err_not_phone;
    public static final int up_user_sms_err_send_failed = R.string.up_user_sms_err_send_failed;
    public static final int up_user_sms_err_too_frequently = R.string.up_user_sms_err_too_frequently;
    public static final int up_user_sms_err_unsupport_phone = R.string.up_user_sms_err_unsupport_phone;
}
