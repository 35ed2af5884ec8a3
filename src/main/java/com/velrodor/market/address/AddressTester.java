/*
 * Measures how fast and how loaded each market server is by opening a TCP connection to every
 * address in UPMarketDataCache list type 0 and asking it for server info. startTest creates a
 * fresh HandlerThread and posts one message. handleMessage then runs every test in order on that
 * thread: connect, send the encoded request, read one length-prefixed reply, and record the
 * connection counts and elapsed time. Each result is posted to the listener on the main thread,
 * then all addresses are scored and the scores stored back through
 * UPMarketDataCache.updateSortIndex. The testing flag rejects overlapping runs, and the thread and
 * buffers last only for one run.
 */
package com.velrodor.market.address;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.convert.Lz4Util;
import com.velrodor.sdk.market.internal.LoginRequestFactory;
import com.velrodor.sdk.market.internal.MarketRequest;
import com.velrodor.sdk.market.internal.UPMarketDataCache;
import com.velrodor.sdk.market.internal.codedb.MarketConfigStore;
import com.velrodor.sdk.market.internal.convert.PacketCodec;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory;
import com.velrodor.taf.protocol.HQSys.HServerInfoReq;
import com.velrodor.taf.protocol.HQSys.HServerInfoRsp;
import com.velrodor.taf.wup.BasePacket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.SocketFactory;

/**
 * UPMarket服务器地址测速（tcp）
 *
 */
public class AddressTester implements Handler.Callback {
    /**
     * 服务器测速监听器
     *
     */
    public interface AddressTesterListener {
        /**
         * 服务器地址测速回调
         *
         * @param address
         *          服务器地址
         */
        void onAddressTested(ServerAddress address);

        /**
         * 服务器地址测速结果回调
         *
         * @param addresses
         *          服务地址列表
         */
        void onAllAddressesTested(List<ServerAddress> addresses);
    }

    private final Context context;
    /**
     * Holds the 4-byte length header and then body chunks; it is only used on the worker thread
     * during a run.
     */
    private byte[] buffer = new byte[4096];
    private ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream(buffer.length);
    private HandlerThread workThread;
    private Handler workHandler;
    private final AtomicBoolean testing = new AtomicBoolean(false);
    private final MarketRequest requestPacket;
    private final AddressTesterListener listener;
    /**
     * Weight of the delay term in computeScores, from config "delay_weight", default 20.
     */
    private final int delayWeight;
    /**
     * Passed as the "reconnect" flag of the update broadcast after scoring.
     */
    private boolean enabled = true;

    /**
     * 服务器地址测试类构造函数
     *
     * @param context
     *          Context
     * @param listener
     *          测速结果回调
     */
    public AddressTester(Context context, AddressTesterListener listener) {
        this.context = context;
        requestPacket = buildRequest(context);
        this.listener = listener;
        delayWeight = loadDelayWeight();
    }


    private void notifyResultsOnMain(final List<ServerAddress> results) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAllAddressesTested(results);
                }
            }
        });
    }

    private void startWorkThread() {
        // Buffers are recreated because stopWorkThread nulls them at the end of each run.
        buffer = new byte[4096];
        outputBuffer = new ByteArrayOutputStream(buffer.length);
        workThread = new HandlerThread("UPMarketAddressTester_WorkThread");
        workThread.start();

        Looper looper = workThread.getLooper();
        workHandler = new Handler(looper, this);
    }

    private void stopWorkThread() {
        buffer = null;
        outputBuffer = null;
        workThread.quit();
    }

    private void runTests() {
        List<ServerAddress> addresses = UPMarketDataCache.getStockListByType(context, 0);
        Socket socket;
        HServerInfoRsp response;
        long begin;
        for (ServerAddress address : addresses) {
            // The elapsed time includes connect retries and timeouts, so an address that is slow
            // to accept scores as slow.
            begin = System.currentTimeMillis();
            socket = connect(address);
            // A failed connect gives a null socket, which makes sendTestPacket return false and
            // the address be recorded as failed.
            if (sendTestPacket(socket, address)) {
                response = receiveResponse(socket);
            } else {
                response = null;
            }
            updateStats(address, response, System.currentTimeMillis() - begin);
            closeSocket(socket);
        }
        computeScores(addresses);

        // The thread is quit and the flag cleared before results are posted, so a listener can
        // start a new test from onAllAddressesTested.
        stopWorkThread();
        testing.set(false);
        notifyResultsOnMain(addresses);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any message runs a full pass over all addresses.
        runTests();
        return true;
    }

    private Socket connect(ServerAddress address) {
        final int CONNECT_MAX_RETRIES = 2;
        final int CONNECT_TIMEOUT = 5 * 1000;
        final int CONNECT_RETRY_SLEEP = 100;

        Socket socket = null;
        int retries = 0;
        // Two attempts in total, as retries goes 0 then 1; a 100 ms sleep follows every failed
        // attempt, including the last.
        while (retries++ < CONNECT_MAX_RETRIES) {
            if (address == null) {
                return null;
            }
            try {
                socket = SocketFactory.getDefault().createSocket();
                socket.setTcpNoDelay(true);
                socket.connect(new InetSocketAddress(address.ip, address.port), CONNECT_TIMEOUT);
                // The 5 s limit also becomes the read timeout, so a server that never replies
                // fails in receiveResponse instead of blocking the run.
                socket.setSoTimeout(CONNECT_TIMEOUT);
                return socket;
            } catch (Exception e) {
                SdkLog.warn(context, "AddressTester", "Connect " + address.ip + ":" + address.port + " failed: " + e.getMessage());
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception eClose2) {
                        eClose2.printStackTrace();
                    }
                }
                SystemClock.sleep(CONNECT_RETRY_SLEEP);
            }
        }
        return null;
    }

    /**
     * 开始测速
     *
     * @return
     *          是否开始测速
     */
    public boolean startTest() {
        if (testing.get()) {
            SdkLog.warn(context, "AddressTester", "Testing, return.");
            return false;
        } else {
            testing.set(true);
            startWorkThread();
            // The handler is new at this point, so this only makes sure exactly one run message is
            // queued.
            workHandler.removeMessages(1);
            workHandler.sendEmptyMessage(1);
            return true;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void notifyResult(final ServerAddress address) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAddressTested(address);
                }
            }
        });
    }

    private boolean sendTestPacket(Socket socket, ServerAddress address) {
        if (socket != null) {
            try {
                // The same request is reused for every address; only the serial number of the
                // address changes the encoding.
                byte[] data = PacketCodec.encodePacket(address.serialNumber, requestPacket);
                socket.getOutputStream().write(data);
                socket.getOutputStream().flush();
                return true;
            } catch (Exception e) {
                SdkLog.warn(context, "AddressTester", "Send pack failed: " + e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    private HServerInfoRsp receiveResponse(Socket socket) {
        try {
            BasePacket packet = readPacket(socket.getInputStream());
            if (packet == null) {
                return null;
            }
            // packet type 103: compressed payload
            if (packet.cPacketType == 103) {
                packet.sBuffer = Lz4Util.decompress(packet.sBuffer);
            }
            Response response = PacketCodec.parseResponse(packet, requestPacket.reqType);
            if (response != null && response.isSuccess()) {
                HQSysRequestFactory.ServerInfoResult result = (HQSysRequestFactory.ServerInfoResult) response.data;
                if (result.retCode == 0 && result.response != null) {
                    return result.response;
                }
            }
        } catch (Exception e) {
            if (socket != null) {
                SdkLog.warn(context, "AddressTester", "Receive pack failed: " + e.getMessage());
            }
        }
        return null;
    }

    private BasePacket readPacket(InputStream input) throws IOException {
        int byteRead = 0;
        int byteLeft = 4;
        do {
            int n = input.read(buffer, byteRead, byteLeft);
            if (n == -1) {
                throw new IOException("Read data length failed");
            }
            byteRead += n;
            byteLeft -= n;
        } while (byteLeft > 0);
        // Big-endian length of the whole packet, including these 4 bytes: bytes 00 00 00 2A give
        // 42, so 38 more bytes are read.
        int packageLen = ((buffer[0] & 0xFF) << 24) | ((buffer[1] & 0xFF) << 16) | ((buffer[2] & 0xFF) << 8) | ((buffer[3] & 0xFF));
        if (packageLen > 0) {
            outputBuffer.reset();
            outputBuffer.write(buffer, 0, 4);
            byteLeft = packageLen - 4;
            do {
                // Reads at most one buffer per call; each chunk is appended after the header so
                // decodePacket gets the full packet.
                int n = input.read(buffer, 0, Math.min(byteLeft, buffer.length));
                if (n == -1) {
                    throw new IOException("Read data content failed");
                }
                byteLeft -= n;
                outputBuffer.write(buffer, 0, n);
            } while (byteLeft > 0);
            return PacketCodec.decodePacket(outputBuffer.toByteArray());
        }
        // A zero or negative length gives no packet, and the address is recorded as failed.
        return null;
    }

    private int loadDelayWeight() {
        final int defaultWeight = 20;
        String strDelayWeight = MarketConfigStore.getInstance(context).getConfig("delay_weight");
        if (!TextUtils.isEmpty(strDelayWeight)) {
            try {
                // A non-numeric value falls back to the default 20.
                return Integer.parseInt(strDelayWeight);
            } catch (Exception e) {
                //ignore
            }
        }
        return defaultWeight;
    }

    private void updateStats(ServerAddress stock, HServerInfoRsp response, long startTime) {
        // A zero max connection count counts as failure, which also keeps the sessionId/timeout
        // ratio in computeScores defined.
        if (response != null && response.iMaxConnNum != 0) {
            stock.timeout = response.iMaxConnNum;
            stock.sessionId = response.iConnNum;
            // The "startTime" argument is really the elapsed milliseconds of this test.
            stock.interval = (int) startTime;
            stock.flags = 1;
        } else {
            stock.flags = -1;
        }
        notifyResult(stock);
    }

    private void computeScores(List<ServerAddress> addressList) {
        // maxDelay is the largest recorded interval, at least 20 and at most 200, and it scales
        // the delay term to at most delayWeight.
        int maxDelay = 20;
        for (ServerAddress address : addressList) {
            maxDelay = Math.max(maxDelay, address.interval);
        }
        int maxDelayWeight = 200;
        maxDelay = Math.min(maxDelayWeight, maxDelay);
        int maxWeight = 100;
        // With the default weight 20, baseScore is (20 + 100) * 100 = 12000, and a failed address
        // scores 24000.
        int baseScore = (delayWeight + maxWeight) * maxWeight;
        boolean allFailed = true;
        for (ServerAddress address : addressList) {
            int score = baseScore * 2;
            if (address.flags == 1 && address.timeout != 0) {
                allFailed = false;
                // Example with weight 20: 50 of 100 connections, 80 ms delay, maxDelay 160 gives
                // (50 + 80/160*20) * 100 = 6000. A reachable server that is not full stays below
                // baseScore.
                score = (int) (((double) address.sessionId / address.timeout * 100.0 + Math.min(address.interval, maxDelayWeight) * 1.0 / maxDelay * delayWeight) * maxWeight);
                if (address.sessionId >= address.timeout) {
                    // A full server gets baseScore added, so it scores above every reachable
                    // server that is not full.
                    score += baseScore;
                }
            }
            // The score is kept in sendCount as well as passed to updateSortIndex.
            address.sendCount = score;
            SdkLog.info(context, "AddressTester", address.ip + ":" + address.port + "@" + address.serialNumber + "," + address.domainName
                    + ",l2=" + address.level2Type + ",c:" + address.sessionId + ",mc:" + address.timeout + ",d:" + address.interval + "ms,s:" + score + ",r:" + address.flags);
            UPMarketDataCache.updateSortIndex(context, address, score);
        }
        // Listeners are told only when at least one address answered, so an all-failed run leaves
        // their current address in place.
        if (!allFailed) {
            AddressCache.sendAddressUpdate(context, enabled);
        }
    }

    private void closeSocket(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
                //ignore
            }
        }
    }

    private MarketRequest buildRequest(Context context) {
        HServerInfoReq request = new HServerInfoReq();
        request.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // Built once in the constructor; its reqType is later used to parse every reply.
        return new MarketRequest(39, LoginRequestFactory.getDefaultHqService(context).createServerInfo(request), request, null, null);
    }
}
