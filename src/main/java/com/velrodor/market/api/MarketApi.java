/*
 * Static entry point for one-off quote work: each request method forwards a fixed request-type
 * code, with the caller's StockSubscription and DataCallback, to MarketManager.registerMonitor,
 * and the look-ups call StockSearch, MarketManager, UPMarketDataCache or AddressCache directly.
 * Many methods are aliases that send the same type, so choosing a method name changes nothing
 * except the type code it carries. The class keeps no state; the engine behind MarketManager does.
 */
package com.velrodor.market.api;

import android.content.Context;

import com.velrodor.market.address.AddressCache;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.MarketConfig;
import com.velrodor.sdk.market.internal.MarketManager;
import com.velrodor.sdk.market.internal.StockSearch;
import com.velrodor.sdk.market.internal.UPMarketDataCache;
import com.velrodor.taf.TafConfig;

import java.util.List;

/**
 * One-shot quote requests and local look-ups (code table, trade sessions, calendar). The request
 * type decides which list of the ResponseBundle is filled, as in MarketClient.
 */
public final class MarketApi {

    private MarketApi() {
    }

    /** True once the quote engine has been started by a first request. */
    public static boolean isInitialized() {
        return MarketManager.isStarted();
    }

    /**
     * Every request passes through here, so the type code is the only thing that differs between
     * the request methods; the callback is handed over as is, and when it fires is up to
     * MarketManager.
     */
    private static void send(Context context, int type, StockSubscription param, DataCallback callback) {
        MarketManager.registerMonitor(context, type, param, callback);
    }

    /**
     * requestHq, requestQuote, requestStockData and request all send TYPE_HQ (6), so they are
     * interchangeable.
     */
    public static void requestHq(Context context, StockSubscription param, DataCallback callback) {
        send(context, MarketClient.TYPE_HQ, param, callback);
    }

    public static void requestQuote(Context context, StockSubscription param, DataCallback callback) {
        send(context, MarketClient.TYPE_HQ, param, callback);
    }

    public static void requestStockData(Context context, StockSubscription param, DataCallback callback) {
        send(context, MarketClient.TYPE_HQ, param, callback);
    }

    public static void request(Context context, StockSubscription param, DataCallback callback) {
        send(context, MarketClient.TYPE_HQ, param, callback);
    }

    /**
     * fetchList and query both send TYPE_TYPE_LIST (4).
     */
    public static void fetchList(Context context, StockSubscription param, DataCallback callback) {
        send(context, MarketClient.TYPE_TYPE_LIST, param, callback);
    }

    public static void query(Context context, StockSubscription param, DataCallback callback) {
        send(context, MarketClient.TYPE_TYPE_LIST, param, callback);
    }

    /** The option underlyings of the markets asked (getHeaders). */
    public static void requestRankList(Context context, StockSubscription param, DataCallback callback) {
        // 54 is passed as a bare number, not a MarketClient constant; the same holds for 23, 60,
        // 55, 59 and 41 below, so a new TYPE_ constant in MarketClient must not reuse any of them.
        send(context, 54, param, callback);
    }

    /** Blocks a stock belongs to. */
    public static void queryBlock(Context context, StockSubscription param, DataCallback callback) {
        send(context, 23, param, callback);
    }

    /**
     * Sends the same type 23 as queryBlock.
     */
    public static void requestBlockData(Context context, StockSubscription param, DataCallback callback) {
        send(context, 23, param, callback);
    }

    /** Ex-right (QX) records for K-line adjustment. */
    public static void queryQX(Context context, StockSubscription param, DataCallback callback) {
        send(context, 60, param, callback);
    }

    /**
     * fetchData sends TYPE_DDE (18), the same type code that MarketClient.requestDDE uses.
     */
    public static void fetchData(Context context, StockSubscription param, DataCallback callback) {
        send(context, MarketClient.TYPE_DDE, param, callback);
    }

    public static void requestDDERank(Context context, StockSubscription param, DataCallback callback) {
        send(context, MarketClient.TYPE_DDE_RANK, param, callback);
    }

    public static void requestFx(Context context, StockSubscription param, DataCallback callback) {
        send(context, 55, param, callback);
    }

    public static void requestYYDetail(Context context, StockSubscription param, DataCallback callback) {
        send(context, MarketClient.TYPE_YY_LIST, param, callback);
    }

    /** Level-2 snapshot of one stock. */
    public static void requestSnapshot(Context context, StockSubscription param, DataCallback callback) {
        send(context, 59, param, callback);
    }

    /** Stock-pool statistics of one category. */
    public static void requestCategory(Context context, StockSubscription param, DataCallback callback) {
        send(context, 41, param, callback);
    }

    /**
     * getQuote and getQuoteBase return the StockSearch.findStock result as QuoteBase; the three
     * MarketData variants below return the same call typed as MarketData, which compiles only
     * because findStock is declared to return MarketData or a subclass of it.
     */
    public static QuoteBase getQuote(Context context, int market, String code) {
        return StockSearch.findStock(context, market, code);
    }

    public static QuoteBase getQuoteBase(Context context, int market, String code) {
        return StockSearch.findStock(context, market, code);
    }

    public static MarketData getMarketData(Context context, int market, String code) {
        return StockSearch.findStock(context, market, code);
    }

    public static MarketData findMarketData(Context context, int market, String code) {
        return StockSearch.findStock(context, market, code);
    }

    public static MarketData loadMarketData(Context context, int market, String code) {
        return StockSearch.findStock(context, market, code);
    }

    /**
     * Passes the keyword, fuzzy flag and where clause unchanged to StockSearch.searchStocks.
     */
    public static List<MarketData> loadStocks(Context context, String keyword, boolean fuzzy, String where) {
        return StockSearch.searchStocks(context, keyword, fuzzy, where);
    }

    /** Trading sessions as {start minute, end minute, flag} rows. */
    public static short[][] getTradeTimes(Context context, int market, String code, int week) {
        return MarketManager.getCompressedData(context, market, code, week);
    }

    /**
     * getTradingSessions and loadSessions make the same call as getTradeTimes, with the week
     * passed through.
     */
    public static short[][] getTradingSessions(Context context, int market, String code, int week) {
        return MarketManager.getCompressedData(context, market, code, week);
    }

    public static short[][] loadSessions(Context context, int market, String code, int week) {
        return MarketManager.getCompressedData(context, market, code, week);
    }

    /**
     * Returns MarketManager.getExpireRemaining for the market unchanged.
     */
    public static long getRefreshInterval(Context context, int market) {
        return MarketManager.getExpireRemaining(context, market);
    }

    /**
     * isTrading and resolveDate both take an int date plus a market and defer to MarketManager's
     * calendar.
     */
    public static boolean isTrading(int date, int market) {
        return MarketManager.isTradable(date, market);
    }

    public static int resolveDate(int date, int market) {
        return MarketManager.getTradeDate(date, market);
    }

    /** The part of a request whose quotes are not in the cache yet. */
    public static <T extends QuoteBase> StockSubscription resolveStocks(List<T> cached, StockSubscription param) {
        return UPMarketDataCache.getUncachedRequest(cached, param);
    }

    /**
     * Stores the address through AddressCache.saveSettingAddress and returns its boolean result.
     */
    public static boolean changeServerAddress(Context context, ServerAddress address) {
        return AddressCache.saveSettingAddress(context, address);
    }

    /** The token and name go to the level-2 handlers; enabled selects the level-2 type mask. */
    public static void setMarketUser(Context context, String token, String userName, String userInfo, boolean enabled) {
        // The device GUID and channel are read from TafConfig on every call; the last argument is
        // 1 here and 0 in clearMarketUser.
        MarketManager.addMonitorItem(context, TafConfig.getGuidString(context), TafConfig.getChannel(context),
                token, userName, enabled ? 1 : 0, 1);
    }

    /** The XSB select-layer tags went to the Beijing exchange once it opened. */
    public static boolean shouldHideXsbTags(Context context) {
        // The MarketConfig used here is the SDK's internal class from the import, not the module's
        // own MarketConfig of the same simple name.
        return MarketConfig.isBseOpen(context);
    }

    public static void clearMarketUser(Context context) {
        // Clears the user by sending a null token and name with both numeric arguments 0, under
        // the same GUID and channel as setMarketUser.
        MarketManager.addMonitorItem(context, TafConfig.getGuidString(context), TafConfig.getChannel(context),
                null, null, 0, 0);
    }
}
