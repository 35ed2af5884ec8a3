/*
 * Sends one heartbeat request on a socket connection once a fixed delay passes after schedule or
 * reschedule, and only while that connection is up and still has requests pending. Each call drops
 * any earlier timer message before posting a new one, so at most one heartbeat is ever waiting.
 * handleMessage never reposts itself, so another heartbeat goes out only after a later schedule or
 * reschedule arms the timer again.
 */
package com.velrodor.sdk.market.internal.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velrodor.sdk.market.internal.LoginRequestFactory;
import com.velrodor.sdk.market.internal.MarketRequest;

/**
 * 心跳定时器
 */
final class HeartbeatTimer implements Handler.Callback {

    private final Context context;
    private final int delayMillis;

    private SocketConnection pendingSocket;
    private Handler handler;

    HeartbeatTimer(Context context, Looper looper, int delayMillis) {
        this.context = context;
        this.handler = new Handler(looper, this);
        // A zero or negative delay falls back to 10000 ms.
        this.delayMillis = delayMillis > 0 ? delayMillis : 10000;
    }

    /**
     * 启动定时器。
     *
     * @param conn SocketConnection对象
     */
    void schedule(SocketConnection conn) {
        pendingSocket = conn;
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delayMillis);
    }

    @Override
    public boolean handleMessage(Message msg) {
        SocketConnection conn = pendingSocket;
        if (conn != null && conn.isConnected() && pendingSocket.hasPending()) {
            MarketRequest request = LoginRequestFactory.buildIndexHeart(context);
            pendingSocket.enqueue(request);
        }
        return true;
    }

    /**
     * 重新启动定时器。
     */
    void reschedule() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delayMillis);
    }

}
