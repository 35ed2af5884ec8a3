/*
 * Measures each stored address of type 0 by opening a TLS socket, sending a ping request and
 * timing the reply, then scores all addresses and reports them to a listener on the main thread.
 * start() creates a fresh HandlerThread and posts message 1, and handling that message runs the
 * whole pass on that thread. The pass shuts the thread down again when it finishes. The testing
 * flag stops a second start() from launching another pass while one is running. buffer and output
 * are shared by every frame read within one pass and are recreated by each start.
 */
package com.velrodor.sdk.trade.internal.address;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.velrodor.log.AppLog;
import com.velrodor.sdk.trade.internal.TradeRequest;
import com.velrodor.sdk.trade.internal.codec.TradePacketCodec;
import com.velrodor.sdk.trade.internal.network.TlsSocketFactory;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.AT.ATradeRsp;
import com.velrodor.taf.protocol.AT.TradeClient;
import com.velrodor.taf.util.Log2;
import com.velrodor.taf.wup.BasePacket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AddressTester implements Handler.Callback {
    private final Context context;
    private final TradeRequest request;
    private HandlerThread workThread;
    private Handler handler;
    private final TestListener listener;
    /**
     * Scratch space for reading reply frames; its length also caps how many body bytes a single
     * read call takes.
     */
    private byte[] buffer = new byte[4096];
    private ByteArrayOutputStream output = new ByteArrayOutputStream(buffer.length);
    /**
     * Set by start() and cleared only at the end of runTests, including the early return when no
     * addresses exist.
     */
    private final AtomicBoolean testing = new AtomicBoolean(false);
    private TlsSocketFactory sslSocketFactory;
    private boolean autoSwitch = true;

    public AddressTester(Context context, TestListener listener) {
        this.context = context;
        // One ping request is built here and resent to every address in every pass.
        this.request = TradePacketCodec.buildPing();
        this.listener = listener;
        try {
            this.sslSocketFactory = new TlsSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before any message is posted, because handler is only assigned here; each call
     * makes a new thread and a new Handler.
     */
    private void startWorker() {
        buffer = new byte[4096];
        output = new ByteArrayOutputStream(buffer.length);

        workThread = new HandlerThread("UPTradeAddressTester_WorkThread");
        workThread.start();
        Looper lp = workThread.getLooper();
        handler = new Handler(lp, this);
    }

    private void stopWorker() {
        buffer = null;
        output = null;
        // quit() lets the looper stop once the current handleMessage returns, because runTests
        // calls this from inside its own handler callback.
        workThread.quit();
    }

    private void runTests() {
        List<UPTradeAddress> addresses = AddressStore.getAddressesByType(context, 0);
        if (addresses.size() == 0) {
            stopWorker();
            testing.set(false);
            return;
        }
        for (UPTradeAddress addr : addresses) {
            // The measured time covers connect retries, sending and receiving, so a slow connect
            // also raises delayMillis.
            long beginTime = System.currentTimeMillis();
            // 1. 连接地址，未连接成功返回null
            Socket socket = connect(addr);
            // 2. 连接成功则发送Ping包
            boolean sent = sendProbe(socket, addr);
            // 3. 发送Ping包成功，则接收回复
            ATradeRsp rsp = null;
            if (sent) {
                rsp = receiveResponse(socket);
            }
            recordResult(addr, rsp, System.currentTimeMillis() - beginTime);
            // Closed after recordResult, so every socket opened in the loop is released whether or
            // not the ping succeeded.
            closeQuietly(socket);
        }
        scoreAddresses(addresses);
        stopWorker();
        testing.set(false);
        // Listeners are notified after testing is cleared, so a start() call made from
        // onAddressesTested begins a new pass.
        notifyListener(addresses);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Every message runs the full pass; the message code is not checked.
        runTests();
        return true;
    }

    public void start() {
        if (testing.get()) {
            Log2.info("UPTradeSDK", "Testing, return.");
            return;
        }
        testing.set(true);
        startWorker();
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    private void notifyListener(final List<UPTradeAddress> addresses) {
        Handler postHandler = new Handler(Looper.getMainLooper());
        postHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAddressesTested(addresses);
                }
            }
        });
    }

    private Socket connect(UPTradeAddress addr) {
        Socket socket = null;
        // Up to two attempts, with a 100 ms pause after each failure; if both fail it returns
        // null, and the address is then recorded as failed.
        for (int i = 0; i < 2; i++) {
            if (addr == null) {
                return null;
            }
            try {
                socket = sslSocketFactory.createSocket();
                socket.setKeepAlive(true);
                socket.setReuseAddress(true);
                socket.setTcpNoDelay(true);
                // 5000 ms connect timeout; the same value becomes the read timeout, so a silent
                // server makes readPacket throw after 5 s.
                socket.connect(new InetSocketAddress(addr.ip, addr.port), 5000);
                socket.setSoTimeout(5000);
                Log2.info("UPTradeSDK", "Tester Connect success: address=" + addr.toString());
                return socket;
            } catch (Exception e) {
                Log2.info("UPTradeSDK", "Tester Connect " + addr.ip + ":" + addr.port + " failed: " + e.getMessage());
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                SystemClock.sleep(100);
            }
        }
        return null;
    }

    public void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    private void notifySingle(final UPTradeAddress addr) {
        Handler postHandler = new Handler(Looper.getMainLooper());
        postHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAddressTested(addr);
                }
            }
        });
    }

    private boolean sendProbe(Socket socket, UPTradeAddress addr) {
        if (socket != null) {
            try {
                byte[] data = TradePacketCodec.buildRequest(context, addr.servantName, request);
                AppLog.log(context, "UPTradeSDK", "Tester Send pack url = " + request.params + "  param = " + request.token);
                socket.getOutputStream().write(data);
                socket.getOutputStream().flush();
                return true;
            } catch (Exception e) {
                Log2.info("UPTradeSDK", "Tester Send pack failed: " + e.getMessage());
            }
        }
        return false;
    }

    private BasePacket readPacket(InputStream is) throws IOException {
        // Frames start with a 4-byte big-endian length that counts the header itself; the loop
        // keeps reading until all four header bytes are in, since read may return fewer.
        int cl = 4, offset = 0;
        do {
            int len = is.read(buffer, offset, cl);
            if (len == -1) {
                throw new IOException("Tester Read data length failed");
            }
            offset += len;
            cl -= len;
        } while (cl > 0);
        // Example: header bytes 00 00 00 10 give a length of 16, so 12 more body bytes are read
        // after the header.
        int length = ((buffer[0] & 0xff) << 24) | ((buffer[1] & 0xff) << 16) | ((buffer[2] & 0xff) << 8) | (buffer[3] & 0xff);
        if (length > 0) {
            output.reset();
            // The header is copied into output as well, so parsePacket receives the whole frame,
            // header included.
            output.write(buffer, 0, 4);
            cl = length - 4;
            do {
                int len = is.read(buffer, 0, Math.min(cl, buffer.length));
                if (len == -1) {
                    throw new IOException("Tester Read data content failed");
                }
                cl -= len;
                output.write(buffer, 0, len);
            } while (cl > 0);
            return TradePacketCodec.parsePacket(output.toByteArray());
        } else {
            // A zero or negative length yields null, which receiveResponse treats as no reply.
            return null;
        }
    }

    private ATradeRsp receiveResponse(Socket socket) {
        try {
            BasePacket packet = readPacket(socket.getInputStream());
            if (packet != null) {
                Response rsp = TradePacketCodec.parseResponse(packet);
                if (rsp != null && rsp.isSuccess()) {
                    TradeClient.TradeResult tr = (TradeClient.TradeResult) rsp.data;
                    // A reply counts only when the response is successful, resultCode is 0 and a
                    // response body exists; anything else, including an exception, returns null.
                    if (tr != null && tr.resultCode == 0 && tr.response != null) {
                        AppLog.log(context, "UPTradeSDK", "Tester Receive pack data = " + new String(tr.response.data));
                        return tr.response;
                    }
                }
            }
        } catch (Exception e) {
            if (socket != null) {
                Log2.info("UPTradeSDK", "Tester Receive pack failed: " + e.getMessage());
            }
        }
        return null;
    }

    private void recordResult(UPTradeAddress addr, ATradeRsp rsp, long cost) {
        // A missing reply or missing reply data marks the address -1. delayMillis is written only
        // on success, so a failed address keeps whatever delay it already held.
        if (rsp == null || rsp.data == null) {
            addr.testResult = -1;
        } else {
            addr.delayMillis = (int) cost;
            addr.testResult = 1;
        }
        // Each address is reported to onAddressTested on the main thread as soon as it is
        // measured, before any scoring.
        notifySingle(addr);
    }

    private void scoreAddresses(List<UPTradeAddress> addresses) {
        // maxDelay becomes the largest delay among the addresses, at least 20 ms and capped at 500
        // ms; it scales each delay in the load score.
        int maxDelay = 20; // ms
        for (UPTradeAddress addr : addresses) {
            maxDelay = Math.max(maxDelay, addr.delayMillis);
        }
        maxDelay = Math.min(500, maxDelay);
        boolean noData = true;
        for (UPTradeAddress addr : addresses) {
            // Example: weight 1 gives baseScore (1+100)*100 = 10100. An address that failed, or
            // has maxConn 0, is scored at double that, 20200.
            int baseScore = (int) ((addr.weight + 100) * 100d);
            int score = baseScore * 2;
            if (addr.testResult == 1 && addr.maxConn != 0) {
                // Example: curConn 50, maxConn 100, delay 100 ms, maxDelay 200 and weight 1 give
                // (50/100*100 + 100/200*1)*100 = 5050. Because curConn is below maxConn, the base
                // score is dropped and the score is 5050; a full server adds baseScore on top.
                int loadScore = (int) ((addr.curConn / (double) addr.maxConn * 100d + Math.min(addr.delayMillis, 500) / (double) maxDelay * addr.weight) * 100d);
                // 连接数未满时不加基础分
                if (addr.curConn < addr.maxConn) {
                    baseScore = 0;
                }
                score = loadScore + baseScore;
                noData = false;
            }
            addr.score = score;
            AppLog.log(context, "UPTradeSDK", "Tester Server :" + addr.ip + ", port=" + addr.port + ", servantName=" + addr.servantName
                    + ", displayName=" + addr.displayName + ", count:" + addr.curConn + ", maxCount:" + addr.maxConn + ", delay:" + addr.delayMillis + "ms, score:" + score + ", testResult:" + addr.testResult);
            AddressStore.updateScore(context, addr, score);
        }
        // The update broadcast goes out only when at least one address produced a usable
        // measurement, and it carries autoSwitch.
        if (!noData) {
            AddressStore.sendUpdateBroadcast(context, autoSwitch);
        }
    }

    private void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    public interface TestListener {
        void onAddressesTested(List<UPTradeAddress> addresses);

        void onAddressTested(UPTradeAddress addr);
    }
}
