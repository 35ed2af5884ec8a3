/*
 * Builds typed quote-server request objects and turns reply packets into small result holders.
 * Each request names one remote operation and carries one request struct. The factory keeps an
 * application context and a cache key from its constructor and passes both unchanged to every
 * request it creates, so all requests from one factory share them. Each nested request class
 * writes its struct into an outgoing WupPacket under "stReq" in fillRequest. In parseResponse it
 * reads an int return code and a response struct under "stRsp" into its matching result class.
 * When those two methods run, and how the packet travels, is decided by the Request base class.
 */
package com.velrodor.taf.protocol.HQSys;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class HQSysRequestFactory {
    /**
     * Application-wide context taken from whatever context the caller passed. Because it is the
     * application context, requests built later do not keep an Activity or Service alive through
     * this field.
     */
    private final Context appContext;
    /**
     * Stored as given, with no null or empty check. Every request built by this factory gets this
     * same value, so two factories that differ only in this key produce requests that differ only
     * in what they pass to the base constructor.
     */
    private final String cacheKey;

    /**
     * The context must be non-null: the first statement calls a method on it, so null fails with a
     * NullPointerException before either field is set.
     */
    public HQSysRequestFactory(Context context, String cacheKey) {
        // getApplicationContext is called once here rather than once per request, so every request
        // from this factory receives the same context object for the factory's whole lifetime.
        this.appContext = context.getApplicationContext();
        this.cacheKey = cacheKey;
    }

    /**
     * Each create method only wraps its argument. It builds a new request on every call and shares
     * nothing with earlier calls except appContext and cacheKey. The struct is passed on without
     * any check, so a null struct reaches the request unchanged and is only written out later by
     * fillRequest.
     */
    public Block2StockRequest createBlock2Stock(HBlock2StockReq req) {
        return new Block2StockRequest(appContext, cacheKey, req);
    }

    /**
     * No network work happens here or in any other create method; the returned request does
     * nothing until the Request base class drives it.
     */
    public BrokerQueueRequest createBrokerQueue(HBrokerQueueReq req) {
        return new BrokerQueueRequest(appContext, cacheKey, req);
    }

    /**
     * Custom type lookups reply with the same HType2StockRsp type that createType2StockSimple's
     * request parses into, so code handling either result can share its treatment of the response
     * struct.
     */
    public CustomType2StockRequest createCustomType2Stock(HCustomType2StockReq req) {
        return new CustomType2StockRequest(appContext, cacheKey, req);
    }

    public DxjlRequest createDxjl(HDxjlReq req) {
        return new DxjlRequest(appContext, cacheKey, req);
    }

    public FXDataRequest createFXData(HFXDataReq req) {
        return new FXDataRequest(appContext, cacheKey, req);
    }

    public IntervalRequest createInterval(HIntervalReq req) {
        return new IntervalRequest(appContext, cacheKey, req);
    }

    /**
     * The request and response structs here carry a Get prefix instead of the H prefix most others
     * use; the factory method name drops it.
     */
    public MarketTradeCaleRequest createMarketTradeCale(GetMarketTradeCaleReq req) {
        return new MarketTradeCaleRequest(appContext, cacheKey, req);
    }

    /**
     * Like several methods below, the operation name this request sends carries a get prefix that
     * the class and method names lack, so the string cannot be rebuilt from the method name.
     */
    public PeriodRequest createPeriod(HPeriodReq req) {
        return new PeriodRequest(appContext, cacheKey, req);
    }

    public QXInfoRequest createQXInfo(HQXInfoReq req) {
        return new QXInfoRequest(appContext, cacheKey, req);
    }

    public RtminAuctionRequest createRtminAuction(HRtminAuctionReq req) {
        return new RtminAuctionRequest(appContext, cacheKey, req);
    }

    public YYDataRequest createYYData(HYYDataReq req) {
        return new YYDataRequest(appContext, cacheKey, req);
    }

    public HisMinBatchRequest createHisMinBatch(HHisMinBatchReq req) {
        return new HisMinBatchRequest(appContext, cacheKey, req);
    }

    /**
     * The request class built here sends the operation name "hisRtMinute", not a name derived from
     * HisMinute.
     */
    public HisMinuteRequest createHisMinute(HHisMinuteReq req) {
        return new HisMinuteRequest(appContext, cacheKey, req);
    }

    /**
     * HkWarrant and WarrantHk (created further down) are separate request types with their own
     * structs and operation names; one cannot stand in for the other.
     */
    public HkWarrantRequest createHkWarrant(HHkWarrantReq req) {
        return new HkWarrantRequest(appContext, cacheKey, req);
    }

    public KLineDataRequest createKLineData(HKLineDataReq req) {
        return new KLineDataRequest(appContext, cacheKey, req);
    }

    /**
     * Money-flow ranking sends "mfRank", while createMFRankSim below sends "mfRankSimp", so the
     * two calls reach different operations despite similar names.
     */
    public MFlowRankRequest createMFlowRank(HMFlowRankReq req) {
        return new MFlowRankRequest(appContext, cacheKey, req);
    }

    /**
     * The request struct is named HMFRankSimReq, but the reply is parsed into HMFRankSimpRsp, with
     * an extra p; both names must be kept as they stand when editing.
     */
    public MFRankSimRequest createMFRankSim(HMFRankSimReq req) {
        return new MFRankSimRequest(appContext, cacheKey, req);
    }

    /**
     * Unlike most methods here, both structs for this call have no H prefix.
     */
    public OptStockHqExRequest createOptStockHqEx(OptStockHqExReq req) {
        return new OptStockHqExRequest(appContext, cacheKey, req);
    }

    public OptionBaseInfoRequest createOptionBaseInfo(HOptionBaseInfoReq req) {
        return new OptionBaseInfoRequest(appContext, cacheKey, req);
    }

    public OptionStockRequest createOptionStock(HOptionStockReq req) {
        return new OptionStockRequest(appContext, cacheKey, req);
    }

    public OptionUnderlyingDictRequest createOptionUnderlyingDict(HOptionUnderlyingDictReq req) {
        return new OptionUnderlyingDictRequest(appContext, cacheKey, req);
    }

    public OrderQueueRequest createOrderQueue(HOrderQueueReq req) {
        return new OrderQueueRequest(appContext, cacheKey, req);
    }

    public PriceOrderRequest createPriceOrder(HPriceOrderReq req) {
        return new PriceOrderRequest(appContext, cacheKey, req);
    }

    public RegStatusRequest createRegStatus(HRegStatusReq req) {
        return new RegStatusRequest(appContext, cacheKey, req);
    }

    public RTMinDataRequest createRTMinData(HRTMinDataReq req) {
        return new RTMinDataRequest(appContext, cacheKey, req);
    }

    public ServerInfoRequest createServerInfo(HServerInfoReq req) {
        return new ServerInfoRequest(appContext, cacheKey, req);
    }

    public Stock2BlockRequest createStock2Block(HStock2BlockReq req) {
        return new Stock2BlockRequest(appContext, cacheKey, req);
    }

    public StockAHRequest createStockAH(HStockAHReq req) {
        return new StockAHRequest(appContext, cacheKey, req);
    }

    public StockAHListRequest createStockAHList(HStockAHListReq req) {
        return new StockAHListRequest(appContext, cacheKey, req);
    }

    public StockBaseInfoRequest createStockBaseInfo(HStockBaseInfoReq req) {
        return new StockBaseInfoRequest(appContext, cacheKey, req);
    }

    public StockDDEBatchRequest createStockDDEBatch(HStockDDEBatchReq req) {
        return new StockDDEBatchRequest(appContext, cacheKey, req);
    }

    /**
     * The factory method drops the Stock prefix, but the request it builds sends "stockDDERank" as
     * its operation name.
     */
    public DDERankRequest createDDERank(HDDERankReq req) {
        return new DDERankRequest(appContext, cacheKey, req);
    }

    public StockDDZRequest createStockDDZ(HStockDDZReq req) {
        return new StockDDZRequest(appContext, cacheKey, req);
    }

    public StockHqRequest createStockHq(HStockHqReq req) {
        return new StockHqRequest(appContext, cacheKey, req);
    }

    public TickDataRequest createTickData(HTickDataReq req) {
        return new TickDataRequest(appContext, cacheKey, req);
    }

    public TransDataRequest createTransData(HTransDataReq req) {
        return new TransDataRequest(appContext, cacheKey, req);
    }

    public Type2StockSimpleRequest createType2StockSimple(HType2StockSimpleReq req) {
        return new Type2StockSimpleRequest(appContext, cacheKey, req);
    }

    /**
     * The result of this request keeps only the response struct; see UserLoginResult.
     */
    public UserLoginRequest createUserLogin(HUserLoginReq req) {
        return new UserLoginRequest(appContext, cacheKey, req);
    }

    public VolPriceRequest createVolPrice(HVolPriceReq req) {
        return new VolPriceRequest(appContext, cacheKey, req);
    }

    /**
     * Builds the "warrantHk" request, which is distinct from the "hkWarrant" one made by
     * createHkWarrant above.
     */
    public WarrantHkRequest createWarrantHk(HWarrantHkReq req) {
        return new WarrantHkRequest(appContext, cacheKey, req);
    }

    /**
     * Result holder for one warrantHk reply. Both fields are public and final and set once in the
     * constructor, so nothing can reassign them after parseResponse returns. The response object
     * is stored by reference, not copied, so it can still be changed through its own members.
     */
    public static final class WarrantHkResult {
        /**
         * Read from the packet in the same call that reads the response; this class does not
         * interpret it, so deciding what a nonzero value means is left to the caller.
         */
        public final int retCode;
        /**
         * Holds whatever packet.get returned for the "stRsp" key; parseResponse passes a freshly
         * built HWarrantHkRsp along with that key.
         */
        public final HWarrantHkRsp response;

        public WarrantHkResult(int retCode, HWarrantHkRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for the "warrantHk" operation. The type argument ties the base class's parse step to
     * WarrantHkResult. Every request class below follows this same shape, differing only in
     * operation name and struct types.
     */
    public static final class WarrantHkRequest extends Request<WarrantHkResult> {
        /**
         * Held by reference from construction until fillRequest writes it. Changes made to the
         * struct after the request is created but before fillRequest runs are therefore present in
         * the object handed to the packet.
         */
        private final HWarrantHkReq request;

        public WarrantHkRequest(Context context, String cacheKey, HWarrantHkReq request) {
            // The third argument is the operation name given to the base class. It is a fixed
            // literal per class, so each request class maps to exactly one operation regardless of
            // the struct's contents.
            super(context, cacheKey, "warrantHk");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            // Uses only this one key and adds nothing else to the packet. It changes no state, so
            // calling it again simply puts the same object again.
            packet.put("stReq", request);
        }

        @Override
        public WarrantHkResult parseResponse(WupPacket packet) {
            // Reads only from the packet passed in and never touches the stored request, so it
            // does not depend on fillRequest having run on this object. A new response object is
            // built on every call, so no two parses share one through this argument.
            return new WarrantHkResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HWarrantHkRsp()));
        }
    }

    /**
     * Result holder for a volPrice reply: return code plus HVolPriceRsp, both final.
     */
    public static final class VolPriceResult {
        public final int retCode;
        public final HVolPriceRsp response;

        public VolPriceResult(int retCode, HVolPriceRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "volPrice", carrying an HVolPriceReq out and an HVolPriceRsp back through the
     * same fill and parse steps as WarrantHkRequest.
     */
    public static final class VolPriceRequest extends Request<VolPriceResult> {
        private final HVolPriceReq request;

        public VolPriceRequest(Context context, String cacheKey, HVolPriceReq request) {
            // The literal here is the only thing that routes this request, so renaming the class
            // leaves the operation unchanged.
            super(context, cacheKey, "volPrice");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public VolPriceResult parseResponse(WupPacket packet) {
            return new VolPriceResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HVolPriceRsp()));
        }
    }

    /**
     * Unlike every other result class in this file, this one has no retCode field, so callers see
     * only the response struct.
     */
    public static final class UserLoginResult {
        public final HUserLoginRsp response;

        // The return code is accepted but not kept for login results.
        public UserLoginResult(int retCode, HUserLoginRsp response) {
            this.response = response;
        }
    }

    /**
     * Request for "userLogin". It reads the return code from the packet like the others, but the
     * result constructor drops it.
     */
    public static final class UserLoginRequest extends Request<UserLoginResult> {
        private final HUserLoginReq request;

        public UserLoginRequest(Context context, String cacheKey, HUserLoginReq request) {
            super(context, cacheKey, "userLogin");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public UserLoginResult parseResponse(WupPacket packet) {
            // The return code is still read here, so the packet lookup order is the same as in
            // every other request; only the result keeps less.
            return new UserLoginResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HUserLoginRsp()));
        }
    }

    /**
     * The response type is HType2StockRsp, not a Simple-named type, and CustomType2StockResult
     * stores the same type.
     */
    public static final class Type2StockSimpleResult {
        public final int retCode;
        public final HType2StockRsp response;

        public Type2StockSimpleResult(int retCode, HType2StockRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "type2StockSimple". Its request struct is the Simple variant, while its reply
     * struct is the one shared with the custom lookup.
     */
    public static final class Type2StockSimpleRequest extends Request<Type2StockSimpleResult> {
        private final HType2StockSimpleReq request;

        public Type2StockSimpleRequest(Context context, String cacheKey, HType2StockSimpleReq request) {
            super(context, cacheKey, "type2StockSimple");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public Type2StockSimpleResult parseResponse(WupPacket packet) {
            // A fresh HType2StockRsp is created for each parse, so this request and
            // CustomType2StockRequest never share a default object even though the type is the
            // same.
            return new Type2StockSimpleResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HType2StockRsp()));
        }
    }

    /**
     * Return code and HTransDataRsp from a transData reply.
     */
    public static final class TransDataResult {
        public final int retCode;
        public final HTransDataRsp response;

        public TransDataResult(int retCode, HTransDataRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "transData"; the class name and operation name match apart from case.
     */
    public static final class TransDataRequest extends Request<TransDataResult> {
        private final HTransDataReq request;

        public TransDataRequest(Context context, String cacheKey, HTransDataReq request) {
            super(context, cacheKey, "transData");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public TransDataResult parseResponse(WupPacket packet) {
            return new TransDataResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HTransDataRsp()));
        }
    }

    /**
     * Return code and HTickDataRsp from a tickData reply.
     */
    public static final class TickDataResult {
        public final int retCode;
        public final HTickDataRsp response;

        public TickDataResult(int retCode, HTickDataRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "tickData", sending an HTickDataReq under the shared request key.
     */
    public static final class TickDataRequest extends Request<TickDataResult> {
        private final HTickDataReq request;

        public TickDataRequest(Context context, String cacheKey, HTickDataReq request) {
            super(context, cacheKey, "tickData");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public TickDataResult parseResponse(WupPacket packet) {
            return new TickDataResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HTickDataRsp()));
        }
    }

    /**
     * Return code and HStockHqRsp from a stockHq reply.
     */
    public static final class StockHqResult {
        public final int retCode;
        public final HStockHqRsp response;

        public StockHqResult(int retCode, HStockHqRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "stockHq". It keeps the struct by reference, so the caller should finish filling
     * in the struct before the base class calls fillRequest.
     */
    public static final class StockHqRequest extends Request<StockHqResult> {
        private final HStockHqReq request;

        public StockHqRequest(Context context, String cacheKey, HStockHqReq request) {
            super(context, cacheKey, "stockHq");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public StockHqResult parseResponse(WupPacket packet) {
            return new StockHqResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HStockHqRsp()));
        }
    }

    /**
     * Return code and HStockDDZRsp from a stockDDZ reply.
     */
    public static final class StockDDZResult {
        public final int retCode;
        public final HStockDDZRsp response;

        public StockDDZResult(int retCode, HStockDDZRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "stockDDZ"; it is built by createStockDDZ and follows the shared fill and parse
     * path.
     */
    public static final class StockDDZRequest extends Request<StockDDZResult> {
        private final HStockDDZReq request;

        public StockDDZRequest(Context context, String cacheKey, HStockDDZReq request) {
            super(context, cacheKey, "stockDDZ");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public StockDDZResult parseResponse(WupPacket packet) {
            return new StockDDZResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HStockDDZRsp()));
        }
    }

    /**
     * Return code and HDDERankRsp from a ranking reply; the class name has no Stock prefix, but
     * the operation does.
     */
    public static final class DDERankResult {
        public final int retCode;
        public final HDDERankRsp response;

        public DDERankResult(int retCode, HDDERankRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * The operation string "stockDDERank" differs from the class name, so searches for the
     * operation by class name will miss it.
     */
    public static final class DDERankRequest extends Request<DDERankResult> {
        private final HDDERankReq request;

        public DDERankRequest(Context context, String cacheKey, HDDERankReq request) {
            super(context, cacheKey, "stockDDERank");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public DDERankResult parseResponse(WupPacket packet) {
            return new DDERankResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HDDERankRsp()));
        }
    }

    /**
     * Return code and HStockDDEBatchRsp from a stockDDEBatch reply.
     */
    public static final class StockDDEBatchResult {
        public final int retCode;
        public final HStockDDEBatchRsp response;

        public StockDDEBatchResult(int retCode, HStockDDEBatchRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "stockDDEBatch", sending an HStockDDEBatchReq.
     */
    public static final class StockDDEBatchRequest extends Request<StockDDEBatchResult> {
        private final HStockDDEBatchReq request;

        public StockDDEBatchRequest(Context context, String cacheKey, HStockDDEBatchReq request) {
            super(context, cacheKey, "stockDDEBatch");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public StockDDEBatchResult parseResponse(WupPacket packet) {
            return new StockDDEBatchResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HStockDDEBatchRsp()));
        }
    }

    /**
     * Return code and HStockBaseInfoRsp from a stockBaseInfo reply.
     */
    public static final class StockBaseInfoResult {
        public final int retCode;
        public final HStockBaseInfoRsp response;

        public StockBaseInfoResult(int retCode, HStockBaseInfoRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "stockBaseInfo"; its parse step builds a new HStockBaseInfoRsp per call.
     */
    public static final class StockBaseInfoRequest extends Request<StockBaseInfoResult> {
        private final HStockBaseInfoReq request;

        public StockBaseInfoRequest(Context context, String cacheKey, HStockBaseInfoReq request) {
            super(context, cacheKey, "stockBaseInfo");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public StockBaseInfoResult parseResponse(WupPacket packet) {
            return new StockBaseInfoResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HStockBaseInfoRsp()));
        }
    }

    /**
     * Return code and HStockAHListRsp from a stockAHList reply; this is separate from
     * StockAHResult, whose response type differs.
     */
    public static final class StockAHListResult {
        public final int retCode;
        public final HStockAHListRsp response;

        public StockAHListResult(int retCode, HStockAHListRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "stockAHList", the list counterpart of StockAHRequest below.
     */
    public static final class StockAHListRequest extends Request<StockAHListResult> {
        private final HStockAHListReq request;

        public StockAHListRequest(Context context, String cacheKey, HStockAHListReq request) {
            super(context, cacheKey, "stockAHList");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public StockAHListResult parseResponse(WupPacket packet) {
            return new StockAHListResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HStockAHListRsp()));
        }
    }

    /**
     * Return code and HStockAHRsp from a stockAH reply.
     */
    public static final class StockAHResult {
        public final int retCode;
        public final HStockAHRsp response;

        public StockAHResult(int retCode, HStockAHRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "stockAH", sending an HStockAHReq.
     */
    public static final class StockAHRequest extends Request<StockAHResult> {
        private final HStockAHReq request;

        public StockAHRequest(Context context, String cacheKey, HStockAHReq request) {
            super(context, cacheKey, "stockAH");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public StockAHResult parseResponse(WupPacket packet) {
            return new StockAHResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HStockAHRsp()));
        }
    }

    /**
     * Return code and HStock2BlockRsp from a stock2Block reply; the mirror lookup, Block2Stock, is
     * at the end of the file.
     */
    public static final class Stock2BlockResult {
        public final int retCode;
        public final HStock2BlockRsp response;

        public Stock2BlockResult(int retCode, HStock2BlockRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "stock2Block", sending an HStock2BlockReq.
     */
    public static final class Stock2BlockRequest extends Request<Stock2BlockResult> {
        private final HStock2BlockReq request;

        public Stock2BlockRequest(Context context, String cacheKey, HStock2BlockReq request) {
            super(context, cacheKey, "stock2Block");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public Stock2BlockResult parseResponse(WupPacket packet) {
            return new Stock2BlockResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HStock2BlockRsp()));
        }
    }

    /**
     * Return code and HServerInfoRsp from a serverInfo reply.
     */
    public static final class ServerInfoResult {
        public final int retCode;
        public final HServerInfoRsp response;

        public ServerInfoResult(int retCode, HServerInfoRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "serverInfo". It uses the same context and cache key as the market-data
     * requests, since the factory gives every request the same pair.
     */
    public static final class ServerInfoRequest extends Request<ServerInfoResult> {
        private final HServerInfoReq request;

        public ServerInfoRequest(Context context, String cacheKey, HServerInfoReq request) {
            super(context, cacheKey, "serverInfo");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public ServerInfoResult parseResponse(WupPacket packet) {
            return new ServerInfoResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HServerInfoRsp()));
        }
    }

    /**
     * Return code and HRTMinDataRsp from an rtMinData reply.
     */
    public static final class RTMinDataResult {
        public final int retCode;
        public final HRTMinDataRsp response;

        public RTMinDataResult(int retCode, HRTMinDataRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "rtMinData": the operation name uses lower-case rt while the class name uses RT.
     */
    public static final class RTMinDataRequest extends Request<RTMinDataResult> {
        private final HRTMinDataReq request;

        public RTMinDataRequest(Context context, String cacheKey, HRTMinDataReq request) {
            super(context, cacheKey, "rtMinData");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public RTMinDataResult parseResponse(WupPacket packet) {
            return new RTMinDataResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HRTMinDataRsp()));
        }
    }

    /**
     * Return code and HRegStatusRsp from a regStatus reply.
     */
    public static final class RegStatusResult {
        public final int retCode;
        public final HRegStatusRsp response;

        public RegStatusResult(int retCode, HRegStatusRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "regStatus", sending an HRegStatusReq.
     */
    public static final class RegStatusRequest extends Request<RegStatusResult> {
        private final HRegStatusReq request;

        public RegStatusRequest(Context context, String cacheKey, HRegStatusReq request) {
            super(context, cacheKey, "regStatus");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public RegStatusResult parseResponse(WupPacket packet) {
            return new RegStatusResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HRegStatusRsp()));
        }
    }

    /**
     * Return code and HPriceOrderRsp from a priceOrder reply.
     */
    public static final class PriceOrderResult {
        public final int retCode;
        public final HPriceOrderRsp response;

        public PriceOrderResult(int retCode, HPriceOrderRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "priceOrder", sending an HPriceOrderReq.
     */
    public static final class PriceOrderRequest extends Request<PriceOrderResult> {
        private final HPriceOrderReq request;

        public PriceOrderRequest(Context context, String cacheKey, HPriceOrderReq request) {
            super(context, cacheKey, "priceOrder");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public PriceOrderResult parseResponse(WupPacket packet) {
            return new PriceOrderResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HPriceOrderRsp()));
        }
    }

    /**
     * Return code and HOrderQueueRsp from an orderQueue reply.
     */
    public static final class OrderQueueResult {
        public final int retCode;
        public final HOrderQueueRsp response;

        public OrderQueueResult(int retCode, HOrderQueueRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "orderQueue"; it is distinct from BrokerQueueRequest, which has its own structs
     * and operation.
     */
    public static final class OrderQueueRequest extends Request<OrderQueueResult> {
        private final HOrderQueueReq request;

        public OrderQueueRequest(Context context, String cacheKey, HOrderQueueReq request) {
            super(context, cacheKey, "orderQueue");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public OrderQueueResult parseResponse(WupPacket packet) {
            return new OrderQueueResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HOrderQueueRsp()));
        }
    }

    /**
     * Return code and HOptionUnderlyingDictRsp from an optionUnderlyingDict reply.
     */
    public static final class OptionUnderlyingDictResult {
        public final int retCode;
        public final HOptionUnderlyingDictRsp response;

        public OptionUnderlyingDictResult(int retCode, HOptionUnderlyingDictRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "optionUnderlyingDict", sending an HOptionUnderlyingDictReq.
     */
    public static final class OptionUnderlyingDictRequest extends Request<OptionUnderlyingDictResult> {
        private final HOptionUnderlyingDictReq request;

        public OptionUnderlyingDictRequest(Context context, String cacheKey, HOptionUnderlyingDictReq request) {
            super(context, cacheKey, "optionUnderlyingDict");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public OptionUnderlyingDictResult parseResponse(WupPacket packet) {
            return new OptionUnderlyingDictResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HOptionUnderlyingDictRsp()));
        }
    }

    /**
     * Return code and HOptionStockRsp from an optionStock reply.
     */
    public static final class OptionStockResult {
        public final int retCode;
        public final HOptionStockRsp response;

        public OptionStockResult(int retCode, HOptionStockRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "optionStock", sending an HOptionStockReq.
     */
    public static final class OptionStockRequest extends Request<OptionStockResult> {
        private final HOptionStockReq request;

        public OptionStockRequest(Context context, String cacheKey, HOptionStockReq request) {
            super(context, cacheKey, "optionStock");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public OptionStockResult parseResponse(WupPacket packet) {
            return new OptionStockResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HOptionStockRsp()));
        }
    }

    /**
     * Return code and HOptionBaseInfoRsp from an optionBaseInfo reply.
     */
    public static final class OptionBaseInfoResult {
        public final int retCode;
        public final HOptionBaseInfoRsp response;

        public OptionBaseInfoResult(int retCode, HOptionBaseInfoRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "optionBaseInfo", sending an HOptionBaseInfoReq.
     */
    public static final class OptionBaseInfoRequest extends Request<OptionBaseInfoResult> {
        private final HOptionBaseInfoReq request;

        public OptionBaseInfoRequest(Context context, String cacheKey, HOptionBaseInfoReq request) {
            super(context, cacheKey, "optionBaseInfo");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public OptionBaseInfoResult parseResponse(WupPacket packet) {
            return new OptionBaseInfoResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HOptionBaseInfoRsp()));
        }
    }

    /**
     * Return code and OptStockHqExRsp; the response type has no H prefix, matching its request
     * struct.
     */
    public static final class OptStockHqExResult {
        public final int retCode;
        public final OptStockHqExRsp response;

        public OptStockHqExResult(int retCode, OptStockHqExRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "optStockHqEx", sending an OptStockHqExReq.
     */
    public static final class OptStockHqExRequest extends Request<OptStockHqExResult> {
        private final OptStockHqExReq request;

        public OptStockHqExRequest(Context context, String cacheKey, OptStockHqExReq request) {
            super(context, cacheKey, "optStockHqEx");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public OptStockHqExResult parseResponse(WupPacket packet) {
            return new OptStockHqExResult(
                    packet.get("", 0),
                    packet.get("stRsp", new OptStockHqExRsp()));
        }
    }

    /**
     * Return code and HMFRankSimpRsp; note the reply type is spelled with Simp, unlike the class.
     */
    public static final class MFRankSimResult {
        public final int retCode;
        public final HMFRankSimpRsp response;

        public MFRankSimResult(int retCode, HMFRankSimpRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "mfRankSimp". The operation name and reply type both use Simp, while the class
     * and request struct use Sim.
     */
    public static final class MFRankSimRequest extends Request<MFRankSimResult> {
        private final HMFRankSimReq request;

        public MFRankSimRequest(Context context, String cacheKey, HMFRankSimReq request) {
            super(context, cacheKey, "mfRankSimp");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public MFRankSimResult parseResponse(WupPacket packet) {
            return new MFRankSimResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HMFRankSimpRsp()));
        }
    }

    /**
     * Return code and HMFlowRankRsp from an mfRank reply.
     */
    public static final class MFlowRankResult {
        public final int retCode;
        public final HMFlowRankRsp response;

        public MFlowRankResult(int retCode, HMFlowRankRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "mfRank": the operation name drops the Flow that appears in the class and struct
     * names.
     */
    public static final class MFlowRankRequest extends Request<MFlowRankResult> {
        private final HMFlowRankReq request;

        public MFlowRankRequest(Context context, String cacheKey, HMFlowRankReq request) {
            super(context, cacheKey, "mfRank");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public MFlowRankResult parseResponse(WupPacket packet) {
            return new MFlowRankResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HMFlowRankRsp()));
        }
    }

    /**
     * Return code and HKLineDataRsp from a kLineData reply.
     */
    public static final class KLineDataResult {
        public final int retCode;
        public final HKLineDataRsp response;

        public KLineDataResult(int retCode, HKLineDataRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "kLineData", sending an HKLineDataReq.
     */
    public static final class KLineDataRequest extends Request<KLineDataResult> {
        private final HKLineDataReq request;

        public KLineDataRequest(Context context, String cacheKey, HKLineDataReq request) {
            super(context, cacheKey, "kLineData");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public KLineDataResult parseResponse(WupPacket packet) {
            return new KLineDataResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HKLineDataRsp()));
        }
    }

    /**
     * Return code and HHkWarrantRsp, which is a different type from the HWarrantHkRsp held by
     * WarrantHkResult.
     */
    public static final class HkWarrantResult {
        public final int retCode;
        public final HHkWarrantRsp response;

        public HkWarrantResult(int retCode, HHkWarrantRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "hkWarrant"; see WarrantHkRequest for the other warrant operation.
     */
    public static final class HkWarrantRequest extends Request<HkWarrantResult> {
        private final HHkWarrantReq request;

        public HkWarrantRequest(Context context, String cacheKey, HHkWarrantReq request) {
            super(context, cacheKey, "hkWarrant");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public HkWarrantResult parseResponse(WupPacket packet) {
            return new HkWarrantResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HHkWarrantRsp()));
        }
    }

    /**
     * Return code and HHisMinuteRsp from a historical-minute reply.
     */
    public static final class HisMinuteResult {
        public final int retCode;
        public final HHisMinuteRsp response;

        public HisMinuteResult(int retCode, HHisMinuteRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request whose operation name is "hisRtMinute", which adds Rt that the class name lacks.
     */
    public static final class HisMinuteRequest extends Request<HisMinuteResult> {
        private final HHisMinuteReq request;

        public HisMinuteRequest(Context context, String cacheKey, HHisMinuteReq request) {
            super(context, cacheKey, "hisRtMinute");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public HisMinuteResult parseResponse(WupPacket packet) {
            return new HisMinuteResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HHisMinuteRsp()));
        }
    }

    /**
     * Return code and HHisMinBatchRsp from a hisMinBatch reply.
     */
    public static final class HisMinBatchResult {
        public final int retCode;
        public final HHisMinBatchRsp response;

        public HisMinBatchResult(int retCode, HHisMinBatchRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "hisMinBatch", the batch counterpart of HisMinuteRequest with its own structs.
     */
    public static final class HisMinBatchRequest extends Request<HisMinBatchResult> {
        private final HHisMinBatchReq request;

        public HisMinBatchRequest(Context context, String cacheKey, HHisMinBatchReq request) {
            super(context, cacheKey, "hisMinBatch");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public HisMinBatchResult parseResponse(WupPacket packet) {
            return new HisMinBatchResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HHisMinBatchRsp()));
        }
    }

    /**
     * Return code and HYYDataRsp from a getYYData reply.
     */
    public static final class YYDataResult {
        public final int retCode;
        public final HYYDataRsp response;

        public YYDataResult(int retCode, HYYDataRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request whose operation name is "getYYData", with a get prefix the class name does not have.
     */
    public static final class YYDataRequest extends Request<YYDataResult> {
        private final HYYDataReq request;

        public YYDataRequest(Context context, String cacheKey, HYYDataReq request) {
            super(context, cacheKey, "getYYData");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public YYDataResult parseResponse(WupPacket packet) {
            return new YYDataResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HYYDataRsp()));
        }
    }

    /**
     * Return code and HRtminAuctionRsp from a getRtminAuction reply.
     */
    public static final class RtminAuctionResult {
        public final int retCode;
        public final HRtminAuctionRsp response;

        public RtminAuctionResult(int retCode, HRtminAuctionRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "getRtminAuction", sending an HRtminAuctionReq.
     */
    public static final class RtminAuctionRequest extends Request<RtminAuctionResult> {
        private final HRtminAuctionReq request;

        public RtminAuctionRequest(Context context, String cacheKey, HRtminAuctionReq request) {
            super(context, cacheKey, "getRtminAuction");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public RtminAuctionResult parseResponse(WupPacket packet) {
            return new RtminAuctionResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HRtminAuctionRsp()));
        }
    }

    /**
     * Return code and HQXInfoRsp from a getQXInfo reply.
     */
    public static final class QXInfoResult {
        public final int retCode;
        public final HQXInfoRsp response;

        public QXInfoResult(int retCode, HQXInfoRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "getQXInfo", sending an HQXInfoReq.
     */
    public static final class QXInfoRequest extends Request<QXInfoResult> {
        private final HQXInfoReq request;

        public QXInfoRequest(Context context, String cacheKey, HQXInfoReq request) {
            super(context, cacheKey, "getQXInfo");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public QXInfoResult parseResponse(WupPacket packet) {
            return new QXInfoResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HQXInfoRsp()));
        }
    }

    /**
     * Return code and HPeriodRsp from a getPeriod reply.
     */
    public static final class PeriodResult {
        public final int retCode;
        public final HPeriodRsp response;

        public PeriodResult(int retCode, HPeriodRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "getPeriod", sending an HPeriodReq.
     */
    public static final class PeriodRequest extends Request<PeriodResult> {
        private final HPeriodReq request;

        public PeriodRequest(Context context, String cacheKey, HPeriodReq request) {
            super(context, cacheKey, "getPeriod");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public PeriodResult parseResponse(WupPacket packet) {
            return new PeriodResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HPeriodRsp()));
        }
    }

    /**
     * Return code and GetMarketTradeCaleRsp; this is one of the few response types here without
     * the H prefix.
     */
    public static final class MarketTradeCaleResult {
        public final int retCode;
        public final GetMarketTradeCaleRsp response;

        public MarketTradeCaleResult(int retCode, GetMarketTradeCaleRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "getMarketTradeCale"; here the struct names also start with Get, matching the
     * operation.
     */
    public static final class MarketTradeCaleRequest extends Request<MarketTradeCaleResult> {
        private final GetMarketTradeCaleReq request;

        public MarketTradeCaleRequest(Context context, String cacheKey, GetMarketTradeCaleReq request) {
            super(context, cacheKey, "getMarketTradeCale");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public MarketTradeCaleResult parseResponse(WupPacket packet) {
            return new MarketTradeCaleResult(
                    packet.get("", 0),
                    packet.get("stRsp", new GetMarketTradeCaleRsp()));
        }
    }

    /**
     * Return code and HIntervalRsp from a getInterval reply.
     */
    public static final class IntervalResult {
        public final int retCode;
        public final HIntervalRsp response;

        public IntervalResult(int retCode, HIntervalRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "getInterval", sending an HIntervalReq.
     */
    public static final class IntervalRequest extends Request<IntervalResult> {
        private final HIntervalReq request;

        public IntervalRequest(Context context, String cacheKey, HIntervalReq request) {
            super(context, cacheKey, "getInterval");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public IntervalResult parseResponse(WupPacket packet) {
            return new IntervalResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HIntervalRsp()));
        }
    }

    /**
     * Return code and HFXDataRsp from a getFXData reply.
     */
    public static final class FXDataResult {
        public final int retCode;
        public final HFXDataRsp response;

        public FXDataResult(int retCode, HFXDataRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "getFXData", sending an HFXDataReq.
     */
    public static final class FXDataRequest extends Request<FXDataResult> {
        private final HFXDataReq request;

        public FXDataRequest(Context context, String cacheKey, HFXDataReq request) {
            super(context, cacheKey, "getFXData");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public FXDataResult parseResponse(WupPacket packet) {
            return new FXDataResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HFXDataRsp()));
        }
    }

    /**
     * Return code and HDxjlRsp from a dxjl reply.
     */
    public static final class DxjlResult {
        public final int retCode;
        public final HDxjlRsp response;

        public DxjlResult(int retCode, HDxjlRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "dxjl", sending an HDxjlReq.
     */
    public static final class DxjlRequest extends Request<DxjlResult> {
        private final HDxjlReq request;

        public DxjlRequest(Context context, String cacheKey, HDxjlReq request) {
            super(context, cacheKey, "dxjl");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public DxjlResult parseResponse(WupPacket packet) {
            return new DxjlResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HDxjlRsp()));
        }
    }

    /**
     * Holds the shared HType2StockRsp type, so it has the same shape as Type2StockSimpleResult
     * while remaining a separate class.
     */
    public static final class CustomType2StockResult {
        public final int retCode;
        public final HType2StockRsp response;

        public CustomType2StockResult(int retCode, HType2StockRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "customType2Stock". Its request struct is HCustomType2StockReq, but its reply
     * uses the shared HType2StockRsp.
     */
    public static final class CustomType2StockRequest extends Request<CustomType2StockResult> {
        private final HCustomType2StockReq request;

        public CustomType2StockRequest(Context context, String cacheKey, HCustomType2StockReq request) {
            super(context, cacheKey, "customType2Stock");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public CustomType2StockResult parseResponse(WupPacket packet) {
            return new CustomType2StockResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HType2StockRsp()));
        }
    }

    /**
     * Return code and HBrokerQueueRsp from a brokerQueue reply.
     */
    public static final class BrokerQueueResult {
        public final int retCode;
        public final HBrokerQueueRsp response;

        public BrokerQueueResult(int retCode, HBrokerQueueRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "brokerQueue", sending an HBrokerQueueReq.
     */
    public static final class BrokerQueueRequest extends Request<BrokerQueueResult> {
        private final HBrokerQueueReq request;

        public BrokerQueueRequest(Context context, String cacheKey, HBrokerQueueReq request) {
            super(context, cacheKey, "brokerQueue");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public BrokerQueueResult parseResponse(WupPacket packet) {
            return new BrokerQueueResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HBrokerQueueRsp()));
        }
    }

    /**
     * Return code and HBlock2StockRsp from a block2Stock reply, the reverse lookup of
     * Stock2BlockResult.
     */
    public static final class Block2StockResult {
        public final int retCode;
        public final HBlock2StockRsp response;

        public Block2StockResult(int retCode, HBlock2StockRsp response) {
            this.retCode = retCode;
            this.response = response;
        }
    }

    /**
     * Request for "block2Stock". Like every request class here, it is final and keeps only its
     * struct, leaving the context and cache key to the base class.
     */
    public static final class Block2StockRequest extends Request<Block2StockResult> {
        private final HBlock2StockReq request;

        public Block2StockRequest(Context context, String cacheKey, HBlock2StockReq request) {
            super(context, cacheKey, "block2Stock");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", request);
        }

        @Override
        public Block2StockResult parseResponse(WupPacket packet) {
            // Reads the return code and the reply struct in the same order as every other
            // parseResponse in this file, building a new HBlock2StockRsp on each call.
            return new Block2StockResult(
                    packet.get("", 0),
                    packet.get("stRsp", new HBlock2StockRsp()));
        }
    }

}
