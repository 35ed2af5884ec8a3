/*
 * Loads trading-session times per market and sub-market into UPMarketDataCache, either from a
 * cached file or from the server. start checks the file's age: a fresh file posts message 2 to
 * load and apply it, while a stale or missing one sets state 1 and posts message 0 to send the
 * request. onComplete hands a good response to the handler as message 1, which applies it and then
 * saves it through periodCache. periodCache uses the same directory and file name that
 * isPeriodStale reads.
 */
package com.velrodor.sdk.market.internal.service;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.velrodor.app.cache.ObjectFileCache;
import com.velrodor.sdk.market.internal.LoginRequestFactory;
import com.velrodor.sdk.market.internal.MarketRequest;
import com.velrodor.sdk.market.internal.UPMarketDataCache;
import com.velrodor.sdk.market.internal.convert.MarketDataConverter;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.network.HttpRequestSender;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.HQSys.HPeriodReq;
import com.velrodor.taf.protocol.HQSys.HPeriodRsp;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory;
import com.velrodor.taf.protocol.HQSys.HTradePeriodTime;
import com.velrodor.taf.protocol.HQSys.HTradeTime;

import java.io.File;
import java.util.Map;

public final class PeriodService extends BaseService implements HttpRequestSender.ResponseCallback {
    private final HQSysRequestFactory protocol;
    private final ObjectFileCache<HPeriodRsp> periodCache;

    public PeriodService(final Context context, final Looper looper) {
        super(context, looper);
        this.protocol = LoginRequestFactory.getDefaultHqService(context);
        this.periodCache = new ObjectFileCache<HPeriodRsp>(context.getFilesDir(), "up_sdk_market_period_v1.dat");
    }

    private void postMessage(final int what, final Object obj) {
        // Removing pending messages of the same what first collapses repeated posts into one.
        this.handler.removeMessages(what);
        this.handler.obtainMessage(what, obj).sendToTarget();
    }

    private boolean isPeriodStale() {
        final File file = new File(this.context.getFilesDir(), "up_sdk_market_period_v1.dat");
        // The file is stale when it is missing or at least 3600000 ms (one hour) old; e.g. a file
        // written 59 minutes ago is reused, while one written 61 minutes ago triggers a request.
        return !file.exists() || System.currentTimeMillis() - file.lastModified() >= 3600000L;
    }

    private void requestTradePeriod() {
        SdkLog.debug(this.context, "UPMarketPeriodService", "---requestTradePeriod---");
        final HPeriodReq hPeriodReq = new HPeriodReq();
        (hPeriodReq.stHeader = ProtocolHeaders.buildHeaderInfo(this.context)).eCompress = 0;
        HttpRequestSender.sendRequest(this.context, new MarketRequest(this.protocol.createPeriod(hPeriodReq)), this);
    }

    @Override
    public void start() {
        if (this.isLoading()) {
            return;
        }
        if (!this.isPeriodStale()) {
            this.postMessage(2, null);
            return;
        }
        // state is left unchanged on the cached path; only the network path moves it to 1 and then
        // to 2 or 3.
        this.state = 1;
        this.postMessage(0, null);
    }

    @Override
    public boolean handleMessage(final Message message) {
        switch (message.what) {
            case 0: {
                this.requestTradePeriod();
                break;
            }
            case 1: {
                final HPeriodRsp obj = (HPeriodRsp)message.obj;
                this.applyPeriods(obj);
                // The in-memory cache is filled before the file is written.
                this.periodCache.save(obj);
                break;
            }
            case 2: {
                final HPeriodRsp load = this.periodCache.load(new HPeriodRsp());
                // A null load applies nothing and does not fall back to a network request.
                if (load != null) {
                    this.applyPeriods(load);
                    break;
                }
                break;
            }
        }
        return true;
    }

    @Override
    public void onComplete(final MarketRequest marketRequest, final Response response, final boolean b) {
        final HQSysRequestFactory.PeriodResult periodResult = (HQSysRequestFactory.PeriodResult)response.data;
        // Success needs both a body and retCode 0. state 2 is set as soon as message 1 is posted,
        // before the handler has applied the data.
        if (periodResult.response != null && periodResult.retCode == 0) {
            SdkLog.debug(this.context, "UPMarketPeriodService", "---onResponse--- success");
            this.postMessage(1, periodResult.response);
            this.state = 2;
            return;
        }
        SdkLog.error(this.context, "UPMarketPeriodService", "---onResponse--- failed: _ret=" + periodResult.retCode);
        this.state = 3;
    }

    @Override
    public void onError(final MarketRequest marketRequest, final int n, final Throwable t) {
        final Context context = this.context;
        final StringBuilder append = new StringBuilder().append("---onFailure--- failed: errCode=").append(n).append(", error=");
        String message;
        if (t == null) {
            message = "null";
        }
        else {
            message = t.getMessage();
        }
        SdkLog.error(context, "UPMarketPeriodService", append.append(message).toString());
        // A transport error only logs and sets state 3; nothing is rescheduled here, so a new
        // request waits for the next start.
        this.state = 3;
    }

    private void applyPeriods(final HPeriodRsp hPeriodRsp) {
        if (hPeriodRsp.vTime != null) {
            if (!hPeriodRsp.vTime.isEmpty()) {
                for (final Map.Entry<Short, HTradePeriodTime> entry : hPeriodRsp.vTime.entrySet()) {
                    final Short key = entry.getKey();
                    final HTradePeriodTime value = entry.getValue();
                    if (key == null || value == null) {
                        continue;
                    }
                    // Each market's base periods go under that market's own short key.
                    UPMarketDataCache.putCompressedData(key.shortValue(), MarketDataConverter.toTradeTimes(value.vPeriod));
                    if (value.mPeriod == null || value.mPeriod.size() <= 0) {
                        continue;
                    }
                    for (final Map.Entry<Short, HTradeTime[]> entry2 : value.mPeriod.entrySet()) {
                        final Short key2 = entry2.getKey();
                        final HTradeTime[] value2 = entry2.getValue();
                        if (key2 == null || value2 == null) {
                            continue;
                        }
                        // Sub-market periods go under a key that encodeKey builds from the market
                        // and sub key, next to the market's base entry.
                        UPMarketDataCache.putCompressedData(MarketDataConverter.encodeKey(key.shortValue(), key2.shortValue()), MarketDataConverter.toTradeTimes(value2));
                    }
                }
            }
        }
    }
}
