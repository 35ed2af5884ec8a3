/*
 * Receives a TradeRequest's outcome: its result on success, or an error code and exception.
 */
package com.velrodor.sdk.trade.internal;

import com.velrodor.trade.api.TradeResult;

public interface TradeCallback {

    void onSuccess(TradeRequest tradeRequest, TradeResult<String> result);

    void onError(TradeRequest tradeRequest, int code, Exception e);
}
