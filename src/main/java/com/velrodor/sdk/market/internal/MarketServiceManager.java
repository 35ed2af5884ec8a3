/*
 * Builds the market SDK's background services, gives five of them one shared handler thread, and
 * restarts or resumes them as connectivity and the screen change. The constructor fixes the
 * service array, starts the thread and registers a broadcast receiver. refreshServices starts
 * every service and setPushValue reaches the interval service. The receiver calls start, onResume
 * or onStart on the same array.
 */
package com.velrodor.sdk.market.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.service.AddressService;
import com.velrodor.sdk.market.internal.service.BaseService;
import com.velrodor.sdk.market.internal.service.CalendarService;
import com.velrodor.sdk.market.internal.service.HsgtUpdateService;
import com.velrodor.sdk.market.internal.service.IntervalService;
import com.velrodor.sdk.market.internal.service.MarketCodeService;
import com.velrodor.sdk.market.internal.service.PeriodService;

/**
 * 行情服务管理类
 */
public final class MarketServiceManager {
    /**
     * Fixed at construction; its order is the order in which refreshServices and the receiver
     * visit services.
     */
    private final BaseService[] services;

    MarketServiceManager(Context context) {
        // The thread must be started before getLooper, which waits until the looper exists.
        HandlerThread thread = new HandlerThread("UPMarket_ServiceThread");
        thread.start();
        Looper looper = thread.getLooper();
        // MarketCodeService gets no looper; the other five receive the same one.
        services = new BaseService[]{
                new MarketCodeService(context),
                new AddressService(context, looper),
                new PeriodService(context, looper),
                new IntervalService(context, looper),
                new HsgtUpdateService(context, looper),
                new CalendarService(context, looper)
        };
        // Registered after services is assigned, because the receiver iterates that array.
        registerNetworkReceiver(context);
    }

    /**
     * Calls start on every service regardless of state, unlike the connectivity path, which
     * restarts only failed ones.
     */
    void refreshServices() {
        for (BaseService service : services) {
            service.start();
        }
    }

    /**
     * 设置订阅推送的值
     *
     * @param pushValue 订阅推送值
     */
    void setPushValue(int pushValue) {
        // Only the first IntervalService found receives the value; with none in the array the call
        // does nothing.
        for (BaseService service : services) {
            if (service instanceof IntervalService) {
                ((IntervalService) service).scheduleInterval(pushValue);
                break;
            }
        }
    }

    /**
     * Returns the MarketCodeService built in the constructor; the null return is reached only if
     * the array holds none.
     */
    public MarketCodeService getIndexService() {
        for (BaseService service : services) {
            if (service instanceof MarketCodeService) {
                return (MarketCodeService) service;
            }
        }

        return null;
    }

    private void registerNetworkReceiver(Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                SdkLog.info(context, "UPMarketSDKService", action);
                if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        for (BaseService service : services) {
                            // Failed services are started again, and every service then gets
                            // onResume. Without an available network the broadcast is only logged.
                            if (service.isFailed()) {
                                service.start();
                            }
                            service.onResume();
                        }
                    }
                } else if (TextUtils.equals(action, Intent.ACTION_SCREEN_ON)) {
                    // On screen-on, onStart goes to all services without any network check.
                    for (BaseService service : services) {
                        service.onStart();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(receiver, filter);
    }
}
