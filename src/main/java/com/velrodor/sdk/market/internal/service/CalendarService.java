/*
 * Fetches the trade calendars for four market codes, covering 400 days before and after today, and
 * puts each non-empty one into UPMarketDataCache. start() first checks the cache file: if it
 * exists, its contents are applied at once through a queued message, and a network request follows
 * only when the file is missing or at least 12 hours old. The response callback posts the result
 * back to the handler thread, where it is applied and written to the file, while failures queue a
 * new request one minute later. The state field moves from LOADING to SUCCEED or FAILED, and
 * isLoading blocks overlapping starts.
 */
package com.velrodor.sdk.market.internal.service;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.velrodor.app.cache.ObjectFileCache;
import com.velrodor.app.info.DateUtils;
import com.velrodor.sdk.market.internal.MarketRequest;
import com.velrodor.sdk.market.internal.LoginRequestFactory;
import com.velrodor.sdk.market.internal.UPMarketDataCache;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.network.HttpRequestSender;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.HQSys.GetMarketTradeCaleReq;
import com.velrodor.taf.protocol.HQSys.GetMarketTradeCaleRsp;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory;
import com.velrodor.taf.protocol.HQSys.MarketTradeCaleUnit;
import com.velrodor.taf.protocol.HQSys.TradeCale;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * 行情日历服务
 */
public class CalendarService extends BaseService implements HttpRequestSender.ResponseCallback {

    private final HQSysRequestFactory requester;

    /**
     * Uses the same file name that needsRefresh checks, so its age check tracks this cache's
     * writes.
     */
    private final ObjectFileCache<GetMarketTradeCaleRsp> calendarCache;

    public CalendarService(Context context, Looper looper) {
        super(context, looper);
        requester = LoginRequestFactory.getDefaultHqService(context);
        calendarCache = new ObjectFileCache<>(context.getFilesDir(), "up_sdk_market_calendar_v2.dat");
    }

    /**
     * 启动日历服务
     */
    @Override
    public void start() {
        if (isLoading()) {
            return;
        }
        // Returning here leaves state unchanged, though needsRefresh may already have queued
        // applying the cached file.
        if (!needsRefresh()) {
            return;
        }
        state = STATE_LOADING;
        sendDelayed(RequestHandler.ACTION_REQUEST_CALENDAR, null, 0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case RequestHandler.ACTION_REQUEST_CALENDAR:
                requestTradeCalendar();
                break;
            case RequestHandler.ACTION_CALENDAR_UPDATED:
                GetMarketTradeCaleRsp rsp = (GetMarketTradeCaleRsp) msg.obj;
                applyTradeCalendar(rsp);
                // Applied before saving, so the cache is updated even if the file write fails.
                calendarCache.save(rsp);
                break;
            case RequestHandler.ACTION_APPLY_CALENDAR_CACHE:
                // A fresh instance is passed to load into; a null result means nothing could be
                // loaded, and the cache is left untouched.
                GetMarketTradeCaleRsp cache = calendarCache.load(new GetMarketTradeCaleRsp());
                if (cache != null) {
                    applyTradeCalendar(cache);
                }
                break;
        }
        return true;
    }

    /**
     * Removes any queued message with the same action first, so a new call replaces an earlier
     * pending request or retry.
     */
    private void sendDelayed(int action, Object arg, long delayMills) {
        handler.removeMessages(action); // 先移除相同消息
        Message message = handler.obtainMessage(action, arg);
        handler.sendMessageDelayed(message, delayMills);
    }

    /**
     * Also queues applying the existing file, even when a refresh follows, so cached calendars are
     * usable right away. The refresh limit is 12 × 3,600,000 = 43,200,000 ms; for example, a file
     * written 13 hours ago is applied and then also refreshed.
     */
    private boolean needsRefresh() {
        File cacheFile = new File(context.getFilesDir(), "up_sdk_market_calendar_v2.dat");
        if (!cacheFile.exists()) {
            return true;
        }
        sendDelayed(RequestHandler.ACTION_APPLY_CALENDAR_CACHE, null, 0);
        return (System.currentTimeMillis() - cacheFile.lastModified()) >= 12 * 3600000;
    }

    // 请求交易日历
    private void requestTradeCalendar() {
        SdkLog.debug(context, "UPMarketCalendarService", "---requestTradeCalendar---");
        GetMarketTradeCaleReq req = new GetMarketTradeCaleReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // Sets the header's compression field to 0 for this request only, after the shared header
        // is built.
        req.stHeader.eCompress = 0;
        // The window is 400 days on each side of today, cast to int for the request units.
        int startDay = (int) DateUtils.daysBefore(new Date(), 400);
        int endDay = (int) DateUtils.daysAfter(new Date(), 400);
        req.vMarketUnit = new MarketTradeCaleUnit[]{
                new MarketTradeCaleUnit((short) 0, startDay, endDay),
                new MarketTradeCaleUnit((short) 2, startDay, endDay),
                new MarketTradeCaleUnit((short) 0x40, startDay, endDay),
                new MarketTradeCaleUnit((short) 0x42, startDay, endDay)
        };
        MarketRequest request = new MarketRequest(requester.createMarketTradeCale(req));
        HttpRequestSender.sendRequest(context, request, this);
    }

    @Override
    public void onComplete(MarketRequest marketRequest, Response response, boolean fromCache) {
        HQSysRequestFactory.MarketTradeCaleResult result = (HQSysRequestFactory.MarketTradeCaleResult) response.data;
        // Treats a null body or a non-zero return code as a failure and queues a retry after
        // 60,000 ms.
        if (result.response == null || result.retCode != 0) {
            SdkLog.error(context, "UPMarketCalendarService", "---onResponse--- failed: _ret=" + result.retCode);
            state = STATE_FAILED;
            sendDelayed(RequestHandler.ACTION_REQUEST_CALENDAR, null, 60 * 1000L);
        } else {
            SdkLog.debug(context, "UPMarketCalendarService", "---onResponse--- success");
            // The result goes through the handler so that applying and saving it run on the
            // service's looper rather than the callback's thread.
            sendDelayed(RequestHandler.ACTION_CALENDAR_UPDATED, result.response, 0);
            state = STATE_SUCCEED;
        }
    }

    @Override
    public void onError(MarketRequest marketRequest, int errorCode, Throwable throwable) {
        // A null throwable is logged as "null" instead of being dereferenced.
        SdkLog.error(context, "UPMarketCalendarService", "---onFailure--- failed: errCode=" + errorCode + ", error=" + (throwable == null ? "null" : throwable.getMessage()));
        state = STATE_FAILED;
        sendDelayed(RequestHandler.ACTION_REQUEST_CALENDAR, null, 60 * 1000L);
    }

    /**
     * Markets whose calendar array is null or empty are not passed to the cache, and a null map
     * applies nothing.
     */
    private void applyTradeCalendar(GetMarketTradeCaleRsp rsp) {
        Map<Short, TradeCale[]> tradeCaleMap = rsp.mapTradeCale;
        if (tradeCaleMap != null) {
            Set<Map.Entry<Short, TradeCale[]>> mapEntries = tradeCaleMap.entrySet();
            for (Map.Entry<Short, TradeCale[]> mapEntry : mapEntries) {
                short market = mapEntry.getKey();
                TradeCale[] tradeCales = mapEntry.getValue();
                if (tradeCales != null && tradeCales.length > 0) {
                    UPMarketDataCache.putTradeCalendar(market, tradeCales);
                }
            }
        }
    }

    /**
     * Action codes for the handler; sendDelayed removes pending messages by these values, so each
     * must be unique.
     */
    private static final class RequestHandler {
        /**
         * 请求交易日历
         */
        static final int ACTION_REQUEST_CALENDAR = 0;

        /**
         * 交易日历已更新
         */
        static final int ACTION_CALENDAR_UPDATED = 1;

        /**
         * 应用交易日历缓存
         */
        static final int ACTION_APPLY_CALENDAR_CACHE = 2;
    }
}
