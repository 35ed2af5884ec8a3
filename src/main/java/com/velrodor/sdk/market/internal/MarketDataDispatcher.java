/*
 * Turns each protocol-layer response into a ResponseBundle and delivers it to the request's
 * DataCallback on the main thread. dispatchResponse picks a MarketResponseParser method by reqType
 * and casts resp.data to that type's result class. Most results are posted straight away.
 * Stock-list results go through processResult, which may first register a type-3 monitor through
 * fetchAndProcess to fill uncached quotes, optionally sorts, and may then call loadMarketData to
 * attach cached QuoteInfo. Minute data asking for more than one page goes through
 * loadPreviousPages. Every delivery, including onFailure's error bundle, ends in postCallback on
 * the shared main-thread Handler.
 */
package com.velrodor.sdk.market.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteInfo;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.market.internal.convert.MarketDataConverter;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.convert.Sorter;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.HQExtend.CYQClient.CYQResult;
import com.velrodor.taf.protocol.HQExtend.LatestDataClient.LatestDataResult;
import com.velrodor.taf.protocol.HQSys.BlockService.BlockChangesResult;
import com.velrodor.taf.protocol.HQSys.BlockService.DxjlByDateResult;
import com.velrodor.taf.protocol.HQSys.BlockService.IndexByDateResult;
import com.velrodor.taf.protocol.HQSys.BlockService.IndexByIntervalResult;
import com.velrodor.taf.protocol.HQSys.BlockService.LeadBlockResult;
import com.velrodor.taf.protocol.HQSys.BlockService.StkPoolStatisResult;
import com.velrodor.taf.protocol.HQSys.StockFactorService.StockFactorResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.Block2StockResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.BrokerQueueResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.CustomType2StockResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.DDERankResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.DxjlResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.FXDataResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.HisMinBatchResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.HisMinuteResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.HkWarrantResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.KLineDataResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.MFRankSimResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.MFlowRankResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.OptStockHqExResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.OptionBaseInfoResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.OptionStockResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.OptionUnderlyingDictResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.OrderQueueResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.PriceOrderResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.QXInfoResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.RTMinDataResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.RegStatusResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.RtminAuctionResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.Stock2BlockResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockAHListResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockAHResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockBaseInfoResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockDDEBatchResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockDDZResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockHqResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.TickDataResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.TransDataResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.Type2StockSimpleResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.VolPriceResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.WarrantHkResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.YYDataResult;
import com.velrodor.taf.protocol.HQSys.HqSnapService.HqSnapResult;
import com.velrodor.taf.protocol.IndicatorSys.IndexRequestFactory.HeartBeatResult;
import com.velrodor.taf.protocol.IndicatorSys.IndexRequestFactory.RegIndexResult;
import com.velrodor.taf.protocol.IndicatorSys.IndexRequestFactory.RegStockIndexResult;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 行情数据分发器：将协议层 Service 返回的结果统一转换为 [ResponseBundle] 并派发到主线程回调。
 *
 * 大部分单次请求场景：直接 parse → postCallback。
 * 涉及股票代码列表的场景：拿到股票列表后还需二次拉取实时行情，
 *   见 [processResult]。
 *
 * 数据来源优先级（详见 [loadMarketData]）：
 * 1. [UPMarketDataCache]：行情缓存存在 → 直接返回；
 * 2. 缓存缺失 → [MarketManager#registerMonitor] 主动订阅 reqType=52 拉取。
 */
public final class MarketDataDispatcher {

    /**
     * Static and shared by every request. Because postCallback is the only place that invokes
     * request callbacks, onResult runs on the main thread even when dispatchResponse or a monitor
     * callback runs on another thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 加载行情数据：优先从本地行情缓存读取，缓存为空则注册监听主动拉取；随后将缓存结果附回 bundle 中股票项。
     * 用于需要先取得股票列表、再为每只股票补全行情字段的场景。
     */
    private static void loadMarketData(final Context context, final ResponseBundle response, final MarketRequest request) {
        // The same marketId picks the cache map here and is captured by the monitor callback, so
        // the later re-read looks in the same map.
        final int marketId = resolveMarketType(request.params);
        Map<String, QuoteInfo> map = UPMarketDataCache.getDataMap(marketId);
        // A null map and an empty map are treated the same: both lead to a subscription rather
        // than posting the bundle without quotes.
        if (map == null || map.size() == 0) {
            // The callback ignores the content of result and re-reads UPMarketDataCache instead,
            // so it depends on the cache being filled by the time the monitor delivers.
            MarketManager.registerMonitor(context, 52, new StockSubscription(marketId, null), new DataCallback() {
                @Override
                public void onResult(ResponseBundle result) {
                    // Deliveries not flagged as first page are dropped, so from this path the
                    // caller's callback is posted only when a first-page delivery arrives.
                    if (result.isFirstPage()) {
                        Map<String, QuoteInfo> map = UPMarketDataCache.getDataMap(marketId);
                        // If the cache is still empty here, attachCachedQuotes posts the bundle as
                        // parsed.
                        attachCachedQuotes(response, map, request);
                    }
                }
            });
        } else {
            attachCachedQuotes(response, map, request);
        }
    }

    /**
     * 若订阅中含特殊板块代码，则映射为对应的市场 id；否则取第一个 id。
     */
    private static int resolveMarketType(StockSubscription subscription) {
        // Ids are scanned in order and the first one that passes isSpecialBoard wins. For example,
        // with ids [p, q] where only q passes, the result is mapBoardCode(q); if neither passes,
        // the result is p.
        for (int id : subscription.getIds()) {
            if (ProtocolHeaders.isSpecialBoard(id)) {
                return ProtocolHeaders.mapBoardCode(id);
            }
        }
        // Relies on the subscription holding at least one id.
        return subscription.getIdAt(0);
    }

    /**
     * 当请求的 count&gt;1 时，再拉取此前的数据并合并到列表头部，随后回调。
     */
    private static void loadPreviousPages(final Context context, final ResponseBundle response, final MarketRequest request) {
        // Captured so the monitor callback can prepend earlier sets to it.
        final List<SampleSet> list = response.getSectorItems();
        // With no sector items there is no anchor for paging back, so the bundle is delivered as
        // parsed.
        if (list == null || list.isEmpty()) {
            postCallback(response, request.callback);
            return;
        }
        // Only the first id and label are used, so the follow-up request covers a single stock
        // even if the original named several.
        StockSubscription subscription = new StockSubscription(request.params.getIdAt(0), request.params.getLabelAt(0));
        // The earliest set's count is passed as the extra value, and the page count is reduced by
        // one because the parsed response already holds one page. For example, a request with
        // count 3 asks here for 2 more.
        subscription.setExtra(list.get(0).count);
        subscription.setCount(request.params.getCount() - 1);
        MarketManager.registerMonitor(context, 10, subscription, new DataCallback() {
            // Only the first delivery is merged and posted, so the caller's callback fires once.
            private final AtomicBoolean handled = new AtomicBoolean(false);

            @Override
            public void onResult(ResponseBundle result) {
                // compareAndSet flips false to true exactly once, so any later or concurrent
                // delivery returns without touching the list.
                if (!handled.compareAndSet(false, true)) {
                    return;
                }
                List<SampleSet> sets = result.getSectorItems();
                if (sets != null) {
                    // Inserting at index 0 puts the fetched sets ahead of the current ones in
                    // their fetched order. For example, current [D] plus fetched [B, C] gives [B,
                    // C, D].
                    list.addAll(0, sets);
                }
                // Posts the original response rather than result, so the caller gets the first
                // bundle with the prepended list.
                postCallback(response, request.callback);
            }
        });
    }

    /**
     * Same as processResult with sorting off. reqTypes 4, 5, 23, 6, 14, 26 and 28 come through
     * here; only reqType 44 calls processResult with sorting on.
     */
    private static void handleResult(final Context context, final ResponseBundle response, final MarketRequest request) {
        processResult(context, response, request, false);
    }

    /**
     * 主分派方法：根据 reqType 把 Service 层返回的对应 result 解析为 ResponseBundle 并派发到主线程回调。
     */
    public static void dispatchResponse(final Context context, final MarketRequest request, Response resp) {
        // Each branch casts resp.data to the result class for its reqType, so a payload of another
        // class throws ClassCastException before any callback is posted. Adding a reqType means
        // adding a branch here, and, if it returns a stock list, extending selectResultList too.
        if (request.reqType == 2) {
            postCallback(MarketResponseParser.parseMarketStatusRsp(context, request, (RegStatusResult) resp.data), request.callback);
        } else if (request.reqType == 3) {
            postCallback(MarketResponseParser.parseStockBaseInfoRsp(context, request, (StockBaseInfoResult) resp.data), request.callback);
        } else if (request.reqType == 4) {
            handleResult(context, MarketResponseParser.parseType2StockRsp(context, request, (Type2StockSimpleResult) resp.data), request);
        } else if (request.reqType == 5) {
            handleResult(context, MarketResponseParser.parseBlock2StockRsp(context, request, (Block2StockResult) resp.data), request);
        } else if (request.reqType == 23) {
            handleResult(context, MarketResponseParser.parseStock2BlockRsp(context, request, (Stock2BlockResult) resp.data), request);
        } else if (request.reqType == 6) {
            handleResult(context, MarketResponseParser.parseStockHqRsp(context, request, (StockHqResult) resp.data), request);
        } else if (request.reqType == 7) {
            postCallback(MarketResponseParser.parseStockTickDataRsp(context, request, (TickDataResult) resp.data), request.callback);
        } else if (request.reqType == 8) {
            postCallback(MarketResponseParser.parseStockTransDataRsp(context, request, (TransDataResult) resp.data), request.callback);
        } else if (request.reqType == 9) {
            ResponseBundle bundle = MarketResponseParser.parseStockRtMinuteDataRsp(context, request, (RTMinDataResult) resp.data);
            // Only counts above one trigger the extra page fetch; a count of 1 or less posts the
            // parsed bundle directly.
            if (request.params.getCount() > 1) {
                loadPreviousPages(context, bundle, request);
            } else {
                postCallback(bundle, request.callback);
            }
        } else if (request.reqType == 10) {
            postCallback(MarketResponseParser.parseStockHisMinuteDataRsp(context, request, (HisMinBatchResult) resp.data), request.callback);
        } else if (request.reqType == 11) {
            postCallback(MarketResponseParser.parseStockDateMinuteDataRsp(context, request, (HisMinuteResult) resp.data), request.callback);
        } else if (request.reqType == 12) {
            postCallback(MarketResponseParser.parseStockKLineDataRsp(context, request, (KLineDataResult) resp.data), request.callback);
        } else if (request.reqType == 60) {
            postCallback(MarketResponseParser.parseStockQXDataRsp(context, request, (QXInfoResult) resp.data), request.callback);
        } else if (request.reqType == 13) {
            postCallback(MarketResponseParser.parseStockMoneyFlowRsp(context, request, (StockHqResult) resp.data), request.callback);
        } else if (request.reqType == 14) {
            handleResult(context, MarketResponseParser.parseStockMoneyRankRsp(context, request, (MFlowRankResult) resp.data), request);
        } else if (request.reqType == 15) {
            postCallback(MarketResponseParser.parseStockOrderQueueRsp(context, request, (OrderQueueResult) resp.data), request.callback);
        } else if (request.reqType == 16) {
            postCallback(MarketResponseParser.parseStockPriceOrderRsp(context, request, (PriceOrderResult) resp.data), request.callback);
        } else if (request.reqType == 17) {
            postCallback(MarketResponseParser.parseL2PoolRsp(context, request, (DxjlByDateResult) resp.data), request.callback);
        } else if (request.reqType == 18) {
            postCallback(MarketResponseParser.parseStockDDERsp(context, request, (StockDDZResult) resp.data), request.callback);
        } else if (request.reqType == 19) {
            postCallback(MarketResponseParser.parseStockIndexRsp(context, request, (IndexByIntervalResult) resp.data), request.callback);
        } else if (request.reqType == 22) {
            postCallback(MarketResponseParser.parseIndexStockListRsp(context, request, (IndexByDateResult) resp.data), request.callback);
        } else if (request.reqType == 20) {
            postCallback(MarketResponseParser.parseStockBrokerQueueRsp(context, request, (BrokerQueueResult) resp.data), request.callback);
        } else if (request.reqType == 21) {
            postCallback(MarketResponseParser.parseAHStockListRsp(context, request, (StockAHListResult) resp.data), request.callback);
        } else if (request.reqType == 24) {
            postCallback(MarketResponseParser.parseRelatedAHStockRsp(context, request, (StockAHResult) resp.data), request.callback);
        } else if (request.reqType == 26) {
            handleResult(context, MarketResponseParser.parseOptStockRsp(context, request, (OptStockHqExResult) resp.data), request);
        } else if (request.reqType == 27) {
            postCallback(MarketResponseParser.parseHKWarrantRsp(context, request, (HkWarrantResult) resp.data), request.callback);
        } else if (request.reqType == 28) {
            handleResult(context, MarketResponseParser.parseStockMoneyRankTopRsp(context, request, (MFRankSimResult) resp.data), request);
        } else if (request.reqType == 29) {
            postCallback(MarketResponseParser.parseWarrantRelatedStockRsp(context, request, (WarrantHkResult) resp.data), request.callback);
        } else if (request.reqType == 32) {
            postCallback(MarketResponseParser.parseStockFactorDataRsp(context, request, (StockFactorResult) resp.data), request.callback);
        } else if (request.reqType == 41) {
            postCallback(MarketResponseParser.parseStockPoolStatDataRsp(context, request, (StkPoolStatisResult) resp.data), request.callback);
        } else if (request.reqType == 42) {
            postCallback(MarketResponseParser.parseGNNLeadSubjectDataRsp(context, request, (LeadBlockResult) resp.data), request.callback);
        } else if (request.reqType == 43) {
            postCallback(MarketResponseParser.parseGNNSubjectChangeDataRsp(context, request, (BlockChangesResult) resp.data), request.callback);
        } else if (request.reqType == 44) {
            // The only reqType that passes true, so its headers are sorted by the request's mode
            // and limit before delivery.
            processResult(context, MarketResponseParser.parseCustomType2StockRsp(context, request, (CustomType2StockResult) resp.data), request, true);
        } else if (request.reqType == 45) {
            postCallback(MarketResponseParser.parseDDERankDataRsp(context, request, (DDERankResult) resp.data), request.callback);
        } else if (request.reqType == 46) {
            postCallback(MarketResponseParser.parseBatchDDEData(context, request, (StockDDEBatchResult) resp.data), request.callback);
        } else if (request.reqType == 47) {
            postCallback(MarketResponseParser.parseIndexStockListRegRsp(context, request, (RegIndexResult) resp.data), request.callback);
        } else if (request.reqType == 48) {
            postCallback(MarketResponseParser.parseStockIndexRegRsp(context, request, (RegStockIndexResult) resp.data), request.callback);
        } else if (request.reqType == 49) {
            postCallback(MarketResponseParser.parseIndexHeartBeatRsp(context, request, (HeartBeatResult) resp.data), request.callback);
        } else if (request.reqType == 50) {
            postCallback(MarketResponseParser.parseStockPriceAmountRsp(context, request, (VolPriceResult) resp.data), request.callback);
        } else if (request.reqType == 51) {
            postCallback(MarketResponseParser.parseStockChipDistributionRsp(context, request, (CYQResult) resp.data), request.callback);
        } else if (request.reqType == 52) {
            postCallback(MarketResponseParser.parseOptionBaseInfoRsp(context, request, (OptionBaseInfoResult) resp.data), request.callback);
        } else if (request.reqType == 53) {
            // reqType 53 skips the uncached-quote check in processResult and goes straight to
            // attaching cached quotes.
            loadMarketData(context, MarketResponseParser.parseOptionStockListRsp(context, request, (OptionStockResult) resp.data), request);
        } else if (request.reqType == 54) {
            postCallback(MarketResponseParser.parseOptionUnderlyingListRsp(context, request, (OptionUnderlyingDictResult) resp.data), request.callback);
        } else if (request.reqType == 55) {
            postCallback(MarketResponseParser.parseXSBFXStockListRsp(context, request, (FXDataResult) resp.data), request.callback);
        } else if (request.reqType == 56) {
            postCallback(MarketResponseParser.parseXSBYYStockListRsp(context, request, (YYDataResult) resp.data), request.callback);
        } else if (request.reqType == 57) {
            postCallback(MarketResponseParser.parseStockChangeRsp(context, request, (LatestDataResult) resp.data), request.callback);
        } else if (request.reqType == 58) {
            postCallback(MarketResponseParser.parseDXJLRsp(context, request, (DxjlResult) resp.data), request.callback);
        } else if (request.reqType == 59) {
            postCallback(MarketResponseParser.parseStockAuctionData(context, request, (HqSnapResult) resp.data), request.callback);
        } else if (request.reqType == 61) {
            postCallback(MarketResponseParser.parseStockAuctionDataV2(context, request, (RtminAuctionResult) resp.data), request.callback);
        } else {
            // An unknown reqType throws on the calling thread, and no callback is posted for that
            // request.
            throw new RuntimeException("reqType mismatch, reqType=" + request.reqType);
        }
    }

    /**
     * 把行情缓存附回 bundle 中的 QuoteInfo 字段，使调用方拿到的数据包含最新行情。
     * 用 marketId + "_" + symbol2 作为缓存 key。
     */
    private static void attachCachedQuotes(ResponseBundle response, Map<String, QuoteInfo> quotes, MarketRequest request) {
        // Without quotes the bundle is delivered as parsed, without regrouping.
        if (quotes == null || quotes.size() == 0) {
            postCallback(response, request.callback);
            return;
        }
        // 把缓存中的行情写回各股票项
        List<MarketData> list = response.getHeaders();
        if (list != null && list.size() > 0) {
            for (MarketData data : list) {
                // The key is marketId, an underscore, then symbol2. For example, marketId 1 and
                // symbol2 "X1" give "1_X1". A header with no cache entry gets a null timeShare,
                // which replaces any value it had.
                QuoteInfo info = quotes.get(data.marketId + "_" + data.symbol2);
                data.timeShare = info;
            }
            // The block list is rebuilt from the whole header list only when headers exist; with
            // no headers the bundle keeps the block list it was parsed with.
            response.setBlockList(MarketDataConverter.groupOptions(list));
        }
        postCallback(response, request.callback);
    }

    private static void postCallback(final ResponseBundle response, final DataCallback callback) {
        // With a null callback nothing is posted. A null response is still delivered to a non-null
        // callback.
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The request kind is set when the Runnable runs on the main thread, not when
                    // it is posted, so it reflects client.ready at delivery time.
                    if (response != null && response.client != null) {
                        response.setRequestKind(response.client.ready);
                    }
                    callback.onResult(response);
                }
            });
        }
    }

    /**
     * Uses the same isSpecialBoard scan as resolveMarketType but only reports whether any id
     * passes. processResult and fetchAndProcess use it to choose between loadMarketData and
     * posting directly.
     */
    private static boolean hasMarketType(StockSubscription params) {
        for (int id : params.getIds()) {
            if (ProtocolHeaders.isSpecialBoard(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从 ResponseBundle 中找到承载结果的列表：根据 reqType 选择不同字段。
     */
    private static List selectResultList(int reqType, ResponseBundle response) {
        // reqType 14 reads rank items and reqType 28 reads the sub list; every other type reads
        // the headers. This list is what getUncachedRequest inspects.
        List list = (reqType == 14) ? response.getRankItems() : response.getHeaders();
        if (reqType == 28) {
            list = response.getSubList();
        }
        return list;
    }

    /**
     * 接口失败的统一分发入口，将错误码通过 ResponseBundle 透出。
     */
    public static void onFailure(Context context, MarketRequest request, int errCode, Throwable e) {
        // The exception message is appended only when e is non-null, and the request is passed to
        // the logger along with the message.
        SdkLog.log(context, "---onFailure---: errCode=" + errCode + (e != null ? ", error=" + e.getMessage() : ""), request);
        // Failures reach the caller through the same main-thread path as successes, as a bundle
        // built from the request and the error code.
        postCallback(new ResponseBundle(request, errCode), request.callback);
    }

    /**
     * 决定是否需要二次拉实时行情：根据 result 列表是否提取到 StockSubscription，
     * 命中则注册 reqType=3 的子请求同步更新缓存，之后再回调本请求的 callback。
     */
    private static void processResult(final Context context, final ResponseBundle response, final MarketRequest request, final boolean flag) {
        // When getTypeA() is 2, the cache lookup is skipped and the subscription is null, so no
        // follow-up fetch happens. A null from getUncachedRequest is also taken to mean no fetch
        // is needed.
        StockSubscription subscription = (request.params.getTypeA() == 2) ? null
                : UPMarketDataCache.getUncachedRequest(selectResultList(request.reqType, response), request.params);
        if (subscription == null) {
            if (flag) {
                // Sorting happens before loadMarketData, so attachCachedQuotes groups headers that
                // are already in sorted order.
                Sorter.sortMarketData(response.getHeaders(), request.params.getMode(), request.params.getLimit());
            }
            // Both conditions are needed. A typeA of 2 posts directly even when a special-board id
            // is present.
            if (hasMarketType(request.params) && request.params.getTypeA() != 2) {
                loadMarketData(context, response, request);
            } else {
                postCallback(response, request.callback);
            }
        } else {
            // The rest of the work moves into the monitor callback, so the caller is answered only
            // after the type-3 request delivers.
            fetchAndProcess(context, subscription, response, request, flag);
        }
    }

    /**
     * 注册一个 reqType=3 的监听，从服务器补齐未缓存的行情后再写入 response 回调。
     */
    private static void fetchAndProcess(final Context context, StockSubscription subscription, final ResponseBundle response, final MarketRequest request, final boolean flag) {
        // The callback repeats the sort-and-route steps of the branch above, so a change to one
        // path should be mirrored in the other. Every delivery, first page or not, runs those
        // steps and posts to the caller.
        MarketManager.registerMonitor(context, 3, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle result) {
                if (result.isFirstPage()) {
                    // Runs the uncached-quote scan again over the same result list, now that the
                    // monitor has delivered; the returned subscription is not used in this method.
                    UPMarketDataCache.getUncachedRequest(selectResultList(request.reqType, response), request.params);
                }
                if (flag) {
                    // Sorting uses the original request's mode and limit and runs on response's
                    // headers, not on result.
                    Sorter.sortMarketData(response.getHeaders(), request.params.getMode(), request.params.getLimit());
                }
                if (hasMarketType(request.params) && request.params.getTypeA() != 2) {
                    loadMarketData(context, response, request);
                } else {
                    postCallback(response, request.callback);
                }
            }
        });
    }
}
