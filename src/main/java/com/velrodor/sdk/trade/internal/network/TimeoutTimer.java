/*
 * Idle timer for a TradeSocket: if timeoutMillis pass without a reschedule, it sends a ping on the
 * socket, provided the socket is still connected. It runs on the looper it was given.
 */
package com.velrodor.sdk.trade.internal.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velrodor.sdk.trade.internal.codec.TradePacketCodec;

public class TimeoutTimer implements Handler.Callback {
    private final int timeoutMillis;
    private Handler handler;
    private TradeSocket callback;

    TimeoutTimer(Context context, Looper looper, int timeoutMillis) {
        handler = new Handler(looper, this);
        // A zero or negative timeout falls back to 10000 ms.
        this.timeoutMillis = timeoutMillis <= 0 ? 10000 : timeoutMillis;
    }

    void schedule(TradeSocket callback) {
        this.callback = callback;
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, timeoutMillis);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The message does not re-arm itself; the next ping waits until schedule or reschedule is
        // called again.
        if (callback != null && callback.isConnected()) {
            callback.send(TradePacketCodec.buildPing());
        }
        return true;
    }

    void reschedule() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, timeoutMillis);
    }
}
