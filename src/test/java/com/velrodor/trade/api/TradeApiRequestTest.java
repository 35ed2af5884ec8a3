package com.velrodor.trade.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velrodor.sdk.trade.data.UPTradeWtcdRsp;
import com.velrodor.sdk.trade.internal.address.AddressStore;
import com.velrodor.sdk.trade.internal.address.UPTradeAddress;
import com.velrodor.taf.util.FileIo;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TradeApiRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        TradeApi.saveAddress(context, null);
    }

    @Test
    public void cancelOrderIsPostedToTheConfiguredAddressAndAServerErrorReachesTheCallback() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final AtomicReference<String> path = new AtomicReference<>();
        final AtomicReference<String> body = new AtomicReference<>();
        server.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            body.set(new String(FileIo.readBytes(exchange.getRequestBody(), Long.MAX_VALUE), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // the specified short address goes before up_trade_sdk_config.xml's
        UPTradeAddress local = new UPTradeAddress();
        local.type = UPTradeAddress.ADDRESS_TYPE_SHORT;
        local.url = "http://127.0.0.1:" + server.getAddress().getPort();
        TradeApi.saveAddress(context, local);
        AddressStore.setForceHttp(context, true);

        final AtomicReference<TradeResult<UPTradeWtcdRsp>> result = new AtomicReference<>();
        TradeApi.cancelOrder(context, "ptjy", "1", "A123456", "88", new TradeCallback<UPTradeWtcdRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeWtcdRsp> data) {
                result.set(data);
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull("callback not called", result.get());
        assertFalse(result.get().isSuccess());
        assertEquals(-3, result.get().getCode());
        assertEquals("/api/trade/ptjy/ptyw/wtcd", path.get());
        JSONObject sent = new JSONObject(body.get());
        assertEquals("A123456", sent.getString("gddm"));
        assertEquals("88", sent.getString("wtxh"));
    }
}
