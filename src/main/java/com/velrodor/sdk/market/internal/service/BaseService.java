/*
 * Base for services that do their work on a non-main Looper. The Handler built here calls the
 * subclass's handleMessage, and the byte state field is shared with subclasses to track idle,
 * loading, success and failure. start() begins loading, and onResume/onStart are no-op hooks for
 * subclasses to override.
 */
package com.velrodor.sdk.market.internal.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.app.info.ActivityUtils;

/**
 * 服务基类
 */
public abstract class BaseService implements Handler.Callback {
    final Context context;
    Handler handler;
    byte state = STATE_IDLE;

    /**
     * Creates no handler and keeps the given context as is; the looper constructor is the one that
     * sets both.
     */
    BaseService(Context context) {
        this.context = context;
    }

    /**
     * Rejects the main looper and keeps the application context instead of the caller's.
     */
    BaseService(Context context, Looper looper) {
        if (looper == Looper.getMainLooper()) {
            throw new IllegalArgumentException("looper cannot be main looper !");
        }
        this.context = ActivityUtils.getApplicationContext(context);
        handler = new Handler(looper, this);
    }

    /**
     * 是否执行加载失败
     *
     * @return 是否执行加载失败
     */
    public boolean isFailed() {
        return state == STATE_FAILED;
    }

    /**
     * 是否正在执行加载
     *
     * @return 是否正在执行加载
     */
    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public void onResume() {

    }

    public void onStart() {

    }

    /**
     * 启动服务
     */
    public abstract void start();

    /**
     * 任务状态：空闲
     */
    static final byte STATE_IDLE = 0;

    /**
     * 任务状态：加载中
     */
    static final byte STATE_LOADING = 1;

    /**
     * 任务状态：成功
     */
    static final byte STATE_SUCCEED = 2;

    /**
     * 任务状态：失败
     */
    static final byte STATE_FAILED = 3;

}
