/*
 * Holds one trade call: its type, request code, params, token, sync flag and result listener, plus
 * a serial number from a counter shared by all instances.
 */
package com.velrodor.sdk.trade.internal;

import com.velrodor.trade.api.TradeCallback;

import java.util.concurrent.atomic.AtomicInteger;

public class TradeRequest {
    private static final AtomicInteger idCounter = new AtomicInteger(0);

    public int serialNo;          // 序列号
    public String tradeType;
    public int requestCode;
    public String params;
    public String token;
    public TradeCallback<String> listener;
    public boolean isSync;

    public TradeRequest(String tradeType, int requestCode, String params, String token, boolean isSync, TradeCallback<String> listener) {
        // The counter starts at 0, so the first request gets 1, and incrementAndGet gives each
        // request a distinct number even across threads.
        this.serialNo = idCounter.incrementAndGet();
        this.tradeType = tradeType;
        this.requestCode = requestCode;
        this.params = params;
        this.token = token;
        this.isSync = isSync;
        this.listener = listener;
    }
}
