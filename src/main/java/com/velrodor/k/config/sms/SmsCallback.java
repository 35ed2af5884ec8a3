package com.velrodor.k.config.sms;

/**
 * 短信回调
 */
public interface SmsCallback {

    /**
     * 返回结果
     *
     * @param code     请求返回的错误码
     * @param codeId sms查询ID
     */
    void onResult(int code, String codeId);
}
