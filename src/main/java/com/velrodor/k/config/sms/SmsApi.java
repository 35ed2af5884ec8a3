package com.velrodor.k.config.sms;

import android.content.Context;

/**
 * API类
 */
public final class SmsApi {

    /**
     * 获取短信验证码
     *
     * @param context      Context对象
     * @param mobile       手机号
     * @param businessName 业务名称
     * @param tempId       模板ID
     * @param userId       用户ID，可为null
     * @param callback    回调对象
     */
    public static void sendCode(final Context context, final String mobile, final String businessName, final int tempId, final String userId, final SmsCallback callback) {
        // Returns at once; the request runs on the worker thread and the callback comes on the
        // main thread.
        SmsManager.getInstance(context).sendCode(mobile, businessName, tempId, userId, callback);
    }

    /**
     * 短信验证码验证
     *
     * @param context   Context对象
     * @param mobile    手机号
     * @param msgCode   短信验证码
     * @param codeId    sms查询ID, 从获取验证码接口返回
     * @param uId       用户ID, 可为null
     * @param callback 回调对象
     */
    public static void verifyCode(final Context context, final String mobile, final String msgCode, final String codeId, final String uId, final SmsCallback callback) {
        // Returns at once; codeId should be the one given back by sendCode, and the callback's
        // codeId is always empty.
        SmsManager.getInstance(context).verifyCode(mobile, msgCode, codeId, uId, callback);
    }
}
