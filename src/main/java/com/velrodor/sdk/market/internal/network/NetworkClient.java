/*
 * Chooses how each market request travels: over a main socket, over a separate fallback socket for
 * index-type requests, or over HTTP. A shared failure counter picks the route. Socket connect
 * failures raise it, while a successful connect or a connectivity broadcast that finds the network
 * available clears it. At 6 or more, sends go over HTTP. Results from both transports come back
 * through onComplete and onError to the RequestListener, and the heartbeat timer is tied only to
 * the fallback socket.
 */
package com.velrodor.sdk.market.internal.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.MarketRequest;
import com.velrodor.sdk.market.internal.RequestListener;
import com.velrodor.sdk.market.internal.convert.PacketCodec;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.UserLoginRequest;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.UserLoginResult;
import com.velrodor.taf.wup.BasePacket;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络类
 *
 */
public final class NetworkClient implements SocketConnection.SocketCallback, HttpRequestSender.ResponseCallback {

    private final Context context;
    private final RequestListener listener;
    private final HttpRequestSender httpSender;
    private final HeartbeatTimer heartbeat;

    private SocketConnection socketConnection;
    private SocketConnection fallbackConnection;
    /**
     * Connect failures counted across both sockets; 6 or more routes sends to HTTP and makes
     * canUseSocket return false.
     */
    private final AtomicInteger failCount = new AtomicInteger(0);
    private final int type;
    private final int level2Type;
    /**
     * Counts HTTP sends made because of the failure count, so that every tenth one lets the socket
     * be tried again.
     */
    private int requestCount = 0;

    /**
     * 构行方法
     *
     * @param context {@link Context}
     * @param listener {@link RequestListener}
     * @param looper {@link Looper}
     * @param type 类型
     */
    public NetworkClient(Context context, RequestListener listener, Looper looper, int type, int level2Type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.level2Type = level2Type;
        this.httpSender = new HttpRequestSender(context, this);
        this.heartbeat = new HeartbeatTimer(context, looper, 30000);
        registerNetworkReceiver(context);
    }

    /**
     * 关闭SOCKET
     */
    public void stopSocket() {
        if (socketConnection != null) {
            SdkLog.info(context, "UPMarketNetworkClient", "stopSocket - st:" + type);
            socketConnection.stop();
            socketConnection = null;
        }
    }

    /**
     * 直接通过SOCKET发送请求
     * @param request 请求
     */
    public void removeRequest(MarketRequest request) {
        // Writes the request straight onto the current main socket from the caller's thread,
        // skipping the send queue and any connect attempt; with no main socket it does nothing.
        SocketConnection socketConnection = this.socketConnection;
        if (socketConnection != null) {
            socketConnection.sendRequest(request);
        }
    }

    /**
     * 注册网络
     *
     * @param context {@link Context}
     */
    private void registerNetworkReceiver(Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A connectivity change that finds a network available clears the failure count,
                // so the next send tries the socket again.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    failCount.set(0);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onSendFailed(MarketRequest request) {
        SdkLog.error(context, "UPMarketNetworkClient", "socket send failed, send with HTTP !");
        httpSender.send(request);
    }

    public ServerAddress getConnectionInfo( int kind){
        ServerAddress connectionInfo = null;
        // Kind 1 reads the fallback socket and any other value reads the main one; the result is
        // null when that socket is absent or has no current address.
        if(kind == 1){
            if(fallbackConnection != null){
                connectionInfo = fallbackConnection.copyConnectionInfo();
            }
        }else{
            if(socketConnection != null){
                connectionInfo = socketConnection.copyConnectionInfo();
            }

        }
        return connectionInfo;
    }

    /**
     * 启动SOCKET
     *
     * @param token 令牌
     */
    public void startSocket(String token) {
        SdkLog.info(context, "UPMarketNetworkClient", "startSocket.st:" + type + ",l2:" + level2Type);
        if (socketConnection != null) {
            // The same token keeps the running socket; a different token stops it and builds a
            // fresh one, which also clears the failure count.
            if (TextUtils.equals(token, socketConnection.getToken())) {
                SdkLog.info(context, "UPMarketNetworkClient", "token same.");
                return;
            }
            SdkLog.info(context, "UPMarketNetworkClient", "token not same, socket will be switched !");
            socketConnection.stop();
        }
        failCount.set(0);
        socketConnection = new SocketConnection(context, type, token, 0, level2Type, this);
        socketConnection.start();
    }

    /**
     * 发送请求
     *
     * @param request {@link MarketRequest}
     * @param retry true 直接用HTTP发送，false 优先用SOCKET发送
     */
    public void send(MarketRequest request, boolean retry) {
        // With no network the listener gets error -2 at once and nothing is sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            onError(request, -2, null);
            return;
        }

        int errorCount = failCount.get();
        // Example: with failCount at 6, each non-retry send goes over HTTP and adds to
        // requestCount. On the tenth, failCount drops to 5, so the next send tries the socket, and
        // one more connect failure brings it back to 6.
        if (retry || errorCount >= 6) {
            SdkLog.info(context, "UPMarketNetworkClient", "Send with HTTP, fc:" + errorCount);
            httpSender.send(request);
            if (!retry) {
                requestCount++;
                if (requestCount % 10 == 0) {
                    // 每发十次重新尝试SOCKET
                    failCount.set(5);
                }
            }
            return;
        }
        // Index-type requests use the fallback socket, which is built on first use with kind 1,
        // type 0 and no token. Other requests use the main socket, which is built without a token
        // if startSocket has not run yet.
        if (request.isIndexType() ) {
            if (fallbackConnection == null) {
                fallbackConnection = new SocketConnection(context, 0, null, 1, 0, this);
                fallbackConnection.start();
            }
            fallbackConnection.enqueue(request);
        } else {
            if (socketConnection == null) {
                socketConnection = new SocketConnection(context, type, null, 0, level2Type, this);
                socketConnection.start();
            }
            socketConnection.enqueue(request);
        }

    }

    @Override
    public void onConnected(SocketConnection socketConn) {
        failCount.set(0);
        if (listener != null) {
            listener.onReset();
        }
        // Every connect clears the failure count and resets the listener, but only the fallback
        // socket's connect arms the heartbeat.
        if(heartbeat != null && fallbackConnection != null && socketConn == fallbackConnection){
            heartbeat.schedule(socketConn);
        }
    }

    @Override
    public void onConnectFailed(MarketRequest request) {
        // Each failed connect adds one, and the request itself is retried over HTTP.
        int fc = failCount.incrementAndGet();
        SdkLog.error(context, "UPMarketNetworkClient", "socket connect failed, send with HTTP ! fc:" + fc);
        httpSender.send(request);
    }

    @Override
    public boolean canUseSocket() {
        int errorCount = failCount.get();
        return errorCount < 6;
    }

    @Override
    public void onPush(BasePacket packet) {
        // A throwaway login request supplies the function name to match; a push with that name is
        // delivered as a login result, and every other unmatched push is dropped.
        Request<UserLoginResult> requestHelper = new UserLoginRequest(context, null, null);
        if (requestHelper.getFuncName().equals(packet.sFuncName)) {
            onComplete(new MarketRequest(requestHelper), PacketCodec.parseResponse(packet, 1), true);
        }
    }

    @Override
    public void onComplete(MarketRequest request, Response response, boolean push) {
        if (request != null) {
            // ready is true only for results that are not marked push; socket replies arrive with
            // push true and HTTP replies with push false.
            request.ready = !push;
        }
        if (response == null) {
            onError(request, -3, null);
        } else {
            if (!response.isSuccess()) {
                onError(request, -3, response.error);
            } else {
                if (listener != null) {
                    listener.onComplete(request, response);
                }
                // Any successful socket reply to an index-type request delays the next heartbeat,
                // so heartbeats go out only after a quiet interval.
                if(push && request != null && request.isIndexType() && heartbeat != null){
                    heartbeat.reschedule();
                }
            }
        }
    }

    @Override
    public void onError(MarketRequest request, int error, Throwable e) {
        if (listener != null) {
            listener.onError(request, error, e);
        }
    }

}
