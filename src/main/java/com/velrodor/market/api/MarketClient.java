/*
 * Subclass of RequestScheduler that names the request types: every request method passes a fixed
 * type code, with the caller's tag, StockSubscription and DataCallback, to requestWithMode in mode
 * 0, and the stop methods hand the tag to cancelRequest. The tag is the key for all later calls,
 * so updateCodes, updateStartNo and updateWantNum address the request started under the same tag.
 * Many public methods are aliases of one another and differ only in the type code they carry.
 */
package com.velrodor.market.api;

import android.content.Context;

import com.velrodor.sdk.market.internal.RequestScheduler;

import java.util.List;

/**
 * Per-screen quote monitor: each call registers one request under a tag, which the scheduler
 * resends at the refresh interval until the tag is stopped. The request type decides which list
 * of the ResponseBundle is filled (see MarketDataDispatcher).
 */
public class MarketClient extends RequestScheduler {
    /** Quotes of the listed stocks (getHeaders). */
    static final int TYPE_HQ = 6;
    /** Quotes as a watchlist shows them: with 量比, 涨速, period changes and, when rtMin is set, the minute line (getHeaders). */
    static final int TYPE_OPT_HQ = 26;
    /** A market's or category's sorted stock list (getHeaders + getResultCount). */
    static final int TYPE_TYPE_LIST = 4;
    /** Constituents of a block (getHeaders). */
    static final int TYPE_BLOCK_LIST = 5;
    /**
     * Type codes handed to the scheduler; MarketApi also sends 23, 41, 54, 55, 59 and 60 as bare
     * literals, so a new constant must avoid those values as well as the ones listed here.
     */
    static final int TYPE_TICK = 7;
    static final int TYPE_TRANS = 8;
    static final int TYPE_RT_MINUTE = 9;
    static final int TYPE_DATE_MINUTE = 11;
    static final int TYPE_KLINE = 12;
    static final int TYPE_MONEY_FLOW = 13;
    static final int TYPE_MONEY_RANK = 14;
    static final int TYPE_ORDER_QUEUE = 15;
    static final int TYPE_PRICE_ORDER = 16;
    static final int TYPE_DDE = 18;
    static final int TYPE_INDEX = 19;
    static final int TYPE_MONEY_RANK_TOP = 28;
    static final int TYPE_DDE_RANK = 45;
    static final int TYPE_VOL_PRICE = 50;
    static final int TYPE_CHIP = 51;
    static final int TYPE_OPTION_INFO = 52;
    static final int TYPE_OPTION_LIST = 53;
    static final int TYPE_YY_LIST = 56;
    static final int TYPE_DXJL = 58;
    static final int TYPE_AUCTION = 61;

    /**
     * 3000 is passed as the refresh time with the fixed-interval flag false, so, unlike the other
     * constructor, this time is not marked as fixed.
     */
    public MarketClient(Context context) {
        super(context, 3000, false);
    }

    /** A given refresh time is used as a fixed polling interval. */
    public MarketClient(Context context, int refreshTime) {
        super(context, refreshTime, true);
    }

    /**
     * All request methods of this class end here with mode 0, so no other mode of requestWithMode
     * can be reached through MarketClient.
     */
    private void start(int tag, int type, StockSubscription param, DataCallback callback) {
        requestWithMode(tag, type, param, callback, 0);
    }

    /**
     * request, requestPlain, requestQuote, requestMarketData, requestData, subscribe,
     * startMonitor, startMonitorStocks, startQuoteMonitor and monitorHq all send TYPE_HQ (6); only
     * requestQuotes with a subscription sends TYPE_OPT_HQ (26).
     */
    public void request(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_HQ, param, callback);
    }

    public void requestPlain(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_HQ, param, callback);
    }

    public void requestQuote(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_HQ, param, callback);
    }

    /**
     * This requestQuotes overload starts a TYPE_OPT_HQ request, while the overload taking market
     * and code lists below edits a running one, so the argument types decide which of the two
     * happens.
     */
    public void requestQuotes(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_OPT_HQ, param, callback);
    }

    public void requestMarketData(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_HQ, param, callback);
    }

    public void requestData(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_HQ, param, callback);
    }

    public void subscribe(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_HQ, param, callback);
    }

    public void startMonitor(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_HQ, param, callback);
    }

    public void startMonitorStocks(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_HQ, param, callback);
    }

    public void startQuoteMonitor(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_HQ, param, callback);
    }

    public void monitorHq(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_HQ, param, callback);
    }

    /**
     * requestOptionsInfo sends TYPE_OPTION_INFO (52), while requestMirror further down sends
     * TYPE_OPTION_LIST (53).
     */
    public void requestOptionsInfo(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_OPTION_INFO, param, callback);
    }

    /**
     * requestTagged, requestTimed, requestList, subscribeList, startMonitorRank and
     * startMonitorRanking all send TYPE_TYPE_LIST (4), whatever their names.
     */
    public void requestTagged(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_TYPE_LIST, param, callback);
    }

    public void requestTimed(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_TYPE_LIST, param, callback);
    }

    public void requestList(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_TYPE_LIST, param, callback);
    }

    public void subscribeList(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_TYPE_LIST, param, callback);
    }

    public void startMonitorRank(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_TYPE_LIST, param, callback);
    }

    public void startMonitorRanking(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_TYPE_LIST, param, callback);
    }

    /**
     * requestStockList and requestConstituentList both send TYPE_BLOCK_LIST (5).
     */
    public void requestStockList(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_BLOCK_LIST, param, callback);
    }

    public void requestConstituentList(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_BLOCK_LIST, param, callback);
    }

    /**
     * queryStocks sends TYPE_ORDER_QUEUE (15), not a list type.
     */
    public void queryStocks(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_ORDER_QUEUE, param, callback);
    }

    public void requestTicks(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_TICK, param, callback);
    }

    /**
     * requestTrades and requestTransactions send TYPE_TRANS (8), while requestTicks above sends
     * TYPE_TICK (7).
     */
    public void requestTrades(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_TRANS, param, callback);
    }

    public void requestTransactions(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_TRANS, param, callback);
    }

    /**
     * Four aliases send TYPE_RT_MINUTE (9); requestHisMinute uses TYPE_DATE_MINUTE (11) instead.
     */
    public void requestMinuteData(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_RT_MINUTE, param, callback);
    }

    public void monitorMinute(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_RT_MINUTE, param, callback);
    }

    public void monitorMinuteData(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_RT_MINUTE, param, callback);
    }

    public void subscribeMinute(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_RT_MINUTE, param, callback);
    }

    /** Minutes of one past trading day. */
    public void requestHisMinute(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_DATE_MINUTE, param, callback);
    }

    public void requestKLine(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_KLINE, param, callback);
    }

    public void requestMoneyFlow(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_MONEY_FLOW, param, callback);
    }

    /**
     * requestBulkData sends TYPE_MONEY_FLOW (13), the same as requestMoneyFlow;
     * startFundFlowMonitor below sends TYPE_MONEY_RANK (14).
     */
    public void requestBulkData(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_MONEY_FLOW, param, callback);
    }

    public void startFundFlowMonitor(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_MONEY_RANK, param, callback);
    }

    public void requestPriceOrder(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_PRICE_ORDER, param, callback);
    }

    public void requestDDE(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_DDE, param, callback);
    }

    /**
     * Sends the same TYPE_DDE (18) as requestDDE; requestDDERank uses 45.
     */
    public void requestDDEData(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_DDE, param, callback);
    }

    public void requestIndex(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_INDEX, param, callback);
    }

    public void requestDDERank(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_DDE_RANK, param, callback);
    }

    public void requestMoneyRankTop(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_MONEY_RANK_TOP, param, callback);
    }

    public void requestDxjl(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_DXJL, param, callback);
    }

    public void requestPriceVol(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_VOL_PRICE, param, callback);
    }

    public void requestChipData(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_CHIP, param, callback);
    }

    public void requestMirror(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_OPTION_LIST, param, callback);
    }

    public void requestAuctionData(int tag, StockSubscription param, DataCallback callback) {
        start(tag, TYPE_AUCTION, param, callback);
    }

    /**
     * stop, stopRequest and cancelAll(int) cancel only the request under the given tag, even
     * cancelAll(int), since it only calls cancelRequest(tag); the no-argument cancelRequests and
     * stopAll instead call the scheduler's cancelAll() with no tag, so the overload chosen decides
     * which cancel runs.
     */
    public void stop(int tag) {
        cancelRequest(tag);
    }

    public void stopRequest(int tag) {
        cancelRequest(tag);
    }

    public void cancelAll(int tag) {
        cancelRequest(tag);
    }

    public void cancelRequests() {
        cancelAll();
    }

    public void stopAll() {
        cancelAll();
    }

    /** Replaces the stocks of a running request. */
    public void requestQuotes(int tag, List<Integer> markets, List<String> codes) {
        // Passes both lists to setStockCodes for the tag; updateCodes below makes the identical
        // call.
        setStockCodes(tag, markets, codes);
    }

    public void updateCodes(int tag, List<Integer> markets, List<String> codes) {
        setStockCodes(tag, markets, codes);
    }

    /** Moves the start of a running minute request (the first minute still wanted). */
    public void updateStartNo(int tag, int startNo) {
        // The start number goes to the scheduler's setSortMode; updateOffset and refresh make
        // exactly this call and nothing else.
        setSortMode(tag, startNo);
    }

    public void updateOffset(int tag, int offset) {
        setSortMode(tag, offset);
    }

    public void refresh(int tag, int startNo) {
        setSortMode(tag, startNo);
    }

    public void updateWantNum(int tag, int wantNum) {
        // wantNum is passed to setSubtype for the tag.
        setSubtype(tag, wantNum);
    }
}
