/*
 * Runs one TCP connection to a market server chosen through UPMarketDataCache, with a
 * Handler-driven send thread and a separate receive thread. Queued requests reach the send thread,
 * which connects on demand, writes the encoded packet and records the request by id. The receive
 * thread reads length-prefixed packets, matches each to its request and reports through
 * SocketCallback; a packet with no match is passed on as a push. A read, write or timeout failure
 * closes the socket and fails every pending request with -4. start must run before enqueue, and
 * stop ends both threads.
 */
package com.velrodor.sdk.market.internal.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.util.SparseArray;

import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.convert.Lz4Util;
import com.velrodor.sdk.market.internal.MarketRequest;
import com.velrodor.sdk.market.internal.UPMarketDataCache;
import com.velrodor.sdk.market.internal.convert.PacketCodec;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.convert.StatReporter;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.wup.BasePacket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;

/**
 * SOCKET连接类。
 *
 */
final class SocketConnection implements Handler.Callback {

    /**
     * Callbacks arrive on the send thread, on the receive thread, or on whichever thread calls
     * stop or sendRequest, so implementations must accept any of them.
     */
    interface SocketCallback {
        void onConnected(SocketConnection socketConn);

        void onPush(BasePacket packet);

        boolean canUseSocket();

        void onConnectFailed(MarketRequest request);

        void onSendFailed(MarketRequest request);

        void onComplete(MarketRequest request, Response response, boolean push);

        void onError(MarketRequest request, int error, Throwable e);
    }

    private final Context context;
    private final SocketCallback callback;
    private final int type;
    private final int kind;
    private final int level2Type;
    private final String token;
    private Thread receiveThread;
    private Handler sendHandler;
    /**
     * Monitor the receive thread waits on while disconnected; connect and stop notify it.
     */
    private final Object lock = new Object();

    /**
     * socket and connectionInfo are set and cleared together under this object's monitor, but
     * isConnected reads socket without taking it.
     */
    private ServerAddress connectionInfo;
    private Socket socket;

    /**
     * Used by readPacket both for the 4-byte length and for body chunks; only the receive thread
     * touches it.
     */
    private final byte[] readBuffer = new byte[4096]; // 直接读取，不使用缓冲流，所以读取缓冲用了byte数组
    private final ByteArrayOutputStream packetBuffer = new ByteArrayOutputStream(readBuffer.length);

    /**
     * Keyed by request id, so a later request that reuses an id replaces the earlier entry;
     * guarded by its own monitor.
     */
    private final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    private volatile boolean stopped = false;
    /**
     * Connect failures on this connection only; it lengthens the connect timeout and drops by one
     * after each success.
     */
    private int failCount = 0;

    /**
     * 构行方法
     *
     * @param context {@link Context}
     * @param type 类型
     * @param token 令牌
     * @param kind 类型
     * @param callback {@link SocketCallback}
     */
    SocketConnection(Context context, int type, String token, int kind, int level2Type, SocketCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null !");
        }
        this.context = context;
        this.token = token;
        this.type = type;
        this.callback = callback;
        this.kind = kind;
        this.level2Type = level2Type;
    }

    /**
     * 关闭SOCKET
     */
    private void closeSocket() {
        // The address string is taken before closing so that pending requests can be reported
        // against it. connectionInfo is cleared even when no socket exists, and failPending runs
        // after this object's monitor is released.
        String ip = "";
        synchronized (this) {
            if (socket != null) {
                ip = addressOf(socket);
                try {
                    socket.close();
                } catch (Exception e) {
                    // 忽略关闭异常
                } finally {
                    socket = null;
                }
            }
            connectionInfo = null;
        }
        failPending(ip);
    }

    /**
     * 连接SOCKET
     */
    private boolean connect() {
        Socket socket = null;
        ServerAddress address = null;
        int i = 0;
        // At most two attempts. Each attempt asks the cache for an address again, so after
        // markAddressFailed the second try may reach a different server.
        while (i++ < 2) {
            try {
                address = UPMarketDataCache.findStock(context, type, kind, level2Type);
                // A missing address or a stop ends connecting at once, without counting a failure.
                if (address == null || stopped) {
                    SdkLog.info(context, "UPMarketSocketNetwork", level2Type + " - Connect err:address is null or stopped.");
                    return false;
                }
                int timeout = connectTimeout();
                SdkLog.info(context, "UPMarketSocketNetwork", level2Type + " - Connect to: address=" + address.toString() + "|" + timeout);
                socket = SocketFactory.getDefault().createSocket();
                socket.setKeepAlive(true);
                socket.setReuseAddress(true);
                socket.setTcpNoDelay(true);
                InetSocketAddress sockAddr = new InetSocketAddress(address.ip, address.port);
                StatReporter.reportConnect(address.ip, address.port);
                socket.connect(sockAddr, timeout);
                // A success lowers the count by one rather than to zero, so the connect timeout
                // shrinks gradually.
                if (failCount > 0) {
                    failCount -= 1;
                }
                StatReporter.reportConnectResult(address.ip, address.port, true);
                // The socket is published before notifyWaiters, so the woken receive thread finds
                // it connected.
                setConnection(socket, address);
                notifyWaiters();
                SdkLog.info(context, "UPMarketSocketNetwork", level2Type + " - Connect success: address=" + address.toString() + "|" + sockAddr + "|" + stopped);
                // stop may have run during the blocking connect; in that case the new socket is
                // closed and false is returned without calling onConnected.
                if (stopped) {
                    closeSocket();
                    return false;
                }
                callback.onConnected(this);
                return true;
            } catch (Exception e) {
                if (address != null) {
                    SdkLog.error(context, "UPMarketSocketNetwork", level2Type + " - Connect " + address.ip + ":" + address.port + " failed: " + e.getMessage());
                    StatReporter.reportConnectResult(address.ip, address.port, false);
                }
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The failed address is passed to UPMarketDataCache.moveSortIndex with offset
                // 1000, and the next attempt starts 100 ms later.
                markAddressFailed(address, 1000);
                failCount += 1;
                SystemClock.sleep(100);
            }
        }
        return false;
    }

    /**
     * 连接超时
     *
     * @return 超时毫秒数
     */
    private int connectTimeout() {
        // Example: failCount 0 gives 3000 ms, 2 gives 9000 ms, and 3 or more is capped at 10000
        // ms.
        int t = (failCount + 1) * 3000;
        t = Math.min(t, 10000);
        t = Math.max(t, 3000);
        return t;
    }

    /**
     * 获取IP地址Key
     *
     * @return 当前地址的序列号
     */
    private String getAddressKey() {
        synchronized (this) {
            // The serial number of the connected address goes into every encoded packet; it is
            // null while disconnected.
            return connectionInfo != null ? connectionInfo.serialNumber : null;
        }
    }

    /**
     * 获取SOCKET连接对象
     *
     * @return 当前SOCKET
     */
    private Socket getSocket() {
        synchronized (this) {
            return socket;
        }
    }

    /**
     * 安排请求超时检查
     */
    private void scheduleHeartbeat() {
        // Arms a single 15000 ms timeout check; a check that is already queued is left alone, so
        // repeated sends do not postpone it.
        Handler handler = sendHandler;
        if (handler != null && !handler.hasMessages(2)) {
            sendHandler.sendEmptyMessageDelayed(2, 15000);
        }
    }

    /**
     * 通知所有等待线程。
     */
    private void notifyWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * 等待通知
     */
    private void waitForSignal() {
        synchronized (lock) {
            try {
                // Waits only while running and disconnected. The check and the wait share the
                // monitor with notifyWaiters, and connect publishes the socket before notifying,
                // so a connect between the check and the wait is not missed. An interrupt just
                // returns to the loop.
                if (!stopped && !isConnected()) {
                    lock.wait();
                }
            } catch (Exception e) {
                // 忽略中断
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 0 connects, 1 sends the request held in obj, and 2 checks timeouts; all of them
        // run in order on the send thread.
        switch (msg.what) {
            case 0: {
                connect();
                break;
            }
            case 1: {
                MarketRequest request = (MarketRequest) msg.obj;
                // After stop, a request still in the queue fails with -4.
                if (stopped) {
                    SdkLog.info(context, "UPMarketSocketNetwork", "Socket is Stopped:" + type + ", reqId:" + request.requestId);
                    callback.onError(request, -4, new Exception("Socket be closed !"));
                    closeSocket();
                    break;
                }
                // While disconnected, the owner decides where the request goes: too many failures
                // hand it to onSendFailed without trying, and a failed connect hands it to
                // onConnectFailed.
                if (!isConnected()) {
                    if (!callback.canUseSocket()) {
                        callback.onSendFailed(request);
                        break;
                    }
                    if (!connect()) {
                        callback.onConnectFailed(request);
                        break;
                    }
                }
                doSend(request);
                break;
            }
            case 2: {
                checkTimeouts();
                break;
            }
        }
        return true;
    }

    /**
     * 检查超时时间。
     */
    private void checkTimeouts() {
        // A single timed-out request closes the whole socket, which fails every pending request
        // with -4; otherwise another check is armed while anything is still pending.
        synchronized (pendingRequests) {
            int size = pendingRequests.size();
            for (int i = 0; i < size; i++) {
                PendingRequest req = pendingRequests.valueAt(i);
                if (req.isTimedOut()) {
                    SdkLog.error(context, "UPMarketSocketNetwork", "Check request found timeout: " + req.request.toString());
                    closeSocket();
                    return;
                }
            }
            if (pendingRequests.size() > 0) {
                scheduleHeartbeat();
            }
        }
    }

    String getToken() {
        return token;
    }

    /**
     * 等待队列是否有请求。
     *
     * @return true，有；false，否。
     */
    boolean hasPending() {
        synchronized (pendingRequests) {
            return pendingRequests.size() > 0;
        }
    }

    /**
     * 是否连接SOCKET
     *
     * @return true，已连接；false，否。
     */
    boolean isConnected() {
        // The field is read once so that a concurrent close cannot null it between the checks.
        Socket sock = this.socket;
        return sock != null && sock.isConnected() && !sock.isClosed() && !sock.isInputShutdown() && !sock.isOutputShutdown();
    }

    /**
     * 启动SOCKET
     */
    void start() {
        // Threads are built only when no send handler exists, so a start after stop builds new
        // ones; otherwise start just queues a connect, replacing one already queued.
        stopped = false;
        Looper wl = null;
        if (sendHandler == null) {
            HandlerThread hr = new HandlerThread("UPMarketSocket_sendThread#" + kind);
            hr.start();
            wl = hr.getLooper();
            sendHandler = new Handler(wl, this);
            receiveThread = new Thread(new ReceiveLoop(), "UPMarketSocket_receiveThread#" + kind);
            receiveThread.start();
        }
        sendHandler.removeMessages(0);
        sendHandler.obtainMessage(0).sendToTarget();
    }

    /**
     * 停止SOCKET
     */
    void stop() {
        SdkLog.info(context, "UPMarketSocketNetwork", "Stop:" + type);
        // Setting stopped first makes the receive loop exit and queued sends fail. quitSafely
        // still delivers messages already due, notifyWaiters wakes a receive thread blocked in
        // waitForSignal, and closing the socket ends a receive thread blocked in a read.
        stopped = true;
        Handler handler = sendHandler;
        if (handler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                handler.getLooper().quitSafely();
            } else {
                handler.getLooper().quit();
            }
            sendHandler = null;
        }
        notifyWaiters();
        receiveThread = null;
        closeSocket();
    }

    /**
     * 发送请求
     *
     * @param request 请求
     */
    void sendRequest(MarketRequest request) {
        // Writes on the caller's thread without connecting first; with no socket the request is
        // only recorded as pending, and the timeout check later fails it.
        doSend(request);
    }

    /**
     * 发送请求
     *
     * @param request 请求{@link MarketRequest}
     */
    private void doSend(MarketRequest request) {
        PendingRequest pendingRequest = new PendingRequest(request);
        // The request is registered before the write so that a reply arriving at once can be
        // matched.
        addPending(pendingRequest);
        // stage stays 1 until encoding succeeds. A failed encode reports -1 and keeps the socket
        // open, while a failed write reports -2, marks the address failed and closes the socket.
        int stage = 1;
        String ip = "";
        try {
            Socket socket = getSocket();
            if (socket != null) {
                ip = addressOf(socket);
                byte[] data = PacketCodec.encodePacket(getAddressKey(), request);
                stage = 0;
                StatReporter.reportRequest(ip, request);
                socket.getOutputStream().write(data);
                socket.getOutputStream().flush();
            }
            scheduleHeartbeat();
        } catch (Exception e) {
            SdkLog.error(context, "UPMarketSocketNetwork", "Send pack failed: " + e.getMessage() + ", st:" + type);
            // The failed request is removed first so that closeSocket below does not also report
            // it with -4.
            synchronized (pendingRequests) {
                pendingRequests.remove(request.requestId);
            }
            callback.onSendFailed(request);
            StatReporter.reportRequestWithCode(ip, request, stage != 0 ? -1 : -2);
            if (stage == 0) {
                markAddressFailed(copyConnectionInfo(), 1000);
                closeSocket();
            }
        }
    }

    /**
     * 发送请求
     *
     * @param request 请求{@link MarketRequest}
     */
    void enqueue(MarketRequest request) {
        Handler handler = sendHandler;
        // After stop the handler is null, so the request fails immediately with -4.
        if (handler != null) {
            handler.obtainMessage(1, request).sendToTarget();
        } else {
            SdkLog.info(context, "UPMarketSocketNetwork", "performRequest failed, socket been stopped:" + request);
            callback.onError(request, -4, new Exception("Socket be closed !"));
        }
    }

    /**
     * 获取IP地址信息。
     *
     * @return 当前地址信息的副本
     */
    ServerAddress copyConnectionInfo() {
        // Builds a new ServerAddress from the current one, so callers can keep it after the socket
        // closes; returns null while disconnected.
        synchronized (this) {
            if (connectionInfo != null) {
                ServerAddress address = new ServerAddress(connectionInfo.ip, connectionInfo.port, connectionInfo.serialNumber,
                        connectionInfo.level2Type, connectionInfo.activeTime, connectionInfo.state);
                address.sendCount = connectionInfo.sendCount;
                address.local = connectionInfo.local;
                return address;
            }
            return null;
        }
    }

    /**
     * 设置IP地址信息
     *
     * @param socket {@link Socket}
     * @param address {@link ServerAddress}
     */
    private void setConnection(Socket socket, ServerAddress address) {
        synchronized (this) {
            this.socket = socket;
            this.connectionInfo = address;
        }
    }

    /**
     * SOCKET失败
     *
     * @param address IP地址
     */
    private void failPending(String address) {
        synchronized (pendingRequests) {
            // Drains every pending request, single-push ones included, and reports -4 for each;
            // the callbacks run while the pendingRequests monitor is held.
            while (pendingRequests.size() > 0) {
                PendingRequest pendingRequest = pendingRequests.valueAt(0);
                pendingRequests.removeAt(0);
                callback.onError(pendingRequest.request, -4, new Exception("Socket be closed !"));
                StatReporter.reportRequestWithCode(address, pendingRequest.request, -4);
            }
        }
    }

    /**
     * 添加请求
     *
     * @param pendingRequest {@link PendingRequest}
     */
    private void addPending(PendingRequest pendingRequest) {
        synchronized (pendingRequests) {
            pendingRequests.put(pendingRequest.request.requestId, pendingRequest);
        }
    }

    /**
     * 获取请求
     *
     * @param requestId 请求ID
     * @return {@link PendingRequest}
     */
    private PendingRequest getPending(int requestId) {
        synchronized (pendingRequests) {
            PendingRequest request = pendingRequests.get(requestId);
            // Single-push requests stay registered so that later packets with the same id still
            // match them; all others are removed on their first reply.
            if (request != null && !request.request.isSinglePush()) {
                pendingRequests.remove(requestId);
            }
            return request;
        }
    }

    /**
     * 设置失败地址
     *
     * @param address {@link ServerAddress}
     * @param offset 偏移值
     */
    private void markAddressFailed(ServerAddress address, int offset) {
        if (address != null) {
            UPMarketDataCache.moveSortIndex(context, address, offset);
        }
    }

    /**
     * 从{@link InputStream}里读取包
     * @param is {@link InputStream}
     * @return 返回{@link BasePacket}
     * @throws IOException IO异常
     */
    private BasePacket readPacket(InputStream is) throws IOException {
        // 读取4字节获取包的长度
        int total = 4;
        int readLen = 0;
        int len;
        // Loops because a read may return fewer bytes than asked for; reaching end of stream
        // before 4 bytes throws, and the receive loop then closes the socket.
        do {
            len = is.read(readBuffer, readLen, total);
            if (len == -1) {
                throw new IOException("Read data length failed");
            }
            readLen += len;
            total -= len;
        } while (total > 0);
        // Big-endian 32-bit length that includes the 4 length bytes; for example, bytes 00 00 00
        // 10 give 16, so 12 body bytes follow.
        int packetLen = (readBuffer[0] & 0xFF) << 24 | (readBuffer[1] & 0xFF) << 16
                | (readBuffer[2] & 0xFF) << 8 | readBuffer[3] & 0xFF;
        // 长度为正时读取包体，长度字段也写入包内
        if (packetLen > 0) {
            packetBuffer.reset();
            packetBuffer.write(readBuffer, 0, 4);

            total = packetLen - 4;
            do {
                len = is.read(readBuffer, 0, Math.min(total, readBuffer.length));
                if (len == -1) {
                    throw new IOException("Read data content failed");
                }
                total -= len;
                packetBuffer.write(readBuffer, 0, len);
            } while (total > 0);
            return PacketCodec.decodePacket(packetBuffer.toByteArray());
        }
        // A length of zero or less yields null, and the receive loop skips it.
        return null;
    }

    /**
     * 获取SOCKET IP地址
     *
     * @param socket {@link Socket}
     * @return IP地址
     */
    private String addressOf(Socket socket) {
        // Gives host:port, or an empty string when there is no socket or no remote address.
        return socket == null || socket.getInetAddress() == null ? "" : socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
    }

    /**
     * Reads packets until stop, blocking in waitForSignal whenever the socket is down.
     */
    private class ReceiveLoop implements Runnable {
        @Override
        public void run() {
            long failTime = 0;
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            while (!stopped) {
                if (!isConnected()) {
                    waitForSignal();
                    // failTime marks when the connection became usable, so a read failure within
                    // 1000 ms of it counts against the address.
                    failTime = System.currentTimeMillis();
                }
                if (stopped) {
                    break;
                }

                String ip = "";
                PendingRequest pendingRequest = null;
                try {
                    Socket curSocket = getSocket();
                    if (curSocket != null) {
                        ip = addressOf(curSocket);
                        BasePacket packet = readPacket(curSocket.getInputStream());
                        if (packet == null) {
                            continue;
                        }
                        // Types 103 and 101 are both decompressed in place; any other type is
                        // parsed as received.
                        if (packet.cPacketType == 103) {
                            packet.sBuffer = Lz4Util.decompress(packet.sBuffer);
                        } else if (packet.cPacketType == 101) {
                            packet.sBuffer = Lz4Util.decompress(packet.sBuffer);
                        }
                        // A packet whose id has no pending entry, such as a server push or a reply
                        // that arrives after its request was failed, goes to onPush.
                        pendingRequest = getPending(packet.iRequestId);
                        if (pendingRequest == null) {
                            callback.onPush(packet);
                            continue;
                        }
                        Response response = PacketCodec.parseResponse(packet, pendingRequest.request.reqType);
                        callback.onComplete(pendingRequest.request, response, true);
                        // Statistics record 0 for a successful response and -3 otherwise.
                        StatReporter.reportRequestWithCode(ip, pendingRequest.request, response != null && response.isSuccess() ? 0 : -3);
                    }
                } catch (Throwable e) {
                    SdkLog.error(context, "UPMarketSocketNetwork", "Receive pack failed: " + e.getMessage() + ", st:" + type);
                    // Example: a read that fails 400 ms after the connection came up marks the
                    // address failed, while one that fails after 5000 ms only closes the socket.
                    if (System.currentTimeMillis() - failTime < 1000) {
                        markAddressFailed(copyConnectionInfo(), 1000);
                        failTime = 0;
                    }
                    closeSocket();
                    // getPending had already taken a non-single-push request out of pending, so
                    // closeSocket did not fail it; it gets its own error result here.
                    if (pendingRequest != null) {
                        callback.onComplete(pendingRequest.request, Response.ofError(new Exception("Parse response failed !")), true);
                        StatReporter.reportRequestWithCode(ip, pendingRequest.request, -3);
                    }
                }
            }
            SdkLog.info(context, "UPMarketSocketNetwork", "Receive quit:" + type);
        }
    }

    /**
     * Pairs a request with the elapsedRealtime at which doSend registered it.
     */
    private class PendingRequest {

        final long sentAt = SystemClock.elapsedRealtime();
        final MarketRequest request;

        PendingRequest(MarketRequest request) {
            this.request = request;
        }

        boolean isTimedOut() {
            // Single-push requests never time out. Others time out 30000 ms after registration,
            // but they are only found by the 15000 ms check, so detection can come up to one check
            // interval later.
            if (request.isSinglePush()) {
                return false;
            }
            return SystemClock.elapsedRealtime() - sentAt >= 30000;
        }
    }

}
