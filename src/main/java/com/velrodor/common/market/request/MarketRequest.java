/*
 * Describes one outgoing request: its type code, the protocol call to run, the request struct, its
 * own clone of the subscription parameters and the callback for the parsed result. Each instance
 * takes a process-wide sequence number as reqId; tag can be set afterwards by the caller.
 */
package com.velrodor.common.market.request;

import com.velrodor.common.market.push.ResultCallback;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.concurrent.atomic.AtomicInteger;

public final class MarketRequest {

    private static final AtomicInteger idCounter = new AtomicInteger(0);

    public final int reqType;
    /**
     * Taken from a static AtomicInteger at construction, so the first request gets 1, the next 2,
     * unique even across threads.
     */
    public int reqId = idCounter.incrementAndGet();
    public final Request protocolClient;
    public final JceStruct requestStruct;
    public final StockSubscription params;
    public final ResultCallback callback;
    public Object tag;

    public MarketRequest(int requestType, Request protocolClient, JceStruct requestStruct, StockSubscription params, ResultCallback callback) {
        this.reqType = requestType;
        this.protocolClient = protocolClient;
        this.requestStruct = requestStruct;
        // Holds a clone instead of the caller's instance, so later edits to the caller's
        // subscription do not reach this request.
        this.params = params == null ? null : params.clone();
        this.callback = callback;
    }

    @Override
    public String toString() {
        // Used for log lines; protocolClient must be non-null or this throws NullPointerException.
        StringBuilder builder = new StringBuilder();
        builder.append("reqId=").append(reqId).append(", ");
        builder.append(protocolClient.getClass().getSimpleName())
                .append(" wantNum = ")
                .append(params != null ? params.getCount() : 0);
        if (params != null) {
            for (int i = 0; i < params.getIdCount(); ++i) {
                builder.append(", setCode=").append(params.getIdAt(i))
                        .append("->code=").append(params.getLabelAt(i));
            }
        }
        return builder.toString();
    }
}
