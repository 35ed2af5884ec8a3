/*
 * Forwards market SDK request and connection events to a process-wide reporter that wraps the
 * taf-model StatReporter. init must run first; until then every report method silently does
 * nothing. Request events are keyed by servant name, function name and request id; connect events
 * put "host:port" in the name slot and "connect" in the servant slot.
 */
package com.velrodor.sdk.market.internal.convert;

import android.app.Application;
import android.content.Context;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.sdk.market.internal.MarketRequest;

/**
 * 行情 SDK 内部统计上报工具
 */
public class StatReporter {
    private static StatReporter sInstance;

    private final com.velrodor.taf.model.StatReporter mReporter;

    private StatReporter(Context context) {
        mReporter = new com.velrodor.taf.model.StatReporter(context);
    }

    public static void init(Context context) {
        // The Application is looked up on every call, even when an instance already exists; only
        // the first successful init creates the reporter, and later contexts are ignored.
        Application app = ActivityUtils.getApplication(context);
        if (sInstance == null) {
            synchronized (StatReporter.class) {
                if (sInstance == null) {
                    sInstance = new StatReporter(app);
                }
            }
        }
    }

    public static void reportRequest(String stockName, MarketRequest request) {
        if (sInstance != null && request != null && request.packet != null) {
            sInstance.mReporter.reportOnce("M", stockName, request.packet.getServantName(), request.packet.getFuncName(), request.requestId);
        }
    }

    /**
     * Same keys as reportRequest, but passed to reportTime together with the caller's error code.
     */
    public static void reportRequestWithCode(String stockName, MarketRequest request, int errCode) {
        if (sInstance != null && request != null && request.packet != null) {
            sInstance.mReporter.reportTime("M", stockName, request.packet.getServantName(), request.packet.getFuncName(), request.requestId, errCode);
        }
    }

    public static void reportConnect(String host, int port) {
        if (sInstance != null) {
            sInstance.mReporter.reportOnce("M", host + ":" + port, "connect", "", 0);
        }
    }

    public static void reportConnectResult(String host, int port, boolean success) {
        if (sInstance != null) {
            // Connection success is reported as code 0 and failure as -1, with an empty function
            // name and id 0.
            sInstance.mReporter.reportTime("M", host + ":" + port, "connect", "", 0, success ? 0 : -1);
        }
    }
}
