/*
 * Builds requests for the doTrade operation of one named service. Each createDoTradeRequest call
 * wraps an ATradeReq in a new DoTradeRequest bound to the stored context and service name. The
 * Request base then calls fillRequest to put the ATradeReq under "req", and calls parseResponse to
 * read an int code and an ATradeRsp back as a TradeResult.
 */
package com.velrodor.taf.protocol.AT;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class TradeClient {

    private final Context context;
    private final String serviceName;

    public TradeClient(Context context, String serviceName) {
        // Stores the application-wide context so the client does not keep a caller's Activity
        // alive.
        this.context = context.getApplicationContext();
        this.serviceName = serviceName;
    }

    public DoTradeRequest createDoTradeRequest(ATradeReq req) {
        return new DoTradeRequest(context, serviceName, req);
    }

    public static final class TradeResult {
        public final int resultCode;
        public final ATradeRsp response;

        public TradeResult(int resultCode, ATradeRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    public static final class DoTradeRequest extends Request<TradeResult> {
        private final ATradeReq request;

        public DoTradeRequest(Context context, String serviceName, ATradeReq req) {
            super(context, serviceName, "doTrade");
            this.request = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", request);
        }

        @Override
        public TradeResult parseResponse(WupPacket packet) {
            return new TradeResult(packet.get("", 0), packet.get("rsp", new ATradeRsp()));
        }
    }
}
