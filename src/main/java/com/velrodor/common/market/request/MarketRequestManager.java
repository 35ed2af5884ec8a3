/*
 * Lazily created singleton that puts request sending and result handling onto one background
 * HandlerThread. The static request and requestByType methods post message 1; the work thread then
 * hands the request to HttpRequestExecutor. Executor callbacks, which arrive on pool threads, post
 * message 2 or 3 back to the same work thread, where ResultDispatcher parses and dispatches them.
 * Because one looper handles everything, sends and result handling happen strictly in message
 * order.
 */
package com.velrodor.common.market.request;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.log.AppLog;
import com.velrodor.common.market.push.ResultCallback;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.taf.network.Response;

public class MarketRequestManager implements Handler.Callback, HttpRequestExecutor.NetworkCallback {

    /**
     * Built by the first getInstance call; any Context passed in later calls is ignored.
     */
    private static MarketRequestManager instance;

    private final Handler workHandler;
    private final Context appContext;
    private final HttpRequestExecutor httpExecutor;

    private MarketRequestManager(Context paramContext) {
        this.appContext = ActivityUtils.getAppContext(paramContext);
        HandlerThread workThread = new HandlerThread("UPMarketFP_WorkThread");
        // The thread must be started first: getLooper waits for a started thread's looper to be
        // prepared and returns null for one that was never started.
        workThread.start();
        Looper workLooper = workThread.getLooper();
        // This object is the Handler.Callback, so every message posted to workHandler arrives in
        // handleMessage on the work thread.
        this.workHandler = new Handler(workLooper, this);
        // The executor reports back to this object, which re-posts results onto the work thread.
        this.httpExecutor = new HttpRequestExecutor(this.appContext, this);
    }

    private static MarketRequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MarketRequestManager.class) {
                if (instance == null) {
                    instance = new MarketRequestManager(context);
                }
            }
        }

        return instance;
    }

    private void sendRequest(MarketRequest request) {
        AppLog.debug(this.appContext, "UPMarketFP", "---sendRequest---" + request.toString());
        this.httpExecutor.execute(request);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Codes: 1 sends a MarketRequest, 2 carries {request, response} on success, and 3 carries
        // {request, throwable} with the error code in arg1.
        switch (message.what) {
            case 1:
                sendRequest((MarketRequest) message.obj);
                break;
            case 2:
                Object[] result = (Object[]) message.obj;
                deliverResult((MarketRequest) result[0], (Response) result[1]);
                break;
            case 3:
                Object[] error = (Object[]) message.obj;
                deliverError((MarketRequest) error[0], message.arg1, (Throwable) error[1]);
                break;
            default:
                break;
        }

        // Returns true for every code, including unknown ones, so the Handler never falls back to
        // its own handleMessage.
        return true;
    }

    private void deliverResult(MarketRequest request, Response response) {
        // A null request drops the result without any log.
        if (request != null) {
            ResultDispatcher.dispatchResult(this.appContext, request, response);
        }

    }

    private void deliverError(MarketRequest request, int errorCode, Throwable throwable) {
        if (request != null) {
            ResultDispatcher.dispatchFailure(this.appContext, request, errorCode, throwable);
        }

    }

    public static void request(Context context, MarketRequest request) {
        getInstance(context).postRequest(request);
    }

    public static void requestByType(Context context, int type, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        getInstance(context).buildAndSend(type, paramReqParams, paramReqCallback);
    }

    @Override
    public void onSuccess(MarketRequest request, Response response) {
        // Runs on an executor pool thread; posting moves the work onto the single work thread.
        this.workHandler.obtainMessage(2, new Object[]{request, response}).sendToTarget();
    }

    @Override
    public void onFailure(MarketRequest request, int errorCode, Throwable throwable) {
        // The error code travels in arg1; arg2 is unused and set to 0.
        this.workHandler.obtainMessage(3, errorCode, 0, new Object[]{request, throwable}).sendToTarget();
    }

    private void buildAndSend(int type, StockSubscription subscription, ResultCallback callback) {
        // An unknown type throws IllegalArgumentException here, on the caller's thread, before
        // anything is posted.
        postRequest(RequestBuilder.buildRequest(this.appContext, type, subscription, callback));
    }

    private void postRequest(MarketRequest request) {
        this.workHandler.obtainMessage(1, request).sendToTarget();
    }
}
