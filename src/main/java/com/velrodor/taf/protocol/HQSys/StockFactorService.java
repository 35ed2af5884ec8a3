/*
 * Builds a request for the getStockFactor operation from an HStockFactorReq, using a shared
 * application context and tag. GetStockFactorRequest puts the struct into the packet under "stReq"
 * and decodes an HStockFactorRsp under "stRsp". It returns both, with an int code defaulting to 0,
 * as a StockFactorResult.
 */
package com.velrodor.taf.protocol.HQSys;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class StockFactorService
{
    /**
     * Application context, kept so that requests never hold the caller's own context.
     */
    private final Context appContext;
    private final String serviceTag;
    
    public StockFactorService(final Context context, final String serviceTag) {
        this.appContext = context.getApplicationContext();
        this.serviceTag = serviceTag;
    }
    
    /**
     * Each call yields a separate request; the service itself keeps none of them.
     */
    public GetStockFactorRequest newStockFactorRequest(final HStockFactorReq hStockFactorReq) {
        return new GetStockFactorRequest(this.appContext, this.serviceTag, hStockFactorReq);
    }
    
    public static final class GetStockFactorRequest extends Request<StockFactorResult>
    {
        private final HStockFactorReq request;
        
        public GetStockFactorRequest(final Context context, final String s, final HStockFactorReq request) {
            super(context, s, "getStockFactor");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }
        
        @Override
        public StockFactorResult parseResponse(final WupPacket wupPacket) {
            // A new HStockFactorRsp is passed as get's second argument, in the same position as
            // getInt's default of 0.
            return new StockFactorResult(wupPacket.getInt("", 0), wupPacket.get("stRsp", new HStockFactorRsp()));
        }
    }
    
    /**
     * Pairs the server return code with the decoded response; callers should check retCode
     * before trusting response.
     */
    public static final class StockFactorResult
    {
        public final int retCode;
        public final HStockFactorRsp response;
        
        public StockFactorResult(final int retCode, final HStockFactorRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }
}
