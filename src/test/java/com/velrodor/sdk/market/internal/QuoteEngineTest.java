package com.velrodor.sdk.market.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.convert.PacketCodec;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.HStockHqReq;
import com.velrodor.taf.wup.BasePacket;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import marketserver.MarketServer;

/**
 * The quote engine against the server on the address of up_market_sdk_config.xml: the market server
 * stand-in, and a server that drops the connection after reading the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuoteEngineTest {
    private ServerSocket server;
    private final AtomicReference<HStockHqReq> received = new AtomicReference<>();
    private final List<Socket> accepted = new CopyOnWriteArrayList<>();

    @After
    public void closeServer() throws Exception {
        if (server != null) {
            server.close();
        }
        for (Socket s : accepted) {
            s.close();
        }
    }

    @Test
    public void quoteOfOneStockComesBackAsMarketData() throws Exception {
        try (MarketServer market = MarketServer.start()) {
            ResponseBundle rsp = request(new StockSubscription(1, "600000"));

            assertTrue(rsp.isSuccessful());
            MarketData data = rsp.getHeaders().get(0);
            assertEquals(1, data.marketId);
            assertEquals("600000", data.symbol2);
            assertEquals("浦发银行", data.name);
            // the last minute bar of stubs/marketserver/data against the previous close 8.12
            assertEquals(8.97, data.nowPrice, 1e-9);
            assertEquals((8.97 - 8.12) / 8.12, data.changeRatio, 1e-9);
        }
    }

    @Test
    public void lostConnectionReachesTheErrorCallback() throws Exception {
        startServer();
        ResponseBundle rsp = request(new StockSubscription(0, "000001"));

        assertNotNull(received.get());
        assertFalse(rsp.isSuccessful());
    }

    private ResponseBundle request(StockSubscription param) throws Exception {
        final AtomicReference<ResponseBundle> result = new AtomicReference<>();
        MarketApi.requestHq(RuntimeEnvironment.getApplication(), param, result::set);
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer", result.get());
        return result.get();
    }

    /** Drops the connection after reading the stockHq request. */
    private void startServer() throws Exception {
        ServerAddress address = MarketConfig.getDefaultAddresses(RuntimeEnvironment.getApplication(), 0).get(0);
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(address.ip), address.port));
        new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    accepted.add(s);
                    new Thread(() -> serve(s)).start();
                }
            } catch (Exception ignored) {
                // closed by the test
            }
        }).start();
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] frame = new byte[in.readInt()];
                ByteBuffer.wrap(frame).putInt(frame.length);
                in.readFully(frame, 4, frame.length - 4);
                BasePacket req = PacketCodec.decodePacket(frame);
                if (!"stockHq".equals(req.sFuncName)) {
                    // the address tester and the base-info lookup get an empty answer
                    out.write(reply(req, new HStockBaseInfoRsp()));
                    continue;
                }
                received.set((HStockHqReq) new JceInputStream(req.sBuffer).readStruct(new HStockHqReq(), 1, true, true));
                return;
            }
        } catch (Exception ignored) {
            // the client went away or the test closed the server
        }
    }

    private static byte[] reply(BasePacket req, JceStruct body) {
        JceBuffer buf = new JceBuffer();
        buf.write(0, 0);
        buf.write(body, 2);
        BasePacket rsp = new BasePacket();
        rsp.iVersion = 1;
        rsp.iRequestId = req.iRequestId;
        rsp.sFuncName = req.sFuncName;
        rsp.sBuffer = buf.toByteArray();
        JceBuffer packet = new JceBuffer();
        rsp.writeTo(packet);
        byte[] data = packet.toByteArray();
        return ByteBuffer.allocate(4 + data.length).putInt(4 + data.length).put(data).array();
    }
}
