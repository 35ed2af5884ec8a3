/*
 * Builds typed request objects for six block and index queries, all sharing one application
 * context and one service tag. Each new...Request factory wraps the caller's request struct in a
 * nested Request subclass. That subclass's fillRequest override puts the struct into a WupPacket
 * under a fixed key. Its parseResponse override turns a reply packet into a result holder that
 * pairs an int return code with the decoded response struct. The service keeps no state beyond its
 * two fields, so one instance can build any number of requests.
 */
package com.velrodor.taf.protocol.HQSys;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class BlockService
{
    /**
     * Holds the application context rather than the caller's own, so a request built from an
     * Activity does not keep that Activity reachable.
     */
    private final Context appContext;
    /**
     * Passed unchanged as the second constructor argument of every request built here.
     */
    private final String serviceTag;
    
    public BlockService(final Context context, final String serviceTag) {
        this.appContext = context.getApplicationContext();
        this.serviceTag = serviceTag;
    }
    
    /**
     * Builds a fresh request on every call; the factory keeps no reference to it.
     */
    public GetBlockChangesRequest newBlockChangesRequest(final BlockChangesReq blockChangesReq) {
        return new GetBlockChangesRequest(this.appContext, this.serviceTag, blockChangesReq);
    }
    
    /**
     * Takes the same SGetIndexByDateReq type as newIndexByDateRequest; the two requests differ
     * only in their operation string and response type.
     */
    public GetStkPoolStatisRequest newStkPoolStatisRequest(final SGetIndexByDateReq sGetIndexByDateReq) {
        return new GetStkPoolStatisRequest(this.appContext, this.serviceTag, sGetIndexByDateReq);
    }
    
    public GetDxjlByDateRequest newDxjlByDateRequest(final SGetDxjlByDateReq sGetDxjlByDateReq) {
        return new GetDxjlByDateRequest(this.appContext, this.serviceTag, sGetDxjlByDateReq);
    }
    
    public GetIndexByDateRequest newIndexByDateRequest(final SGetIndexByDateReq sGetIndexByDateReq) {
        return new GetIndexByDateRequest(this.appContext, this.serviceTag, sGetIndexByDateReq);
    }
    
    public GetIndexByIntervalRequest newIndexByIntervalRequest(final SGetIndexByIntervalReq sGetIndexByIntervalReq) {
        return new GetIndexByIntervalRequest(this.appContext, this.serviceTag, sGetIndexByIntervalReq);
    }
    
    public GetLeadBlockRequest newLeadBlockRequest(final LeadBlockReq leadBlockReq) {
        return new GetLeadBlockRequest(this.appContext, this.serviceTag, leadBlockReq);
    }
    
    /**
     * Holds a getBlkChangesDX reply: retCode as read from the packet, with 0 as the default handed
     * to getInt, plus the decoded BlockChangesRsp.
     */
    public static final class BlockChangesResult
    {
        public final int retCode;
        public final BlockChangesRsp response;
        
        public BlockChangesResult(final int retCode, final BlockChangesRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }
    
    public static final class DxjlByDateResult
    {
        public final int retCode;
        public final SGetDxjlByDateRsp response;
        
        public DxjlByDateResult(final int retCode, final SGetDxjlByDateRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }
    
    /**
     * Stores the struct at construction and reads it only in fillRequest, so changes made to the
     * struct before the packet is filled are what gets written.
     */
    public static final class GetBlockChangesRequest extends Request<BlockChangesResult>
    {
        private final BlockChangesReq request;
        
        public GetBlockChangesRequest(final Context context, final String s, final BlockChangesReq request) {
            // Together with the packet keys, this fixed string passed to Request is what separates
            // this request from its five siblings.
            super(context, s, "getBlkChangesDX");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            // This request and GetLeadBlockRequest use the key "stReq", while the other four use
            // "req", so the key has to be matched per operation when a new one is added.
            wupPacket.put("stReq", this.request);
        }
        
        @Override
        public BlockChangesResult parseResponse(final WupPacket wupPacket) {
            // Reads the return code with default 0 and the body under "stRsp", passing a new
            // BlockChangesRsp as the second argument of get; both result fields are final, so the
            // holder cannot change once built.
            return new BlockChangesResult(wupPacket.getInt("", 0), wupPacket.get("stRsp", new BlockChangesRsp()));
        }
    }
    
    /**
     * Uses the plain "req"/"rsp" keys rather than the "st" forms used by the block-change and
     * lead-block requests.
     */
    public static final class GetDxjlByDateRequest extends Request<DxjlByDateResult>
    {
        private final SGetDxjlByDateReq request;
        
        public GetDxjlByDateRequest(final Context context, final String s, final SGetDxjlByDateReq request) {
            super(context, s, "getDxjlByDate");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("req", this.request);
        }
        
        @Override
        public DxjlByDateResult parseResponse(final WupPacket wupPacket) {
            return new DxjlByDateResult(wupPacket.getInt("", 0), wupPacket.get("rsp", new SGetDxjlByDateRsp()));
        }
    }
    
    /**
     * Sends as getIndexByDateNew but decodes into SGetIndexRsp, whose name does not follow the
     * request type; IndexByDateResult's field type has to stay in step with that class.
     */
    public static final class GetIndexByDateRequest extends Request<IndexByDateResult>
    {
        private final SGetIndexByDateReq request;
        
        public GetIndexByDateRequest(final Context context, final String s, final SGetIndexByDateReq request) {
            super(context, s, "getIndexByDateNew");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("req", this.request);
        }
        
        @Override
        public IndexByDateResult parseResponse(final WupPacket wupPacket) {
            return new IndexByDateResult(wupPacket.getInt("", 0), wupPacket.get("rsp", new SGetIndexRsp()));
        }
    }
    
    /**
     * Decodes into SGetIndexByIntervalNewRsp, the same type IndexByIntervalResult declares, under
     * the "rsp" key.
     */
    public static final class GetIndexByIntervalRequest extends Request<IndexByIntervalResult>
    {
        private final SGetIndexByIntervalReq request;
        
        public GetIndexByIntervalRequest(final Context context, final String s, final SGetIndexByIntervalReq request) {
            super(context, s, "getIndexByIntervalNew");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("req", this.request);
        }
        
        @Override
        public IndexByIntervalResult parseResponse(final WupPacket wupPacket) {
            return new IndexByIntervalResult(wupPacket.getInt("", 0), wupPacket.get("rsp", new SGetIndexByIntervalNewRsp()));
        }
    }
    
    /**
     * Same shape as GetBlockChangesRequest, using the "stReq"/"stRsp" keys, but with the
     * getLeadBlkByDateDX operation and LeadBlockRsp.
     */
    public static final class GetLeadBlockRequest extends Request<LeadBlockResult>
    {
        private final LeadBlockReq request;
        
        public GetLeadBlockRequest(final Context context, final String s, final LeadBlockReq request) {
            super(context, s, "getLeadBlkByDateDX");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }
        
        @Override
        public LeadBlockResult parseResponse(final WupPacket wupPacket) {
            return new LeadBlockResult(wupPacket.getInt("", 0), wupPacket.get("stRsp", new LeadBlockRsp()));
        }
    }
    
    /**
     * Reuses SGetIndexByDateReq as its request body, so one struct type feeds both this request
     * and GetIndexByDateRequest.
     */
    public static final class GetStkPoolStatisRequest extends Request<StkPoolStatisResult>
    {
        private final SGetIndexByDateReq request;
        
        public GetStkPoolStatisRequest(final Context context, final String s, final SGetIndexByDateReq request) {
            super(context, s, "getStkPoolStatisData");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("req", this.request);
        }
        
        @Override
        public StkPoolStatisResult parseResponse(final WupPacket wupPacket) {
            return new StkPoolStatisResult(wupPacket.getInt("", 0), wupPacket.get("rsp", new SGetStkPoolStatisRsp()));
        }
    }
    
    /**
     * This and the result holders below follow one pattern: a public final int code and a public
     * final decoded response, set only in the constructor.
     */
    public static final class IndexByDateResult
    {
        public final int retCode;
        public final SGetIndexRsp response;
        
        public IndexByDateResult(final int retCode, final SGetIndexRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }
    
    public static final class IndexByIntervalResult
    {
        public final int retCode;
        public final SGetIndexByIntervalNewRsp response;
        
        public IndexByIntervalResult(final int retCode, final SGetIndexByIntervalNewRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }
    
    public static final class LeadBlockResult
    {
        public final int retCode;
        public final LeadBlockRsp response;
        
        public LeadBlockResult(final int retCode, final LeadBlockRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }
    
    public static final class StkPoolStatisResult
    {
        public final int retCode;
        public final SGetStkPoolStatisRsp response;
        
        public StkPoolStatisResult(final int retCode, final SGetStkPoolStatisRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }
}
