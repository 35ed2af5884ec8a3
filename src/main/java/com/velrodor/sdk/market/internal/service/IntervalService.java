/*
 * Polls a per-code interval endpoint and keeps UPMarketDataCache's expire time and version for
 * each code current. scheduleInterval enters a code once, and the handler message whose what is
 * that code triggers the HTTP request. Both branches of onComplete and onError post the next poll
 * for the code read back from the request header, so each scheduled code keeps polling, with
 * nothing in this class to stop it. The delay between polls comes from the server's lInterval on
 * success and from fixed fallbacks otherwise.
 */
package com.velrodor.sdk.market.internal.service;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.SparseBooleanArray;

import com.velrodor.sdk.market.internal.LoginRequestFactory;
import com.velrodor.sdk.market.internal.MarketRequest;
import com.velrodor.sdk.market.internal.UPMarketDataCache;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.network.HttpRequestSender;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.HQSys.HIntervalReq;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory;

public final class IntervalService extends BaseService implements HttpRequestSender.ResponseCallback {
    private final HQSysRequestFactory protocol;
    /**
     * Codes already scheduled. Entries are only ever added, so a second scheduleInterval for the
     * same code is ignored while its poll loop runs on.
     */
    private final SparseBooleanArray pendingIntervals;

    public IntervalService(final Context context, final Looper looper) {
        super(context, looper);
        this.pendingIntervals = new SparseBooleanArray();
        this.protocol = LoginRequestFactory.getDefaultHqService(context);
    }

    private boolean isPending(final int n) {
        return this.pendingIntervals.get(n, false);
    }

    private void requestInterval(final int n) {
        SdkLog.debug(this.context, "UPMarketIntervalService", "---requestNextInterval--- setCode=" + n);
        final HIntervalReq hIntervalReq = new HIntervalReq();
        hIntervalReq.stHeader = ProtocolHeaders.buildMarketHeaderInfo(this.context, n);
        HttpRequestSender.sendRequest(this.context, new MarketRequest(0, this.protocol.createInterval(hIntervalReq), hIntervalReq, null, null), this);
    }

    public void scheduleInterval(final int n) {
        if (this.isPending(n)) {
            return;
        }
        this.pendingIntervals.put(n, true);
        this.postRequest(n, 0L);
    }

    @Override
    public boolean handleMessage(final Message message) {
        this.requestInterval(message.what);
        return true;
    }

    @Override
    public void start() {
    }

    private void postRequest(final int what, final long delay) {
        // Removing earlier messages with the same what leaves at most one pending poll per code,
        // so a new reply replaces the timing of any poll already queued.
        this.handler.removeMessages(what);
        this.handler.sendMessageDelayed(this.handler.obtainMessage(what), delay);
    }

    @Override
    public void onComplete(final MarketRequest marketRequest, final Response response, final boolean b) {
        final HIntervalReq hIntervalReq = (HIntervalReq) marketRequest.body;
        final short shtMarket = hIntervalReq.stHeader.shtMarket;
        final HQSysRequestFactory.IntervalResult intervalResult = (HQSysRequestFactory.IntervalResult)response.data;
        if (intervalResult.response != null) {
            SdkLog.debug(this.context, "UPMarketIntervalService", "---onResponse--- success: setCode=" + shtMarket + ", _ret = " + intervalResult.retCode + ", bTrading=" + ((HQSysRequestFactory.IntervalResult)response.data).response.bTrading + ", " + "lInterval" + "=" + ((HQSysRequestFactory.IntervalResult)response.data).response.lInterval);
            // While trading, the expire time is 0; otherwise it is lInterval seconds in ms, e.g.
            // lInterval 30 gives 30000.
            UPMarketDataCache.setExpireTime(shtMarket, ((HQSysRequestFactory.IntervalResult)response.data).response.bTrading ? 0L : (1000L * ((HQSysRequestFactory.IntervalResult)response.data).response.lInterval));
            UPMarketDataCache.setVersion(shtMarket, ((HQSysRequestFactory.IntervalResult)response.data).response.iSequence);
            long n;
            // The next poll waits lInterval seconds when lInterval is positive and retCode is 0,
            // else 600000 ms (ten minutes); e.g. lInterval 0 with retCode 0 still waits ten
            // minutes.
            if (((HQSysRequestFactory.IntervalResult)response.data).response.lInterval > 0L && intervalResult.retCode == 0) {
                n = ((HQSysRequestFactory.IntervalResult)response.data).response.lInterval * 1000L;
            }
            else {
                n = 600000L;
            }
            this.postRequest(shtMarket, n);
            return;
        }
        SdkLog.error(this.context, "UPMarketIntervalService", "---onResponse--- failed: _ret=" + intervalResult.retCode);
        // With no response body, the poll is retried after one minute.
        this.postRequest(shtMarket, 60000L);
    }

    @Override
    public void onError(final MarketRequest marketRequest, final int n, final Throwable t) {
        final HIntervalReq hIntervalReq = (HIntervalReq) marketRequest.body;
        final short shtMarket = hIntervalReq.stHeader.shtMarket;
        final Context context = this.context;
        final StringBuilder append = new StringBuilder().append("---onFailure--- failed: setCode=").append(shtMarket).append(", errCode=").append(n).append(", error=");
        Object message;
        // A null throwable is logged as the text null rather than dereferenced.
        if (t == null) {
            message = "null";
        }
        else {
            message = t.getMessage();
        }
        SdkLog.error(context, "UPMarketIntervalService", append.append(message).toString());
        // Transport errors also retry after 60000 ms, which keeps the poll loop alive.
        this.postRequest(shtMarket, 60000L);
    }
}
