/*
 * Builds typed request objects for nine server calls and turns their replies into result holders.
 * Each factory method wraps the caller's request struct together with the application context and
 * app key stored at construction. Each nested Request subclass puts that struct into the packet
 * under stReq in fillRequest. In parseResponse, it reads an int result code plus a reply struct
 * under stRsp into a small immutable result class. The factory keeps no per-call state, so one
 * instance can create any number of requests. fillRequest and parseResponse are overrides of
 * Request and are not called from this file.
 */
package com.velrodor.taf.protocol.FuPan;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * 复盘Request工厂类
 *
 */
public final class FuPanRequestFactory {
    /**
     * Holds the application context rather than the caller's, so the factory keeps no reference to
     * a short-lived component such as an Activity; every request it creates shares this one
     * context.
     */
    private final Context context;
    private final String appKey;

    /**
     * context must be non-null because getApplicationContext is called on it at once; appKey is
     * kept as given and handed unchanged to each request.
     */
    public FuPanRequestFactory(Context context, String appKey) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
    }

    /**
     * 批量订阅龙头指标
     */
    public BatchSubDragonHeadStockRequest batchSubDragonHeadStock(FBatchSubDragonHeadStockReq req) {
        // The request struct is held by reference, not copied, so changing req after this call but
        // before fillRequest runs changes what goes into the packet.
        return new BatchSubDragonHeadStockRequest(context, appKey, req);
    }

    public BlkChangesRequest blkChanges(FBlkChangesReq req) {
        return new BlkChangesRequest(context, appKey, req);
    }

    public HisFactorRequest hisFactor(FHisFactorReq req) {
        // Like every factory method here, this allocates a new request on each call and never
        // reuses one.
        return new HisFactorRequest(context, appKey, req);
    }

    public LeadBlkRequest leadBlk(FLeadBlkReq req) {
        return new LeadBlkRequest(context, appKey, req);
    }

    /**
     * 新股次新股池
     */
    public SubNewStockRequest subNewStock(FSubNewStockReq req) {
        return new SubNewStockRequest(context, appKey, req);
    }

    /**
     * 模型选股池
     */
    public ZTModelStockRequest ztModelStock(FZTModelStockReq req) {
        return new ZTModelStockRequest(context, appKey, req);
    }

    /**
     * 连板梯队
     */
    public ZTTrendStockRequest ztTrendStock(FZTTrendStockReq req) {
        return new ZTTrendStockRequest(context, appKey, req);
    }

    /**
     * The returned request is created with the name string marketTrendVec and decodes into
     * FMarketTrendVecRsp, so the names differ from this method's name.
     */
    public MarketTrendRequest marketTrend(FMarketTrendReq req) {
        return new MarketTrendRequest(context, appKey, req);
    }

    /**
     * 股池数据
     */
    public StockPoolRequest stockPool(FStockPoolReq req) {
        return new StockPoolRequest(context, appKey, req);
    }

    /**
     * Pairs the int code read from the reply with the decoded reply struct; both fields are final
     * and set only in the constructor.
     */
    public static final class StockPoolResult {
        public final int resultCode;
        public final FStockPoolRsp response;

        public StockPoolResult(int resultCode, FStockPoolRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    /**
     * Every request class below has this same shape and differs only in its name string and struct
     * types, so a change to the packet keys must be made in all nine.
     */
    public static final class StockPoolRequest extends Request<StockPoolResult> {
        private final FStockPoolReq request;

        public StockPoolRequest(Context context, String appKey, FStockPoolReq request) {
            // The third constructor argument is the fixed name string for this call; each request
            // class passes its own.
            super(context, appKey, "stockPool");
            this.request = request;
        }

        @Override
        public StockPoolResult parseResponse(WupPacket wup) {
            // The int read first becomes resultCode, with 0 given as the default argument; all
            // nine parse methods read it the same way.
            final int errcode = wup.get("", 0);
            // A new FStockPoolRsp is created on every parse and passed as the second argument,
            // which gives get the expected reply type for stRsp.
            final FStockPoolRsp response = wup.get("stRsp", new FStockPoolRsp());
            return new StockPoolResult(errcode, response);
        }

        @Override
        public void fillRequest(WupPacket wup) {
            // Only the stored struct goes into the packet, under stReq; the context and app key
            // reach the base class through the constructor instead.
            wup.put("stReq", request);
        }
    }

    public static final class MarketTrendResult {
        public final int resultCode;
        public final FMarketTrendVecRsp response;

        public MarketTrendResult(int resultCode, FMarketTrendVecRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    public static final class MarketTrendRequest extends Request<MarketTrendResult> {
        private final FMarketTrendReq request;

        public MarketTrendRequest(Context context, String appKey, FMarketTrendReq request) {
            // The name string marketTrendVec is passed here, while the factory method is called
            // marketTrend.
            super(context, appKey, "marketTrendVec");
            this.request = request;
        }

        @Override
        public MarketTrendResult parseResponse(WupPacket wup) {
            final int errcode = wup.get("", 0);
            final FMarketTrendVecRsp response = wup.get("stRsp", new FMarketTrendVecRsp());
            return new MarketTrendResult(errcode, response);
        }

        @Override
        public void fillRequest(WupPacket wup) {
            wup.put("stReq", request);
        }
    }

    public static final class ZTTrendStockResult {
        public final int resultCode;
        public final FZTTrendStockRsp response;

        public ZTTrendStockResult(int resultCode, FZTTrendStockRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    public static final class ZTTrendStockRequest extends Request<ZTTrendStockResult> {
        private final FZTTrendStockReq request;

        public ZTTrendStockRequest(Context context, String appKey, FZTTrendStockReq request) {
            // The name string for this call is getZTTrendStock; the factory's ztTrendStock method
            // hands its struct through unchanged.
            super(context, appKey, "getZTTrendStock");
            this.request = request;
        }

        @Override
        public ZTTrendStockResult parseResponse(WupPacket wup) {
            final int errcode = wup.get("", 0);
            final FZTTrendStockRsp response = wup.get("stRsp", new FZTTrendStockRsp());
            return new ZTTrendStockResult(errcode, response);
        }

        @Override
        public void fillRequest(WupPacket wup) {
            wup.put("stReq", request);
        }
    }

    public static final class ZTModelStockResult {
        public final int resultCode;
        public final FZTModelStockRsp response;

        public ZTModelStockResult(int resultCode, FZTModelStockRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    public static final class ZTModelStockRequest extends Request<ZTModelStockResult> {
        private final FZTModelStockReq request;

        public ZTModelStockRequest(Context context, String appKey, FZTModelStockReq request) {
            // The name string for this call is getZTModelStock.
            super(context, appKey, "getZTModelStock");
            this.request = request;
        }

        @Override
        public ZTModelStockResult parseResponse(WupPacket wup) {
            final int errcode = wup.get("", 0);
            final FZTModelStockRsp response = wup.get("stRsp", new FZTModelStockRsp());
            return new ZTModelStockResult(errcode, response);
        }

        @Override
        public void fillRequest(WupPacket wup) {
            wup.put("stReq", request);
        }
    }

    public static final class SubNewStockResult {
        public final int resultCode;
        public final FSubNewStockRsp response;

        public SubNewStockResult(int resultCode, FSubNewStockRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    public static final class SubNewStockRequest extends Request<SubNewStockResult> {
        private final FSubNewStockReq request;

        public SubNewStockRequest(Context context, String appKey, FSubNewStockReq request) {
            // The name string for this call is getSubNewStock.
            super(context, appKey, "getSubNewStock");
            this.request = request;
        }

        @Override
        public SubNewStockResult parseResponse(WupPacket wup) {
            final int errcode = wup.get("", 0);
            final FSubNewStockRsp response = wup.get("stRsp", new FSubNewStockRsp());
            return new SubNewStockResult(errcode, response);
        }

        @Override
        public void fillRequest(WupPacket wup) {
            wup.put("stReq", request);
        }
    }

    public static final class LeadBlkResult {
        public final int resultCode;
        public final FLeadBlkRsp response;

        public LeadBlkResult(int resultCode, FLeadBlkRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    public static final class LeadBlkRequest extends Request<LeadBlkResult> {
        private final FLeadBlkReq request;

        public LeadBlkRequest(Context context, String appKey, FLeadBlkReq request) {
            // The name string getLeadBlkByDate is passed here, although the factory method is
            // called leadBlk.
            super(context, appKey, "getLeadBlkByDate");
            this.request = request;
        }

        @Override
        public LeadBlkResult parseResponse(WupPacket wup) {
            final int errcode = wup.get("", 0);
            final FLeadBlkRsp response = wup.get("stRsp", new FLeadBlkRsp());
            return new LeadBlkResult(errcode, response);
        }

        @Override
        public void fillRequest(WupPacket wup) {
            wup.put("stReq", request);
        }
    }

    public static final class HisFactorResult {
        public final int resultCode;
        public final FHisFactorRsp response;

        public HisFactorResult(int resultCode, FHisFactorRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    public static final class HisFactorRequest extends Request<HisFactorResult> {
        private final FHisFactorReq request;

        public HisFactorRequest(Context context, String appKey, FHisFactorReq request) {
            // The name string getHisFactorData is passed here, although the factory method is
            // called hisFactor.
            super(context, appKey, "getHisFactorData");
            this.request = request;
        }

        @Override
        public HisFactorResult parseResponse(WupPacket wup) {
            final int errcode = wup.get("", 0);
            final FHisFactorRsp response = wup.get("stRsp", new FHisFactorRsp());
            return new HisFactorResult(errcode, response);
        }

        @Override
        public void fillRequest(WupPacket wup) {
            wup.put("stReq", request);
        }
    }

    public static final class BlkChangesResult {
        public final int resultCode;
        public final FBlkChangesRsp response;

        public BlkChangesResult(int resultCode, FBlkChangesRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    public static final class BlkChangesRequest extends Request<BlkChangesResult> {
        private final FBlkChangesReq request;

        public BlkChangesRequest(Context context, String appKey, FBlkChangesReq request) {
            // The name string for this call is getBlkChanges.
            super(context, appKey, "getBlkChanges");
            this.request = request;
        }

        @Override
        public BlkChangesResult parseResponse(WupPacket wup) {
            final int errcode = wup.get("", 0);
            final FBlkChangesRsp response = wup.get("stRsp", new FBlkChangesRsp());
            return new BlkChangesResult(errcode, response);
        }

        @Override
        public void fillRequest(WupPacket wup) {
            wup.put("stReq", request);
        }
    }

    /**
     * Its response type is FSubDragonHeadStockRsp, not a batch-named type, matching what the batch
     * request's parseResponse builds.
     */
    public static final class BatchSubDragonHeadStockResult {
        public final int resultCode;
        public final FSubDragonHeadStockRsp response;

        public BatchSubDragonHeadStockResult(int resultCode, FSubDragonHeadStockRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    public static final class BatchSubDragonHeadStockRequest extends Request<BatchSubDragonHeadStockResult> {
        private final FBatchSubDragonHeadStockReq request;

        public BatchSubDragonHeadStockRequest(Context context, String appKey, FBatchSubDragonHeadStockReq request) {
            // The name string for this call is batchSubDragonHeadStock.
            super(context, appKey, "batchSubDragonHeadStock");
            this.request = request;
        }

        @Override
        public BatchSubDragonHeadStockResult parseResponse(WupPacket wup) {
            final int errcode = wup.get("", 0);
            final FSubDragonHeadStockRsp response = wup.get("stRsp", new FSubDragonHeadStockRsp());
            return new BatchSubDragonHeadStockResult(errcode, response);
        }

        @Override
        public void fillRequest(WupPacket wup) {
            wup.put("stReq", request);
        }
    }
}
