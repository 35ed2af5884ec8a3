/*
 * Base for market data providers. Each instance keeps the application context, a type and subtype,
 * and two id sets that subclasses fill. It also starts its own HandlerThread, whose looper drives
 * workHandler with this object as the callback, so anything posted to workHandler runs on that
 * worker thread. Subclasses supply request building, sending, start-up and session-change
 * handling.
 */
package com.velrodor.sdk.market.internal.handler;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.sdk.market.internal.MarketRequest;

import java.util.TreeSet;

/**
 * 各行情提供商handler
 */
public abstract class BaseMarketHandler implements Handler.Callback {

    /**
     * handler类型
     *
     * @return handler类型
     */
    public int getType() {
        return type;
    }

    /**
     * 发送请求
     *
     * @param req     发送的新请求（回调方式）
     * @param preFlag 旧请求
     */
    public abstract int sendRequest(MarketRequest req, MarketRequest preFlag);

    /**
     * 构建请求参数
     *
     * @param req      发送的新请求（回调方式）
     * @param callback 请求回调
     */
    public abstract MarketRequest buildRequest(MarketRequest req, DataCallback callback);

    /**
     * 初始化
     */
    public abstract void start();

    /**
     * session状态变化
     */
    public abstract void onStatusChanged(String key1, String key2, String key3, String key4, int type, int status);

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets a message fall through to the Handler's own handling. Subclasses
        // override this.
        return false;
    }

    final Looper looper;
    protected final Handler workHandler;

    final TreeSet<Integer> allowedTypes = new TreeSet<>();

    final TreeSet<Integer> fieldTypes = new TreeSet<>();

    final int type;

    final int subType;

    protected final Context appContext;

    BaseMarketHandler(Context context, int type, int subType) {
        appContext = ActivityUtils.getAppContext(context);
        this.type = type;
        this.subType = subType;

        // The thread is started in the constructor, and getLooper blocks until its looper exists,
        // so workHandler is usable as soon as construction ends.
        HandlerThread workThread = new HandlerThread("UPMarket_WorkThread#" + this.getClass().getSimpleName());
        workThread.start();
        looper = workThread.getLooper();
        workHandler = new Handler(looper, this);
    }
}
