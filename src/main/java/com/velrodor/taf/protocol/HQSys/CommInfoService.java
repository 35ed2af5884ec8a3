/*
 * Builds three request objects for common information, an index server address and a server list,
 * all sharing one application context and one service tag. Each factory wraps a request struct in
 * a nested Request subclass. Its fillRequest override writes the struct into a WupPacket under a
 * fixed key. Its parseResponse override reads an int code, defaulting to 0, and the decoded
 * response into an immutable result holder.
 */
package com.velrodor.taf.protocol.HQSys;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class CommInfoService
{
    /**
     * Application context, so requests built from a short-lived component do not hold that
     * component.
     */
    private final Context appContext;
    private final String serviceTag;
    
    public CommInfoService(final Context context, final String serviceTag) {
        this.appContext = context.getApplicationContext();
        this.serviceTag = serviceTag;
    }
    
    /**
     * Returns a new request per call; the service only supplies the shared context and tag.
     */
    public GetCommInfoRequest newCommInfoRequest(final HCommInfoReq hCommInfoReq) {
        return new GetCommInfoRequest(this.appContext, this.serviceTag, hCommInfoReq);
    }
    
    public GetIndexServerAddrRequest newIndexServerAddrRequest(final HIndexServerAddrReq hIndexServerAddrReq) {
        return new GetIndexServerAddrRequest(this.appContext, this.serviceTag, hIndexServerAddrReq);
    }
    
    public GetServerListRequest newServerListRequest(final HServerListReq hServerListReq) {
        return new GetServerListRequest(this.appContext, this.serviceTag, hServerListReq);
    }
    
    /**
     * Fields here are named returnCode, unlike retCode in BlockService, so callers moving between
     * the two services must use the matching name.
     */
    public static final class CommInfoResult
    {
        public final int returnCode;
        public final HCommInfoRsp response;
        
        public CommInfoResult(final int returnCode, final HCommInfoRsp response) {
            this.returnCode = returnCode;
            this.response = response;
        }
    }
    
    /**
     * Writes and reads the "stReq"/"stRsp" key pair for the getCommInfo operation.
     */
    public static final class GetCommInfoRequest extends Request<CommInfoResult>
    {
        private final HCommInfoReq request;
        
        public GetCommInfoRequest(final Context context, final String s, final HCommInfoReq request) {
            super(context, s, "getCommInfo");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            // The struct is placed into the packet by reference at fill time, not copied at
            // construction.
            wupPacket.put("stReq", this.request);
        }
        
        @Override
        public CommInfoResult parseResponse(final WupPacket wupPacket) {
            return new CommInfoResult(wupPacket.getInt("", 0), wupPacket.get("stRsp", new HCommInfoRsp()));
        }
    }
    
    /**
     * Unlike its siblings, this request writes its body under "req" but reads the reply under
     * "stRsp"; each key is matched on its own, so changing one does not imply changing the other.
     */
    public static final class GetIndexServerAddrRequest extends Request<IndexServerAddrResult>
    {
        private final HIndexServerAddrReq request;
        
        public GetIndexServerAddrRequest(final Context context, final String s, final HIndexServerAddrReq request) {
            super(context, s, "indexServerList");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("req", this.request);
        }
        
        @Override
        public IndexServerAddrResult parseResponse(final WupPacket wupPacket) {
            // Passes a new HIndexServerAddrRsp as the second argument of get, in the same position
            // as getInt's default of 0.
            return new IndexServerAddrResult(wupPacket.getInt("", 0), wupPacket.get("stRsp", new HIndexServerAddrRsp()));
        }
    }
    
    /**
     * Uses the serverList operation with the "stReq"/"stRsp" keys.
     */
    public static final class GetServerListRequest extends Request<ServerListResult>
    {
        private final HServerListReq request;
        
        public GetServerListRequest(final Context context, final String s, final HServerListReq request) {
            super(context, s, "serverList");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }
        
        @Override
        public ServerListResult parseResponse(final WupPacket wupPacket) {
            return new ServerListResult(wupPacket.getInt("", 0), wupPacket.get("stRsp", new HServerListRsp()));
        }
    }
    
    public static final class IndexServerAddrResult
    {
        public final int returnCode;
        public final HIndexServerAddrRsp response;
        
        public IndexServerAddrResult(final int returnCode, final HIndexServerAddrRsp response) {
            this.returnCode = returnCode;
            this.response = response;
        }
    }
    
    /**
     * Holds the server list reply; returnCode keeps the value from getInt, with 0 as the default
     * handed to it.
     */
    public static final class ServerListResult
    {
        public final int returnCode;
        public final HServerListRsp response;
        
        public ServerListResult(final int returnCode, final HServerListRsp response) {
            this.returnCode = returnCode;
            this.response = response;
        }
    }
}
