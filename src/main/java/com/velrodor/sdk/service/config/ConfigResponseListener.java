package com.velrodor.sdk.service.config;

/**
 * 配置数据请求回调接口
 */
public interface ConfigResponseListener<T> {
    /**
     * 当数据请求完成时被调用
     * @param what 消息标识
     * @param errCode 错误码
     * @param data 返回的数据
     */
    void onConfigResponse(int what, int errCode, T data);
}
