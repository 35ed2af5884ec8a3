package com.velrodor.sdk.trade.internal;

/**
 * What the session manager gives the network layer to hear the outcome of each request.
 */
public interface TradeRequestListener extends TradeCallback {
}
