/*
 * Builds a request for the getHqSnap operation from an HHqSnapReq, using the shared application
 * context and tag. GetHqSnapRequest writes the struct under "stReq" and builds an HqSnapResult
 * from an int code (default 0) and an HHqSnapRsp read under "stRsp".
 */
package com.velrodor.taf.protocol.HQSys;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class HqSnapService
{
    /**
     * Application context, so the service does not keep a caller's Activity alive.
     */
    private final Context appContext;
    private final String serviceTag;
    
    public HqSnapService(final Context context, final String serviceTag) {
        this.appContext = context.getApplicationContext();
        this.serviceTag = serviceTag;
    }
    
    public GetHqSnapRequest newHqSnapRequest(final HHqSnapReq hHqSnapReq) {
        return new GetHqSnapRequest(this.appContext, this.serviceTag, hHqSnapReq);
    }
    
    public static final class GetHqSnapRequest extends Request<HqSnapResult>
    {
        private final HHqSnapReq request;
        
        public GetHqSnapRequest(final Context context, final String s, final HHqSnapReq request) {
            super(context, s, "getHqSnap");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }
        
        @Override
        public HqSnapResult parseResponse(final WupPacket wupPacket) {
            // The second argument of get is a new HHqSnapRsp, matching the type HqSnapResult
            // declares.
            return new HqSnapResult(wupPacket.getInt("", 0), wupPacket.get("stRsp", new HHqSnapRsp()));
        }
    }
    
    public static final class HqSnapResult
    {
        public final int retCode;
        public final HHqSnapRsp response;
        
        public HqSnapResult(final int retCode, final HHqSnapRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }
}
