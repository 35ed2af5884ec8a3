package com.velrodor.sdk.service.ad;

/**
 * 广告监听器类.
 */
public interface AdListener {
    /**
     * 获取广告信息结果回调
     *
     * @param code 错误码，0时表示有广告信息返回，-1时表示获取失败
     * @param data 广告信息
     */
    void onResult(final int code, final UPADInfo data);
}
