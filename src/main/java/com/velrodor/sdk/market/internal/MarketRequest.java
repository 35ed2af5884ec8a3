/*
 * Carries one market data request through dispatch: its type, network packet and body, the
 * subscription returned by `params.clone()`, the caller's callback, and an id drawn from one
 * static atomic counter shared by every instance. The dispatcher updates `state` and `inFlight` as
 * sub-requests are sent and answered. The predicate methods classify the request from its type or
 * subscription, and `toString` builds a compact log line.
 */
package com.velrodor.sdk.market.internal;

import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.concurrent.atomic.AtomicInteger;

public final class MarketRequest {
    /**
     * `incrementAndGet` makes the first id 1; ids stay distinct across threads until the int
     * counter wraps.
     */
    private static final AtomicInteger requestIdCounter = new AtomicInteger(0);
    public final int reqType;
    public final Request packet;
    public final JceStruct body;
    public final StockSubscription params;
    public final DataCallback callback;
    /**
     * `RequestDispatcher` uses a sub-request's state as its key in the pending sub-request table.
     */
    public int state;
    /**
     * Set true by `dispatchRequest` and reset to false on a sub-request when its response arrives.
     */
    public boolean inFlight = false;
    public boolean ready = false;
    // 调用方附带的标记
    public Object tag;
    // 自增生成的请求ID
    public int requestId = requestIdCounter.incrementAndGet();

    public MarketRequest(Request packet) {
        this(0, packet, null, null, null);
    }

    public MarketRequest(int reqType, Request packet, JceStruct body, StockSubscription params, DataCallback callback) {
        this.reqType = reqType;
        this.packet = packet;
        this.body = body;
        // A null subscription stays null, so `isPushed`, `isSinglePush` and the `toString` details
        // all fall back to false or empty.
        this.params = params == null ? null : params.clone();
        this.callback = callback;
    }


    public boolean isPushed() {
        return null != params && params.isTagged();
    }

    /**
     * True only for types 47, 48 and 49.
     */
    public boolean isIndexType(){
        return reqType == 47 ||
                reqType == 48 ||
                reqType == 49;
    }

    public boolean isSinglePush(){
        return null != params && params.getTypeB() == 1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("reqId=").append(requestId).append(",").append(reqType);
        builder.append(",").append("st=").append(state);
        builder.append(",").append(packet == null ? "" : packet.getClass().getSimpleName());
        // Without a subscription this logs `wn=0`.
        builder.append(",wn=").append(params != null ? params.getCount() : 0);
        if (reqType == 13) {
            builder.append(" for MF");
        }
        if (params != null) {
            // Only subscription type-B values 1 and 2 add a suffix; any other value adds nothing.
            if (params.getTypeB() == 1) {
                builder.append(" Push");
            } else if (params.getTypeB() == 2) {
                builder.append(" CPush");
            }
            for (int i = 0, len = params.getIdCount(); i < len; i++) {
                builder.append(",").append(params.getIdAt(i)).append("_").append(params.getLabelAt(i));
            }
        }
        return builder.toString();
    }
}
