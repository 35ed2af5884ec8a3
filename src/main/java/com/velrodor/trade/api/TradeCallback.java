package com.velrodor.trade.api;

/**
 * 回调类
 *
 */
public interface TradeCallback<T> {
    /**
     * 回调数据
     *
     * @param data 回调结果
     */
    void onResult(TradeResult<T> data);
}
