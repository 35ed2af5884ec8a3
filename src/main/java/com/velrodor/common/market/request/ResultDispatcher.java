/*
 * Turns a finished response into a PushData2 and hands it to the request's ResultCallback on the
 * main thread; MarketRequestManager calls it on its work thread. The parser is chosen by reqType.
 * Types 1, 2, 3, 5 and 7 deliver straight away, while 4, 6, 8 and 9 go through fetchOrDeliver,
 * which may first load extra stock data through MarketApi and may sort the tickers. A failure
 * becomes a PushData2 built from the request and the error code.
 */
package com.velrodor.common.market.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.log.AppLog;
import com.velrodor.common.market.push.PushData2;
import com.velrodor.common.market.push.ResultCallback;
import com.velrodor.common.market.convert.fupan.MarketSorter;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory;

import java.util.List;

final class ResultDispatcher {
    /**
     * Bound to the main looper, so every ResultCallback.onResult runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Types 4, 6 and 9 use the ticker list, type 8 uses the flattened groups, and every other type
     * gets null.
     */
    private static List selectDataList(int reqType, PushData2 data) {
        if (reqType == 4 || reqType == 6 || reqType == 9) {
            return data.getTickers();
        } else if (reqType == 8) {
            return data.flattenGroups();
        }
        return null;
    }

    static void dispatchResult(Context context, MarketRequest request, Response response) {
        // response.data is cast to the result class for the type, so a mismatched payload throws
        // ClassCastException on the work thread. A reqType outside 1..9 matches no branch and the
        // callback is never called.
        int reqType = request.reqType;
        if (reqType == 1) {
            PushData2 pushData = FuPanResponseParser.parseMarketTrendRsp(context, request, (FuPanRequestFactory.MarketTrendResult) response.data);
            notifyCallback(pushData, request.callback);
        } else if (reqType == 2) {
            PushData2 pushData = FuPanResponseParser.parseSubjectChangeRsp(context, request, (FuPanRequestFactory.BlkChangesResult) response.data);
            notifyCallback(pushData, request.callback);
        } else if (reqType == 3) {
            PushData2 pushData = FuPanResponseParser.parseLeadSubjectRsp(context, request, (FuPanRequestFactory.LeadBlkResult) response.data);
            notifyCallback(pushData, request.callback);
        } else if (reqType == 4) {
            PushData2 pushData = FuPanResponseParser.parseFPStockPoolDataRsp(context, request, (FuPanRequestFactory.StockPoolResult) response.data);
            fetchOrDeliver(context, pushData, request, true);
        } else if (reqType == 5) {
            PushData2 pushData = FuPanResponseParser.parseFPHisFactorDataRsp(context, request, (FuPanRequestFactory.HisFactorResult) response.data);
            notifyCallback(pushData, request.callback);
        } else if (reqType == 6) {
            PushData2 pushData = FuPanResponseParser.parseZTTrendStockRsp(context, request, (FuPanRequestFactory.ZTTrendStockResult) response.data);
            fetchOrDeliver(context, pushData, request, false);
        } else if (reqType == 7) {
            PushData2 pushData = FuPanResponseParser.parseBlockDragonHeadDataRsp(context, request, (FuPanRequestFactory.BatchSubDragonHeadStockResult) response.data);
            notifyCallback(pushData, request.callback);
        } else if (reqType == 8) {
            PushData2 pushData = FuPanResponseParser.parseZTModelDataRsp(context, request, (FuPanRequestFactory.ZTModelStockResult) response.data);
            fetchOrDeliver(context, pushData, request, false);
        } else if (reqType == 9) {
            PushData2 pushData = FuPanResponseParser.parseSubNewStockRsp(context, request, (FuPanRequestFactory.SubNewStockResult) response.data);
            fetchOrDeliver(context, pushData, request, true);
        }
    }

    private static void notifyCallback(final PushData2 data, final ResultCallback callback) {
        // With a null callback the parsed data is dropped.
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(data);
                }
            });
        }
    }

    private static void fetchOrDeliver(Context context, final PushData2 data, final MarketRequest request, boolean sort) {
        // Fetch mode 2 skips resolveStocks entirely; otherwise a non-null subscription means more
        // stock data must be loaded before delivery, and null means deliver now.
        StockSubscription subscription = request.params.getFetchMode() != 2 ?
                MarketApi.resolveStocks(selectDataList(request.reqType, data), request.params) : null;
        if (subscription == null) {
            // The type check repeats what the callers already pass: only types 4 and 9 call with
            // sort true, so types 6 and 8 are never sorted.
            if (sort && (request.reqType == 4 || request.reqType == 9)) {
                // Sorts the tickers using the mode and limit from the request's params.
                MarketSorter.sortItems(data.getTickers(), request.params.getMode(), request.params.getLimit());
            }
            notifyCallback(data, request.callback);
        } else {
            loadAndDeliver(context, subscription, data, request, sort);
        }
    }

    private static void loadAndDeliver(Context context, StockSubscription subscription, final PushData2 pushData,
                                       final MarketRequest request, final boolean sort) {
        MarketApi.requestStockData(context, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                // Only on the first page is the list resolved again against the params; the
                // returned subscription is not used here.
                if (bundle.isFirstPage()) {
                    MarketApi.resolveStocks(selectDataList(request.reqType, pushData), request.params);
                }
                if (sort && (request.reqType == 4 || request.reqType == 9)) {
                    MarketSorter.sortItems(pushData.getTickers(), request.params.getMode(), request.params.getLimit());
                }
                // Posts on every onResult call, so if MarketApi calls back more than once, the
                // request's callback receives the same pushData each time.
                notifyCallback(pushData, request.callback);
            }
        });
    }

    static void dispatchFailure(Context context, MarketRequest request, int errCode, Throwable error) {
        // The log includes the throwable's message only when one is present, followed by the
        // request's toString.
        AppLog.error(context, "UPMarketFP", "---onFailure---: errCode=" + errCode +
                (error != null ? ", error=" + error.getMessage() : "") + request.toString());
        // The error code reaches the caller inside the PushData2, e.g. -3 for an unsuccessful
        // network response from HttpRequestExecutor.
        PushData2 data = new PushData2(request, errCode);
        notifyCallback(data, request.callback);
    }
}
