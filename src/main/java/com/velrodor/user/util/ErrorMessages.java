/*
 * Maps numeric error codes to user-facing text from string resources, with one method per flow:
 * nickname change, login, SMS send and SMS verification. Each method compares the code with a
 * fixed set of values and resolves the matching resource through the given context. The nickname
 * and login lookups always return a resource string and fall back to a generic failure message.
 * The two SMS lookups return the caller's defaultMessage for any unlisted code, without using the
 * context.
 */
package com.velrodor.user.util;

import android.content.Context;

import com.velrodor.user.UserStringRes;

public class ErrorMessages {
    /**
     * 根据不同的错误码，获取不同的提示语
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @return 错误信息
     */
    public static String getNicknameErrorMessage(Context context, int errorCode) {
        int resId;
        // -90001 selects the same network-error string here and in the login lookup.
        if (errorCode == -90001) {
            resId = UserStringRes.up_user_err_msg_network_error;
        } else if (errorCode == -1) {
            // For example, -1 picks the nickname-taken string, while -2 falls through to the
            // generic failure string.
            resId = UserStringRes.up_user_err_msg_nickname_existed;
        } else {
            resId = UserStringRes.up_user_err_msg_nickname_failed;
        }
        return context.getString(resId);
    }

    public static String getLoginErrorMessage(Context context, int errorCode) {
        int resId;
        if (errorCode == -90001) {
            resId = UserStringRes.up_user_err_msg_network_error;
        } else if (errorCode == -3) {
            resId = UserStringRes.up_user_err_msg_login_account_error;
        } else if (errorCode == -100) {
            resId = UserStringRes.up_user_err_msg_login_service_error;
        } else {
            resId = UserStringRes.up_user_err_msg_login_failed;
        }
        return context.getString(resId);
    }

    /**
     * The same code can map to different text per flow: here -1 means a send failure, while in the
     * verify lookup it selects the input-error string.
     */
    public static String getSmsSendErrorMessage(Context context, int errorCode, String defaultMessage) {
        int resId;
        if (errorCode == -2) {
            resId = UserStringRes.up_user_sms_err_not_phone;
        } else if (errorCode == -1
                || errorCode == -4) {
            resId = UserStringRes.up_user_sms_err_send_failed;
        } else if (errorCode == -100) {
            resId = UserStringRes.up_user_err_msg_server_error;
        } else if (errorCode == -5
                || errorCode == -7
                || errorCode == -8) {
            resId = UserStringRes.up_user_sms_err_unsupport_phone;
        } else if (errorCode == -16) {
            resId = UserStringRes.up_user_sms_err_too_frequently;
        } else {
            // Unlisted codes return the caller's text as given, which may be null.
            return defaultMessage;
        }
        return context.getString(resId);
    }

    public static String getSmsVerifyErrorMessage(Context context, int errorCode, String defaultMessage) {
        int resId;
        if (errorCode == -2) {
            resId = UserStringRes.up_user_sms_err_not_phone;
        } else if (errorCode == -1
                || errorCode == -10) {
            // -1 and -10 share the input-error string.
            resId = UserStringRes.up_user_err_msg_input_error;
        } else if (errorCode == -100) {
            resId = UserStringRes.up_user_err_msg_server_error;
        } else if (errorCode == -6) {
            resId = UserStringRes.up_user_err_msg_sms_limit;
        } else if (errorCode == -14) {
            resId = UserStringRes.up_user_err_msg_sms_error;
        } else if (errorCode == -15) {
            resId = UserStringRes.up_user_err_msg_sms_expired;
        } else {
            // For example, -15 selects the expired-code string, while -16, which the send lookup
            // handles, returns defaultMessage here.
            return defaultMessage;
        }
        return context.getString(resId);
    }
}
