package com.velrodor.sdk.market.internal;

import com.velrodor.taf.network.Response;

/**
 * 请求回调接口
 */

public interface RequestListener {

    /**
     * Called when the request state is reset; there is no request or response to pass along.
     */
    void onReset();

    /**
     * 请求出错接口
     *
     * @param request 请求实例
     * @param code    请求错误码
     * @param error   请求异常实例
     */
    void onError(MarketRequest request, int code, Throwable error);

    /**
     * 返回请求结果
     *
     * @param request  请求实例
     * @param response 返回结果
     */
    void onComplete(MarketRequest request, Response response);

}
