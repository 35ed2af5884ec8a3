/*
 * Routes trade requests either over a persistent TradeSocket or through HttpRequester, and
 * forwards every outcome to one TradeCallback. The socket is created on the first socket send and
 * reused until close(). When the socket reports a connection, the 30 s TimeoutTimer is scheduled
 * on it, and each socket success resets that timer. A request the socket drops is resent over
 * HTTP.
 */
package com.velrodor.sdk.trade.internal.network;

import android.content.Context;
import android.os.Looper;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.sdk.trade.internal.TradeCallback;
import com.velrodor.sdk.trade.internal.TradeRequest;
import com.velrodor.sdk.trade.internal.address.UPTradeAddress;
import com.velrodor.taf.util.Log2;
import com.velrodor.trade.api.TradeResult;

public class TradeNetwork implements HttpRequester.ResponseListener, TradeSocket.SocketCallback {
    private final Context context;
    private final TradeCallback listener;
    private final HttpRequester httpRequester;
    private final TimeoutTimer timer;
    private TradeSocket socket;

    public TradeNetwork(Context context, TradeCallback listener, Looper timerLooper) {
        this.context = context;
        this.listener = listener;
        this.httpRequester = new HttpRequester(context, this);
        // The timer runs on timerLooper, so pings fire on that thread.
        this.timer = new TimeoutTimer(context, timerLooper, 30000);
    }

    public UPTradeAddress getCurrentAddress() {
        return socket != null ? socket.getAddress() : null;
    }

    /**
     * Nulling the field makes the next socket send build and start a new TradeSocket.
     */
    public void close() {
        if (socket != null) {
            socket.stop();
            socket = null;
        }
    }

    public void send(final TradeRequest request, boolean useHttp) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // With no network, the failure is reported at once with code -1 and a null exception.
            onFailure(request, -1, null);
            return;
        }
        if (useHttp) {
            httpRequester.send(request);
            return;
        }
        if (socket == null) {
            socket = new TradeSocket(context, this);
            socket.start();
        }
        socket.send(request);
    }

    @Override
    public void onSendFailed(TradeRequest request) {
        // 发送失败，需要回调一次
        Log2.info("UPTradeSDK", "socket send failed");
        if (listener != null) {
            listener.onError(request, -2, new Exception("socket send failed"));
        }
    }

    @Override
    public void onConnected(TradeSocket socket) {
        if (timer != null) {
            timer.schedule(socket);
        }
    }

    @Override
    public void onRequestDropped(TradeRequest request) {
        // socket连接失败
        // 切换到HTTP请求
        Log2.info("UPTradeSDK", "socket connect failed, send with HTTP !");
        httpRequester.send(request);
    }

    @Override
    public void onSuccess(TradeRequest request, TradeResult<String> result, boolean socket) {
        if (listener != null) {
            listener.onSuccess(request, result);
        }
        if (socket && request != null) {
            // Only socket replies tied to a request reset the idle timer; HTTP replies pass false
            // and leave the timer running.
            timer.reschedule();
        }
    }

    @Override
    public void onFailure(TradeRequest request, int code, Exception e) {
        if (listener != null) {
            listener.onError(request, code, e);
        }
    }
}
