package com.velrodor.tradesdk.api;

import com.velrodor.trade.api.TradeCallback;

/**
 * Result callback of a trade request made by the order flow.
 */
public interface TradeRequestCallback<T> extends TradeCallback<T> {
}
