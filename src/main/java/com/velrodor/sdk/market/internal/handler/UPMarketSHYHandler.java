/*
 * Routes market requests to an external quote SDK on this handler's worker thread. sendRequest
 * checks support and posts the request as message 1, and handleMessage dispatches it by type to
 * one SDK call. Requests with no usable codes are answered with -1 through notifyResult on the
 * main thread. Single-push stock quote requests are remembered by request id, so a cancellation
 * unsubscribes only codes that no other remembered request still holds, and a session change
 * unsubscribes all of them. Level-2 state follows session changes and is cleared by a kick-off
 * broadcast.
 */
package com.velrodor.sdk.market.internal.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.mitake.core.AppInfo;
import com.mitake.core.QuoteItem;
import com.mitake.core.config.MitakeConfig;
import com.mitake.core.config.SseSdk;
import com.mitake.core.listener.LevelAndIpChangedListener;
import com.mitake.core.network.NetworkManager;
import com.mitake.core.network.TCPManager;
import com.mitake.core.request.ChartRequestV2;
import com.mitake.core.request.ConvertibleDebtRequest;
import com.mitake.core.request.L2TickDetailRequestV2;
import com.mitake.core.request.L2TickRequestV2;
import com.mitake.core.request.OHLCRequestV3;
import com.mitake.core.request.QuoteDetailRequest;
import com.mitake.core.request.QuoteRequest;
import com.mitake.core.request.RegisterRequest;
import com.mitake.core.request.TickRequest;
import com.mitake.core.response.ChartResponse;
import com.mitake.core.response.ConvertibleBoundResponse;
import com.mitake.core.response.IResponseInfoCallback;
import com.mitake.core.response.L2TickDetailResponseV2;
import com.mitake.core.response.L2TickResponseV2;
import com.mitake.core.response.QuoteResponse;
import com.mitake.core.response.RegisterResponse;
import com.mitake.core.response.TickResponse;
import com.velrodor.app.info.ActivityUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.sdk.market.internal.MarketConfig;
import com.velrodor.sdk.market.internal.MarketRequest;
import com.velrodor.sdk.market.internal.convert.IndexCodeFilter;
import com.velrodor.sdk.market.internal.convert.QuoteParams;
import com.velrodor.sdk.market.internal.convert.SdkLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class UPMarketSHYHandler extends BaseMarketHandler {
    /**
     * Single-push stock quote requests keyed by request id. Every access happens on the worker
     * thread.
     */
    private SparseArray<MarketRequest> subscribedItems = new SparseArray<>();
    /**
     * Codes held by each remembered request, under the same keys as subscribedItems.
     * isNotSubscribed scans these.
     */
    private SparseArray<Set> subscribedCodes = new SparseArray<>();
    /**
     * Maps a code to a timestamp. A non-empty entry sends requestQuoteDetail straight to the
     * tick-detail request.
     */
    private Map<String, String> detailCache = new HashMap<>();
    /**
     * Set by onStatusChanged and the kick-off receiver. Read by isSupported and requestTick.
     */
    private boolean level2Enabled = false;

    /**
     * Ids 1 and 0 fill both allowedTypes and fieldTypes and filter the codes built for every SDK
     * request.
     */
    private static final TreeSet<Integer> supportedTypes = new TreeSet<Integer>() {
        {
            add(1);
            add(0);
        }
    };

    /**
     * Callbacks are posted here so callers receive results on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UPMarketSHYHandler(Context context) {
        // Type -1 and subType 1. The kick-off receiver compares its l2_type extra with subType.
        super(context, -1, 1);
        allowedTypes.addAll(supportedTypes);
        fieldTypes.addAll(supportedTypes);
    }

    @Override
    public void start() {
        initSdk();
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                dispatchRequest((MarketRequest) message.obj);
                break;
        }
        return true;
    }

    @Override
    public int sendRequest(MarketRequest req, MarketRequest preReq) {
        if (req == null || !isSupported(req.reqType, req.params)) {
            return 0;
        }

        if (req.params.getIdCount() == 0) {
            SdkLog.log(appContext, "[SHY] - sendRequest:", "no supported stock.");
            return 0;
        }

        SdkLog.log(appContext, "[SHY] - sendRequest:", req);

        // Any SDK call for this request starts on the worker thread rather than the caller's
        // thread.
        workHandler.obtainMessage(1, req).sendToTarget();

        return req.params.hasPairKeys() ? 1 : 2;
    }

    @Override
    public MarketRequest buildRequest(MarketRequest request, DataCallback callback) {
        StockSubscription filteredParam = filterFields(request.reqType, request.params);
        if (filteredParam == null) {
            return null;
        }

        MarketRequest requestData = new MarketRequest(request.reqType, null, null, filteredParam, callback);
        requestData.requestId = request.requestId;
        requestData.tag = request.tag;
        requestData.inFlight = true;
        requestData.state = getType();
        return requestData;
    }

    @Override
    public void onStatusChanged(String session, String user, String subUser, String extra, int type, int state) {
        if ((type & 1) != 0) {
            if (TextUtils.isEmpty(subUser)) {
                if (state != 1) {
                    setLevel2(false);
                }
                level2Enabled = false;
            } else {
                setLevel2(true);
                level2Enabled = true;
            }

            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Walks backwards so that removing the current entry does not disturb entries
                    // still to be visited.
                    for (int i = subscribedItems.size() - 1; i >= 0; --i) {
                        MarketRequest item = subscribedItems.valueAt(i);
                        if (item != null) {
                            String[] codes = QuoteParams.buildSubscribeCodes(item.params, supportedTypes);
                            if (codes != null && codes.length > 0) {
                                SdkLog.log(appContext, "[SHY] - unsubscribe stockHq:" + item.requestId, codes);
                                TCPManager.getInstance().unsubscribe(codes);
                                subscribedItems.remove(item.requestId);
                                subscribedCodes.remove(item.requestId);

                                notifyResult(new ResponseBundle(item, -4), item.callback);
                            }
                        }
                    }//end for(..)
                }
            });
        }
    }

    /**
     * Pairs ids with labels by position and uses an empty label when the labels run short. Each id
     * in fieldTypes that IndexCodeFilter does not flag as a block code is added to the clone and
     * removed from param, so both objects change. Returns null when the request is unsupported,
     * and can return a subscription with no ids.
     */
    public StockSubscription filterFields(int reqType, StockSubscription param) {
        if (!isSupported(reqType, param)) {
            return null;
        }
        StockSubscription result = param.clone();
        result.clear();
        List<Integer> ids = param.getIds();
        List<String> labels = param.getLabels();
        for (int i = 0; i < ids.size(); ++i) {
            int id = ids.get(i);
            String label = labels.size() > i ? labels.get(i) : "";
            if (fieldTypes.contains(id) && !IndexCodeFilter.isBlockCode(id, label)) {
                result.add(id, label);
                param.removePair(id, label);
            }
        }
        return result;
    }

    /**
     * Sets the debug flag and app key, fixes the base level at 1, sends registration, installs the
     * network listeners and then registers the kick-off receiver.
     */
    private void initSdk() {
        SdkLog.log(appContext, "[SHY]", "initSHYSDK:" + AppInfo.hid);

        SseSdk.setDebug(MarketConfig.isShyDebug());

        MitakeConfig config = new MitakeConfig();
        config.setContext(appContext).setAppkey(MarketConfig.getShyAppKey());
        SseSdk.setConfig(config);

        SseSdk.permission().setSseLevel("1");

        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.send(new IResponseInfoCallback<RegisterResponse>() {
        });

        NetworkManager.getInstance().SetInfoLevelListener(new LevelAndIpChangedListener() {
        });
        NetworkManager.getInstance().addIPush(new NetworkManager.IPush() {
        });

        registerKickOffReceiver(appContext);
    }

    /**
     * Maps the flag to SDK level "2" or "1".
     */
    private void setLevel2(boolean enable) {
        SdkLog.log(appContext, "[SHY]", "setSHYLevel2:" + enable);
        if (enable) {
            SseSdk.permission().setLevel("2");
        } else {
            SseSdk.permission().setLevel("1");
        }
    }

    private boolean isLevel2Enabled() {
        return level2Enabled;
    }

    /**
     * The order of checks matters. Type 1000 is accepted for any non-null params, even when
     * neither level-1 use nor level 2 is on. For other types that gate comes first, then locked or
     * tagged params are refused, loaded params are accepted, and the rest pass only if their type
     * is in the configured list.
     */
    private boolean isSupported(int reqType, StockSubscription params) {
        if (params == null) {
            return false;
        }
        if (reqType == 1000) {// 可转债
            return true;
        }
        if (!MarketConfig.isShyUseL1() && !isLevel2Enabled()) {
            return false;
        }

        if (params.isLocked() || params.isTagged()) {
            return false;
        }

        if (params.isLoaded()) {
            return true;
        }

        return MarketConfig.getShyReqTypes().contains(reqType);
    }

    /**
     * True when no remembered request holds the code. The scan is linear over every stored code.
     */
    private boolean isNotSubscribed(SparseArray<Set> items, String code) {
        for (int i = 0; i < items.size(); ++i) {
            Set codes = items.valueAt(i);
            if (codes.contains(code)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Turns level 2 off only when the broadcast's l2_type, defaulting to 0, equals this handler's
     * subType, so kick-offs for other subtypes are ignored.
     */
    private void registerKickOffReceiver(Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                int l2Type = intent.getIntExtra("l2_type", 0);
                if (l2Type == subType) {
                    SdkLog.log(context, "[SHY]", "L2 kicked off!!!");

                    setLevel2(false);
                    level2Enabled = false;
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("velrodor.sdk.market.ACTION_L2_KICK_OFF");

        ActivityUtils.registerNotExportedReceiver(context, receiver, intentFilter);
    }

    /**
     * Runs on the worker thread. Request types not listed here get no SDK call and no callback.
     */
    private void dispatchRequest(MarketRequest request) {
        switch (request.reqType) {
            case 6:
                requestStockHq(request);
                break;
            case 15:
                requestQuote(request);
                break;
            case 7:
                requestTick(request);
                break;
            case 9:
            case 10:
                requestChart(request);
                break;
            case 8:
                requestQuoteDetail(request);
                break;
            case 12:
                requestOhlc(request);
                break;
            case 1000:
                requestConvertibleBond(request);
                break;
        }
    }

    /**
     * A null callback simply discards the response.
     */
    private static void notifyResult(final ResponseBundle response, final DataCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(response);
                }
            }
        });
    }

    private void requestStockHq(final MarketRequest request) {
        String[] codes = QuoteParams.buildSubscribeCodes(request.params, supportedTypes);
        if (codes == null || codes.length == 0) {
            // 错误：没有有效的代码
            notifyResult(new ResponseBundle(request, -1), request.callback);
            return;
        }

        // The request's own entry is removed before the check, so a code is unsubscribed only when
        // no other remembered request holds it. Example: requests 5 and 7 both hold code X, and
        // cancelling 5 leaves X subscribed.
        if (request.params.getTypeB() == 2) {// 请求类型为取消订阅
            subscribedItems.remove(request.requestId);
            subscribedCodes.remove(request.requestId);

            List<String> unsubCodes = new ArrayList<String>();
            for (String item : codes) {
                if (isNotSubscribed(subscribedCodes, item)) {
                    unsubCodes.add(item);
                }
            }

            if (unsubCodes.size() > 0) {
                SdkLog.log(appContext, "[SHY] - unsubscribe stockHq:" + request.requestId, unsubCodes.toArray(new String[0]));
                TCPManager.getInstance().unsubscribe(unsubCodes.toArray(new String[0]));
            }

            notifyResult(new ResponseBundle(request, 0), request.callback);
            return;
        }

        // Only single-push requests are remembered, so only they are unsubscribed on a session
        // change. A repeated id replaces the earlier entry.
        if (request.isSinglePush()) {
            SdkLog.log(appContext, "[SHY] - ready to subscribe stockHq:" + request.requestId, codes);
            subscribedItems.put(request.requestId, request);
            subscribedCodes.put(request.requestId, new HashSet<String>(Arrays.asList(codes)));
        }

        int[] rangeParams = QuoteParams.getFieldIds(request.params);
        int[] codeParams = QuoteParams.getSimpleFieldIds(request.params);

        // Cached params fetch details for the first code only and skip the batch request.
        if (request.params.isCached()) {// 获取单只详情
            new QuoteDetailRequest().send(codes[0], 0, rangeParams, codeParams,
                    new IResponseInfoCallback<QuoteResponse>() {

                    });

            return;
        }

        // 批量行情数据请求
        QuoteRequest hqRequest = new QuoteRequest();
        hqRequest.send(codes, rangeParams, codeParams, new IResponseInfoCallback<QuoteResponse>() {

        });
    }

    /**
     * The SDK offers two argument orders. isCodeString selects the one with startTime before
     * period, otherwise period and count come first. A param that is neither a String nor a
     * QuoteItem sends nothing.
     */
    private void sendOhlcRequest(OHLCRequestV3 request, Object param, String period, int count, String startTime, boolean isCodeString, IResponseInfoCallback callback) {
        if (isCodeString) {
            if (param instanceof String) {
                request.send((String) param, startTime, period, count, callback);
            } else if (param instanceof QuoteItem) {
                request.send((QuoteItem) param, startTime, period, count, callback);
            }
        } else {
            if (param instanceof String) {
                request.send((String) param, period, count, startTime, callback);
            } else if (param instanceof QuoteItem) {
                request.send((QuoteItem) param, period, count, startTime, callback);
            }
        }
    }

    private void requestOhlc(MarketRequest request) {
        String[] codes = QuoteParams.buildSubscribeCodes(request.params, supportedTypes);
        if (codes == null || codes.length == 0) {
            notifyResult(new ResponseBundle(request, -1), request.callback);
            return;
        }

        OHLCRequestV3 ohlcRequest = new OHLCRequestV3();

        String step = QuoteParams.periodToKey(request.params.getStep());
        // Count is 0 for default-status params and 2 otherwise.
        int count = request.params.isDefaultStatus() ? 0 : 2;
        // 没有行情项时默认使用第一个有效代码
        QuoteItem quoteItem = request.params.getQuote();
        // No start time is passed, and the period-first argument order is used.
        sendOhlcRequest(ohlcRequest, quoteItem == null ? codes[0] : quoteItem, step, count, null, false, new IResponseInfoCallback() {

        });
    }

    private void requestQuoteDetail(MarketRequest request) {
        String[] codes = QuoteParams.buildSubscribeCodes(request.params, supportedTypes);
        if (codes == null || codes.length == 0) {
            notifyResult(new ResponseBundle(request, -1), request.callback);
            return;
        }

        // Only the first code is ever used. Without a cached value, its quote detail is requested
        // instead.
        if (detailCache.get(codes[0]) != null
                && detailCache.get(codes[0]).length() > 0) {// 有缓存时直接请求逐笔明细
            requestTickDetail(request, codes[0], detailCache.get(codes[0]));
        } else {
            QuoteDetailRequest request3 = new QuoteDetailRequest();
            int[] param = QuoteParams.getFieldIds(request.params);
            int[] codeParam = QuoteParams.getSimpleFieldIds(request.params);
            request3.send(codes[0], 0, param, codeParam,
                    new IResponseInfoCallback<QuoteResponse>() {

                    });
        }
    }

    private void requestTickDetail(final MarketRequest request, String code, String timestamp) {

        L2TickDetailRequestV2 request4 = new L2TickDetailRequestV2();

        // The range built from the params is sent together with the cached timestamp.
        String rangeParams = QuoteParams.buildRangeParam(request.params);

        request4.send(code, rangeParams, timestamp, new IResponseInfoCallback<L2TickDetailResponseV2>() {

        });
    }

    private void requestChart(final MarketRequest request) {
        String[] codes = QuoteParams.buildSubscribeCodes(request.params, supportedTypes);
        if (codes == null || codes.length == 0) {
            notifyResult(new ResponseBundle(request, -1), request.callback);
            return;
        }
        requestChartData(codes[0], request.params, new IResponseInfoCallback<ChartResponse>() {

        });
    }

    private void requestChartData(String code, StockSubscription params, IResponseInfoCallback callback) {
        ChartRequestV2 request = new ChartRequestV2();
        // More than one day selects the five-day chart, otherwise the one-day chart. Params that
        // are not ready use the plain code call with 1, and ready params wrap the code in a
        // QuoteItem with subtype 1006.
        String chartType = params.getDayCount() > 1 ?
                "ChartTypeFiveDay" : "ChartTypeOneDay";
        if (!params.isReady()) {
            request.send(code, chartType, 1, callback);
        } else {
            QuoteItem quoteItem = new QuoteItem();
            quoteItem.id = code;
            quoteItem.subtype = "1006";
            request.send(quoteItem, chartType, callback, true);
        }
    }

    private void requestQuote(MarketRequest request) {
        String[] codes = QuoteParams.buildSubscribeCodes(request.params, supportedTypes);
        if (codes == null || codes.length == 0) {
            notifyResult(new ResponseBundle(request, -1), request.callback);
            return;
        }

        // Only the first code is requested.
        QuoteDetailRequest detailRequest = new QuoteDetailRequest();
        detailRequest.send(codes[0], new IResponseInfoCallback<QuoteResponse>() {

        });
    }

    private void requestTick(final MarketRequest request) {
        String[] codes = QuoteParams.buildSubscribeCodes(request.params, supportedTypes);
        if (codes == null || codes.length == 0) {
            notifyResult(new ResponseBundle(request, -1), request.callback);
            return;
        }

        String rangeParam = QuoteParams.buildRangeParam(request.params);

        // The level-2 flag picks between the level-2 and level-1 tick requests. Both use the first
        // code and an empty third argument.
        if (isLevel2Enabled()) {// L2版
            L2TickRequestV2 tickRequest = new L2TickRequestV2();
            tickRequest.send(codes[0], rangeParam, "", new IResponseInfoCallback<L2TickResponseV2>() {

            });
        } else {// 普通L1版

            TickRequest tickRequest = new TickRequest();

            tickRequest.send(codes[0], rangeParam, "", new IResponseInfoCallback<TickResponse>() {

            });
        }
    }

    private void requestConvertibleBond(final MarketRequest request) {
        String[] codes = QuoteParams.buildSubscribeCodes(request.params, supportedTypes);
        if (codes == null || codes.length == 0) {
            notifyResult(new ResponseBundle(request, -1), request.callback);
            return;
        }

        // Only the first code is requested.
        ConvertibleDebtRequest convertibleDebtRequest = new ConvertibleDebtRequest();
        convertibleDebtRequest.send(codes[0], new IResponseInfoCallback<ConvertibleBoundResponse>() {

        });
    }
}
