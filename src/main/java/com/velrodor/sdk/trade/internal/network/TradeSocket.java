/*
 * Maintains one TLS connection to a trade server taken from AddressStore, writing requests on a
 * HandlerThread and reading length-prefixed reply packets on a separate receive thread. Callers
 * call start, then send; send only queues the request and posts MSG_SEND, and the send thread
 * connects on demand, writes each queued request and records it in pendingRequests by serialNo.
 * The receive thread waits on lock until a connection exists, then matches each reply's iRequestId
 * to a pending entry and reports it through SocketCallback. A heartbeat checks pending requests
 * for timeouts; closing the socket fails every pending request, and connection errors add to the
 * address's score in AddressStore.
 */
package com.velrodor.sdk.trade.internal.network;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.sdk.trade.internal.TradeRequest;
import com.velrodor.sdk.trade.internal.address.AddressStore;
import com.velrodor.sdk.trade.internal.address.UPTradeAddress;
import com.velrodor.sdk.trade.internal.codec.TradePacketCodec;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.util.Log2;
import com.velrodor.taf.wup.BasePacket;
import com.velrodor.trade.api.TradeResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 交易SDK使用的Socket类
 */
public class TradeSocket implements Handler.Callback {
    private final Context context;
    private final SocketCallback callback;

    /**
     * Monitor used only to park the receive thread while there is no connection and to wake it
     * after a connect or stop.
     */
    private final Object lock = new Object();
    /**
     * Scratch buffer used only by the receive thread; its 4096 bytes bound each read chunk, not
     * the packet size.
     */
    private final byte[] readBuffer = new byte[4096];
    /**
     * Reassembles one whole packet, including its 4-byte length header; reset before each packet.
     */
    private final ByteArrayOutputStream packetBuffer = new ByteArrayOutputStream(readBuffer.length);
    /**
     * Requests passed to send but not yet written, guarded by their own monitor and drained on the
     * send thread.
     */
    private final ArrayList<TradeRequest> queuedRequests = new ArrayList<>();
    /**
     * Written requests awaiting a reply, keyed by serialNo and guarded by their own monitor;
     * emptied by replies, by timeouts and by closeSocket.
     */
    private final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();

    /**
     * Null before start and after stop; send ignores requests while it is null.
     */
    private Handler handler;
    private Thread receiveThread;

    private boolean stopped = false;

    /**
     * Socket and address are replaced together under this object's monitor by setConnection and
     * cleared together in closeSocket.
     */
    private Socket socket;
    private UPTradeAddress address;
    private TlsSocketFactory tlsFactory;

    /**
     * Raised on each failed connect and lowered on each success; it lengthens the connect timeout.
     */
    private int retryCount = 0;

    TradeSocket(Context context, SocketCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null !");
        }
        this.context = context;
        this.callback = callback;
        // If construction fails the factory stays null, and every connect attempt then ends in its
        // catch block.
        try {
            tlsFactory = new TlsSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    boolean isConnected() {
        // Copied to a local so all checks apply to the same socket even if another thread swaps
        // the field.
        Socket socket = this.socket;
        return socket != null && socket.isConnected() && !socket.isClosed() && !socket.isInputShutdown() && !socket.isOutputShutdown();
    }

    /**
     * The first call, or the first after stop, creates both threads; later calls only replace any
     * queued MSG_CONNECT with a fresh one, so at most one connect is waiting.
     */
    void start() {
        stopped = false;
        if (handler == null) {
            HandlerThread sendThread = new HandlerThread("UPTradeSocket_sendThread");
            sendThread.start();
            handler = new Handler(sendThread.getLooper(), this);
            receiveThread = new Thread(new ReceiveTask(), "UPTradeSocket_receiveThread");
            receiveThread.start();
        }
        handler.removeMessages(MSG_CONNECT);
        handler.obtainMessage(MSG_CONNECT).sendToTarget();
    }

    /**
     * quitSafely runs messages already due but drops delayed ones such as the heartbeat;
     * wakeReceiver releases the receive thread so it sees stopped and exits, and closeSocket fails
     * all pending requests.
     */
    void stop() {
        stopped = true;
        if (handler != null) {
            Looper looper = handler.getLooper();
            looper.quitSafely();
            handler = null;
        }
        wakeReceiver();
        receiveThread = null;
        closeSocket();
    }

    void send(TradeRequest request) {
        if (handler != null) {
            enqueue(request);
            handler.obtainMessage(MSG_SEND).sendToTarget();
        }
    }

    /**
     * Returns a copy holding only ip, port, servantName and type, so callers cannot alter the live
     * connection's address.
     */
    UPTradeAddress getAddress() {
        synchronized (this) {
            if (address != null) {
                UPTradeAddress address = new UPTradeAddress();
                address.ip = this.address.ip;
                address.port = this.address.port;
                address.servantName = this.address.servantName;
                address.type = this.address.type;
                return address;
            }
        }
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the send thread, so connects, writes and timeout checks never overlap one
        // another.
        switch (msg.what) {
            case MSG_CONNECT:
                connect();
                break;
            case MSG_SEND:
                synchronized (this.queuedRequests) {
                    if (this.queuedRequests.isEmpty()) {
                        break;
                    }
                }
                // If no connection exists and a new connect fails, every queued request is
                // reported through onRequestDropped instead of being kept.
                if (!(isConnected() || connect())) {
                    dispatchQueued();
                    break;
                }
                sendQueued();
                break;
            case MSG_HEARTBEAT:
                checkTimeouts();
                break;
        }
        return true;
    }

    /**
     * The first timed-out entry closes the socket, which fails every pending request; otherwise
     * the check is rescheduled while anything is pending. Example: a request written at 0 s is
     * checked at 15 s, then at 30 s, when elapsed time reaches 30000 ms and the socket is closed.
     */
    private void checkTimeouts() {
        synchronized (pendingRequests) {
            final int N = pendingRequests.size();
            for (int i = 0; i < N; i++) {
                PendingRequest pendingRequest = pendingRequests.valueAt(i);
                if (pendingRequest.isTimedOut()) {
                    Log2.info(TAG, "Check request found timeout: " + pendingRequest.request.toString());
                    closeSocket();
                    return;
                }
            }
            if (pendingRequests.size() > 0) {
                scheduleHeartbeat();
            }
        }
    }

    private void doSend(final TradeRequest request) {
        // Registered before writing so a reply that arrives at once still finds its entry; with no
        // socket nothing is written, and the entry waits for a timeout or closeSocket.
        registerPending(new PendingRequest(request));
        boolean error = false;
        // Set once the packet is built; a later failure is blamed on the connection
        boolean built = false;
        try {
            Socket socket = getSocket();
            if (socket != null) {
                byte[] sendData = TradePacketCodec.buildRequest(context, getServantName(), request);
                Log2.info(TAG, "Send pack ip = " + socket.getInetAddress() + " port = " + socket.getPort() + " url = " + request.params);
                Log2.debug(TAG, "Send pack param = " + request.token);
                built = true;
                socket.getOutputStream().write(sendData);
                socket.getOutputStream().flush();
            }
            scheduleHeartbeat();
        } catch (Exception e) {
            Log2.info(TAG, "Send pack failed: " + e.getMessage());
            synchronized (pendingRequests) {
                pendingRequests.remove(request.serialNo);
            }
            callback.onSendFailed(request);
            // A failure before the packet is built fails only this request; one during the write
            // also penalises the address and closes the socket.
            error = built;
        }
        if (error) {
            reportAddressScore(getAddress(), 1000);
            closeSocket();
        }
    }

    private void enqueue(TradeRequest request) {
        synchronized (queuedRequests) {
            queuedRequests.add(request);
        }
    }

    private void dispatchQueued() {
        synchronized (queuedRequests) {
            if (!queuedRequests.isEmpty()) {
                for (int i = 0; i < queuedRequests.size(); i++) {
                    callback.onRequestDropped(queuedRequests.get(i));
                }
                queuedRequests.clear();
            }
        }
    }

    /**
     * Holds the queue's monitor while writing, so enqueue from other threads blocks until every
     * queued request is written and the queue is cleared.
     */
    private void sendQueued() {
        synchronized (queuedRequests) {
            if (!queuedRequests.isEmpty()) {
                for (int i = 0; i < queuedRequests.size(); i++) {
                    doSend(queuedRequests.get(i));
                }
                queuedRequests.clear();
            }
        }
    }

    /**
     * Always uses AddressStore entry 0; on failure it closes the half-open socket, adds 1000 to
     * the address's score and raises retryCount.
     */
    private boolean connect() {
        Socket socket = null;
        UPTradeAddress address = null;
        try {
            address = AddressStore.getAddress(context, 0);
            if (address == null) {
                return false;
            }
            socket = tlsFactory.createSocket();
            socket.setKeepAlive(true);
            socket.setReuseAddress(true);
            socket.setTcpNoDelay(true);
            InetSocketAddress socketAddress = new InetSocketAddress(address.ip, address.port);
            Log2.info(TAG, "Connecting: " + socketAddress);
            socket.connect(socketAddress, getConnectTimeout());
            if (retryCount > 0) {
                retryCount--;
            }
            // Publishing the connection before waking the receiver matters: the receiver rechecks
            // isConnected after it wakes.
            setConnection(socket, address);
            wakeReceiver();
            Log2.info(TAG, "Connect success: " + socketAddress);
            callback.onConnected(TradeSocket.this);
            return true;
        } catch (Exception e) {
            if (address != null) {
                Log2.info(TAG, "Connect " + address.ip + ":" + address.port + " failed: " + e.getMessage());
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Null when AddressStore had no address or threw; reportAddressScore ignores null.
            reportAddressScore(address, 1000);
            retryCount++;
            return false;
        }
    }

    /**
     * Clears socket and address under this object's monitor, then fails pending requests outside
     * it.
     */
    private void closeSocket() {
        synchronized (this) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                } finally {
                    socket = null;
                }
            }
            address = null;
        }
        failAllPending();
    }

    private void failAllPending() {
        synchronized (pendingRequests) {
            // Each entry is removed before its onFailure call with code -4, so a callback cannot
            // see it again.
            while (pendingRequests.size() > 0) {
                PendingRequest pendingRequest = pendingRequests.valueAt(0);
                pendingRequests.removeAt(0);
                callback.onFailure(pendingRequest.request, -4, new Exception("Socket be closed !"));
            }
        }
    }

    private void wakeReceiver() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Conditions are tested under lock, so a notifyAll from connect or stop cannot slip in between
     * check and wait; there is no timeout, and an interrupt just returns.
     */
    private void waitForConnection() {
        synchronized (lock) {
            try {
                if (!stopped && !isConnected()) {
                    lock.wait();
                }
            } catch (Exception ignored) {
            }
        }
    }

    private int getConnectTimeout() {
        // Grows by 3000 ms per retry and is clamped to 3000–10000 ms: retryCount 0 gives 3000, 1
        // gives 6000, 2 gives 9000, 3 or more give 10000.
        return Math.max(Math.min((retryCount + 1) * CONNECT_TIMEOUT_MIN, CONNECT_TIMEOUT_MAX), CONNECT_TIMEOUT_MIN);
    }

    private String getServantName() {
        synchronized (this) {
            return address != null ? address.servantName : null;
        }
    }

    private Socket getSocket() {
        synchronized (this) {
            return socket;
        }
    }

    private void setConnection(Socket socket, UPTradeAddress address) {
        synchronized (this) {
            this.socket = socket;
            this.address = address;
        }
    }

    private void registerPending(PendingRequest request) {
        synchronized (pendingRequests) {
            // A second request with the same serialNo replaces the first entry.
            pendingRequests.put(request.request.serialNo, request);
        }
    }

    private PendingRequest removePending(int seqNo) {
        synchronized (pendingRequests) {
            PendingRequest pendingRequest = pendingRequests.get(seqNo);
            if (pendingRequest != null) {
                pendingRequests.remove(seqNo);
            }
            return pendingRequest;
        }
    }

    /**
     * Adds the penalty to the address's current score and stores the sum; null addresses are
     * ignored.
     */
    private void reportAddressScore(UPTradeAddress address, int score) {
        if (address != null) {
            score = address.score + score;
            AddressStore.updateScore(context, address, score);
        }
    }

    private void scheduleHeartbeat() {
        // At most one heartbeat is ever queued.
        if (handler != null && !handler.hasMessages(MSG_HEARTBEAT)) {
            handler.sendEmptyMessageDelayed(MSG_HEARTBEAT, HEARTBEAT_INTERVAL);
        }
    }

    private class ReceiveTask implements Runnable {
        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            long lastConnectTime = 0L;
            while (!stopped) {
                if (!isConnected()) {
                    waitForConnection();
                    // Marks when the connection was seen, so an error soon after can be blamed on
                    // the address.
                    lastConnectTime = System.currentTimeMillis();
                }
                PendingRequest pendingRequest = null;
                try {
                    Socket socket = getSocket();
                    if (socket != null) {
                        BasePacket packet = readPacket(socket.getInputStream());
                        if (packet == null) {
                            // A zero or negative length field yields no packet, and the loop reads
                            // again.
                            continue; // Packet without content
                        }
                        // A reply whose id has no pending entry is read and discarded.
                        pendingRequest = removePending(packet.iRequestId);
                        if (pendingRequest != null && pendingRequest.request != null) {
                            Response response = TradePacketCodec.parseResponse(packet);
                            TradeResult<String> result = new TradeResult<>();
                            // Starts as -3 and becomes 0 only when the response succeeds and its
                            // result has code 0 and a non-null payload.
                            result.setCode(-3);
                            if (response != null && response.isSuccess()) {
                                com.velrodor.taf.protocol.AT.TradeClient.TradeResult data = (com.velrodor.taf.protocol.AT.TradeClient.TradeResult) response.data;
                                if (data != null && data.resultCode == 0 && data.response != null && data.response.data != null) {
                                    result.setCode(0);
									String stringResult = new String(data.response.data);
                                    if (!TextUtils.isEmpty(stringResult)) {
                                        // Removes two-character backslash-r and backslash-n
                                        // sequences, then reparses as JSON; text that is not JSON
                                        // throws and ends in the catch block below.
                                        stringResult = stringResult.replaceAll("(\\\\r|\\\\n)", "");
										stringResult = new JSONObject(stringResult).toString();
                                    }
                                    result.setData(stringResult);
                                }
                            }
                            if (result.isSuccess()) {
                                Log2.info(TAG, "Receive pack ip = " + socket.getInetAddress() + " port = " + socket.getPort() + " url = " + pendingRequest.request.params);
                                Log2.debug(TAG, "Receive pack data = " + result.getData());
                            } else {
                                Log2.info(TAG, "Receive pack url failed = " + pendingRequest.request.params + "  exception = " + (response != null && response.error != null ? response.error.getMessage() : packet.iRet));
                            }
                            // Called for failed results too, with the code left at -3.
                            callback.onSuccess(pendingRequest.request, result, true);
                        }
                    }
                } catch (Throwable e) {
                    if (pendingRequest != null) {
                        Log2.info(TAG, "Receive pack failed url = " + pendingRequest.request.params + "  exception " + e.getMessage());
                    } else {
                        Log2.info(TAG, "Receive pack failed: " + e.getMessage());
                    }
                    // 如果刚连上后立即出错，记作地址错
                    if (System.currentTimeMillis() - lastConnectTime < 1000L) {
                        reportAddressScore(getAddress(), 1000);
                        lastConnectTime = 0L;
                    }
                    // Any receive error closes the socket; the request whose reply was being
                    // handled was already removed, so it gets -3 here while the rest get -4.
                    closeSocket();
                    if (pendingRequest != null) {
                        callback.onFailure(pendingRequest.request, -3, new Exception("Parse response failed !"));
                    }
                }
            }
        }
    }

    /**
     * Reads a 4-byte big-endian length that counts the header itself, then the rest of the packet
     * in chunks. Example: header 00 00 00 0A gives dataSize 10, so 6 more bytes are read.
     */
    private BasePacket readPacket(InputStream stream) throws IOException {
        int index = 0;
        int unread = 4;
        do {
            int cnt = stream.read(readBuffer, index, unread);
            if (cnt == -1) {
                throw new IOException("Read data length failed");
            }
            index += cnt;
            unread -= cnt;
        } while (unread > 0);
        int dataSize = ((readBuffer[0] & 0xFF) << 24) | ((readBuffer[1] & 0xFF) << 16) | ((readBuffer[2] & 0xFF) << 8) | (readBuffer[3] & 0xFF);
        if (dataSize > 0) {
            packetBuffer.reset();
            packetBuffer.write(readBuffer, 0, 4);
            unread = dataSize - 4;
            do {
                // Each read is capped at the buffer size and the bytes remaining, so the next
                // packet is never consumed.
                int cnt = stream.read(readBuffer, 0, Math.min(unread, readBuffer.length));
                if (cnt == -1) {
                    throw new IOException("Read data content failed");
                }
                unread -= cnt;
                packetBuffer.write(readBuffer, 0, cnt);
            } while (unread > 0);
            // The codec receives the whole packet, header included.
            return TradePacketCodec.parsePacket(packetBuffer.toByteArray());
        }
        return null;
    }

    private static class PendingRequest {
        final TradeRequest request;
        final long startTime;

        PendingRequest(TradeRequest request) {
            this.request = request;
            // elapsedRealtime is unaffected by wall-clock changes, so timeouts measure real
            // elapsed time.
            this.startTime = SystemClock.elapsedRealtime();
        }

        boolean isTimedOut() {
            return SystemClock.elapsedRealtime() - startTime >= REQUEST_TIMEOUT;
        }
    }

    /**
     * Invoked on the send or receive thread, sometimes while the queue's or the pending map's
     * monitor is held.
     */
    interface SocketCallback {
        void onConnected(TradeSocket socket);

        void onSuccess(TradeRequest request, TradeResult<String> response, boolean isProto);

        void onSendFailed(TradeRequest request);

        void onFailure(TradeRequest request, int errorCode, Exception error);

        void onRequestDropped(TradeRequest request);
    }

    private static final String TAG = "UPTradeSDK";

    /**
     * Both values are milliseconds: the gap between timeout checks and the age at which a pending
     * request fails.
     */
    private static final int HEARTBEAT_INTERVAL = 15000;
    private static final int REQUEST_TIMEOUT = 30000;

    private static final int MSG_CONNECT = 0;
    private static final int MSG_SEND = 1;
    private static final int MSG_HEARTBEAT = 2;

    /**
     * Bounds in milliseconds for the connect timeout computed by getConnectTimeout.
     */
    private static final int CONNECT_TIMEOUT_MIN = 3000;
    private static final int CONNECT_TIMEOUT_MAX = 10000;
}
