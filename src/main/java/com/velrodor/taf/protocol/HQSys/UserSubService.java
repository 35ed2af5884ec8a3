/*
 * Builds four subscription requests, for batch deletion, user stock subscriptions, user
 * subscriptions and extended alarm subscriptions, all sharing one application context and tag.
 * Each nested Request subclass writes its struct under "stReq". Its parseResponse override reads
 * an int code with default 0 into a result holder. The two query requests also decode a response
 * struct under "stRsp"; the batch-delete and alarm requests keep only the code.
 */
package com.velrodor.taf.protocol.HQSys;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class UserSubService
{
    /**
     * Application context, so the service outlives no Activity it was built from.
     */
    private final Context appContext;
    private final String serviceTag;
    
    public UserSubService(final Context context, final String serviceTag) {
        this.appContext = context.getApplicationContext();
        this.serviceTag = serviceTag;
    }
    
    /**
     * Builds a new request on each call, around the given HBatchDelSubReq.
     */
    public BatchDelSubRequest newBatchDelSubRequest(final HBatchDelSubReq hBatchDelSubReq) {
        return new BatchDelSubRequest(this.appContext, this.serviceTag, hBatchDelSubReq);
    }
    
    public GetUserStockSubRequest newUserStockSubRequest(final HGetUserStockSubReq hGetUserStockSubReq) {
        return new GetUserStockSubRequest(this.appContext, this.serviceTag, hGetUserStockSubReq);
    }
    
    public GetUserSubRequest newUserSubRequest(final HGetUserSubReq hGetUserSubReq) {
        return new GetUserSubRequest(this.appContext, this.serviceTag, hGetUserSubReq);
    }
    
    public SubAlarmExRequest newSubAlarmExRequest(final HSubAlarmExReq hSubAlarmExReq) {
        return new SubAlarmExRequest(this.appContext, this.serviceTag, hSubAlarmExReq);
    }
    
    /**
     * Sends under the batchDelSub operation; its result has no response body.
     */
    public static final class BatchDelSubRequest extends Request<BatchDelSubResult>
    {
        private final HBatchDelSubReq request;
        
        public BatchDelSubRequest(final Context context, final String s, final HBatchDelSubReq request) {
            super(context, s, "batchDelSub");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }
        
        @Override
        public BatchDelSubResult parseResponse(final WupPacket wupPacket) {
            // Only the return code is read, so a reply body under "stRsp", if any, is not decoded.
            return new BatchDelSubResult(wupPacket.getInt("", 0));
        }
    }
    
    /**
     * Holds just the int return code, with 0 as the default handed to getInt.
     */
    public static final class BatchDelSubResult
    {
        public final int returnCode;
        
        public BatchDelSubResult(final int returnCode) {
            this.returnCode = returnCode;
        }
    }
    
    /**
     * Query request: reads both the code and an HGetUserStockSubRsp under "stRsp".
     */
    public static final class GetUserStockSubRequest extends Request<UserStockSubResult>
    {
        private final HGetUserStockSubReq request;
        
        public GetUserStockSubRequest(final Context context, final String s, final HGetUserStockSubReq request) {
            super(context, s, "getUserStockSub");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }
        
        @Override
        public UserStockSubResult parseResponse(final WupPacket wupPacket) {
            return new UserStockSubResult(wupPacket.getInt("", 0), wupPacket.get("stRsp", new HGetUserStockSubRsp()));
        }
    }
    
    /**
     * Same pattern as GetUserStockSubRequest, but for the getUserSub operation and an
     * HGetUserSubRsp.
     */
    public static final class GetUserSubRequest extends Request<UserSubResult>
    {
        private final HGetUserSubReq request;
        
        public GetUserSubRequest(final Context context, final String s, final HGetUserSubReq request) {
            super(context, s, "getUserSub");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }
        
        @Override
        public UserSubResult parseResponse(final WupPacket wupPacket) {
            return new UserSubResult(wupPacket.getInt("", 0), wupPacket.get("stRsp", new HGetUserSubRsp()));
        }
    }
    
    /**
     * Extended alarm subscription; like batch deletion, it yields a code-only result.
     */
    public static final class SubAlarmExRequest extends Request<SubAlarmResult>
    {
        private final HSubAlarmExReq request;
        
        public SubAlarmExRequest(final Context context, final String s, final HSubAlarmExReq request) {
            super(context, s, "subAlarmEx");
            this.request = request;
        }
        
        @Override
        public void fillRequest(final WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }
        
        @Override
        public SubAlarmResult parseResponse(final WupPacket wupPacket) {
            // The outcome rests entirely on this int, so callers cannot inspect any reply content.
            return new SubAlarmResult(wupPacket.getInt("", 0));
        }
    }
    
    public static final class SubAlarmResult
    {
        public final int returnCode;
        
        public SubAlarmResult(final int returnCode) {
            this.returnCode = returnCode;
        }
    }
    
    /**
     * Pairs the code with the decoded stock-subscription body; both fields are final and set only
     * here.
     */
    public static final class UserStockSubResult
    {
        public final int returnCode;
        public final HGetUserStockSubRsp response;
        
        public UserStockSubResult(final int returnCode, final HGetUserStockSubRsp response) {
            this.returnCode = returnCode;
            this.response = response;
        }
    }
    
    public static final class UserSubResult
    {
        public final int returnCode;
        public final HGetUserSubRsp response;
        
        public UserSubResult(final int returnCode, final HGetUserSubRsp response) {
            this.returnCode = returnCode;
            this.response = response;
        }
    }
}
