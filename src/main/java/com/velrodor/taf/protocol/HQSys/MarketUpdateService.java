/*
 * Builds a request for the getMarketUpdate operation from a JMarketsUpdateReq, using one
 * application context and service tag for every request built. The nested request writes the
 * struct under "stReq". Its parseResponse override pairs an int code (default 0) with a
 * JMarketsUpdateRsp read under "stRsp" in an immutable MarketUpdateResult.
 */
package com.velrodor.taf.protocol.HQSys;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class MarketUpdateService
{
    /**
     * Application context rather than the caller's, so long-lived requests do not pin a
     * short-lived component.
     */
    private final Context appContext;
    private final String serviceTag;
    
    public MarketUpdateService(final Context context, final String serviceTag) {
        this.appContext = context.getApplicationContext();
        this.serviceTag = serviceTag;
    }
    
    public GetMarketUpdateRequest newMarketUpdateRequest(final JMarketsUpdateReq jMarketsUpdateReq) {
        return new GetMarketUpdateRequest(this.appContext, this.serviceTag, jMarketsUpdateReq);
    }
    
    public static final class GetMarketUpdateRequest extends Request<MarketUpdateResult>
    {
        private final JMarketsUpdateReq request;
        
        public GetMarketUpdateRequest(final Context context, final String s, final JMarketsUpdateReq request) {
            super(context, s, "getMarketUpdate");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }
        
        @Override
        public MarketUpdateResult parseResponse(final WupPacket wupPacket) {
            // The code and the body come from two separate reads of the same packet.
            return new MarketUpdateResult(wupPacket.getInt("", 0), wupPacket.get("stRsp", new JMarketsUpdateRsp()));
        }
    }
    
    public static final class MarketUpdateResult
    {
        public final int returnCode;
        public final JMarketsUpdateRsp response;
        
        public MarketUpdateResult(final int returnCode, final JMarketsUpdateRsp response) {
            this.returnCode = returnCode;
            this.response = response;
        }
    }
}
