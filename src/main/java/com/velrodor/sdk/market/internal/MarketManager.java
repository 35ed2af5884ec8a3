/*
 * Static entry points of the market SDK, backed by one lazily created instance that sets up
 * logging, statistics, config and the two managers on first use. Every helper that needs the
 * instance goes through getInstance, so the first Context to arrive starts the SDK and later ones
 * are ignored. Trade-calendar, expiry and compressed-data questions are answered from the static
 * caches in UPMarketDataCache. Subscriptions and monitor items go to the RequestDispatcher.
 */
package com.velrodor.sdk.market.internal;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.DateUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.convert.StatReporter;
import com.velrodor.taf.TafConfig;

import java.util.Date;
import java.util.List;

public class MarketManager {

    private static MarketManager instance;
    private final Context appContext;
    private final MarketServiceManager updateManager;
    private final RequestDispatcher stockManager;

    private MarketManager(Context context) {
        appContext = ActivityUtils.getAppContext(context);
        SdkLog.log(appContext, "Start GUID", TafConfig.getGuidString(appContext));
        SdkLog.log(appContext, "Start XUA", TafConfig.getChannel(appContext));
        StatReporter.init(appContext);

        MarketConfig.loadConfig(appContext);
        updateManager = new MarketServiceManager(appContext);
        stockManager = new RequestDispatcher(appContext);
        updateManager.refreshServices();
        stockManager.release();
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and only the call
     * that creates the instance uses its context argument.
     */
    public static MarketManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MarketManager.class) {
                if (instance == null) {
                    instance = new MarketManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the market's remaining cache validity in milliseconds: negative once expired, and 0
     * if no expiry was ever set. The market is first passed to the service manager.
     */
    public static long getExpireRemaining(Context context, int market) {
        MarketManager manager = getInstance(context);
        manager.updateManager.setPushValue(market);
        return UPMarketDataCache.getExpireRemaining(market);
    }

    /**
     * Maps a date to the last trading day on or before it, using the calendar stored under
     * tradeDate's value as the market key. With days 105 (status 1) and 106 (status 2) stored, 106
     * yields 105. A trading day, an unknown date or 0 comes back unchanged.
     */
    public static int getTradeDate(int targetDate, int tradeDate) {
        if (targetDate == 0) return targetDate;
        UPMarketDataCache.CalendarDay entry = UPMarketDataCache.getTradeCalendarEntry(targetDate, tradeDate);
        return entry == null || entry.status == 1 ? targetDate : entry.prevTradeDate;
    }

    /**
     * Market 1 shares the calendar of market 0. Only a day stored with status 2 counts as not
     * tradable, so a missing calendar or date counts as tradable.
     */
    public static boolean isTradable(int tradeDate, int market) {
        if (tradeDate <= 0) {
            // A non-positive date is replaced by today before the lookup.
            tradeDate = (int) DateUtils.daysBefore(new Date(), 0);
        }
        if (market == 1) {
            market = 0;
        }
        UPMarketDataCache.CalendarDay entry = UPMarketDataCache.getTradeCalendarEntry(tradeDate, market);
        return entry == null || entry.status != 2;
    }

    /**
     * True once any call has created the singleton; it never becomes false again.
     */
    public static boolean isStarted() {
        return instance != null;
    }

    public static void init(Application application) {
        getInstance(application);
    }

    public static ServerAddress getFirstStock(Context context, int market) {
        List<ServerAddress> list = getInstance(context)
                .stockManager.collectCachedData(market);
        return list.isEmpty() ? null : list.get(0);
    }

    public static void addMonitorItem(Context context, String label, String code,
                                      String table, String name, int type, int mode) {
        getInstance(context).stockManager.onUserChanged(label, code, table, name, type, mode);
    }

    static void addListener(Context context, MarketRequest request) {
        getInstance(context).stockManager.enqueueRequest(request);
    }

    public static void registerMonitor(Context context, int mode, StockSubscription data, DataCallback listener) {
        getInstance(context).stockManager.submitRequest(mode, data, listener);
    }

    /**
     * With week 0 and a code, the week count comes from the stock's weekCount, which
     * copyQuoteFields fills from the cached quote's type. An unknown stock gives 0, and the lookup
     * then uses the plain market key.
     */
    public static short[][] getCompressedData(Context context, int market, String code, int week) {
        int result = week;
        if (week == 0 && !TextUtils.isEmpty(code)) {
            QuoteBase quoteBase = StockSearch.findStock(context, market, code);
            result = quoteBase != null ? quoteBase.weekCount : 0;
        }
        return UPMarketDataCache.getCompressedDataFor(market, result);
    }

    public MarketServiceManager getUpdateManager() {
        return updateManager;
    }
}
