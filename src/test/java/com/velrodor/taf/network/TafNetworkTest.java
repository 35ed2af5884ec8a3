package com.velrodor.taf.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;
import com.velrodor.taf.protocol.Base.LoginClient;
import com.velrodor.taf.protocol.Base.LoginReq;
import com.velrodor.taf.protocol.Base.LoginRsp;
import com.velrodor.taf.util.FileIo;
import com.velrodor.taf.wup.WupPacket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TafNetworkTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void callIsPostedToTheConfiguredAddressAndTheReplyDecoded() throws Exception {
        // velrodor_taf_config.xml serves every servant from its type-1 address, 127.0.0.1:8080
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        } catch (IOException e) {
            Assume.assumeNoException(e);
        }
        final AtomicReference<WupPacket> received = new AtomicReference<>();
        server.createContext("/", exchange -> {
            WupPacket call = new WupPacket();
            call.decode(FileIo.readBytes(exchange.getRequestBody(), Long.MAX_VALUE));
            received.set(call);
            LoginRsp rsp = new LoginRsp();
            rsp.vGUID = new byte[]{7, 8};
            WupPacket reply = new WupPacket(call.getServantName(), call.getFuncName());
            reply.put("", 0);
            reply.put("o", rsp);
            byte[] body = reply.encode();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        LoginReq req = new LoginReq();
        req.sReason = "active";
        Response<LoginClient.LoginResult> response = new LoginClient(context, "login").login(req).execute();

        assertTrue(String.valueOf(response.error), response.isSuccess());
        assertEquals("login", received.get().getServantName());
        assertEquals("login", received.get().getFuncName());
        assertEquals("active", received.get().get("i", new LoginReq()).sReason);
        assertEquals(0, response.data.code);
        assertArrayEquals(new byte[]{7, 8}, response.data.rsp.vGUID);
        assertNotNull(response.wupResponse);
    }

    @Test
    public void nothingListeningGivesTheCallbackAnError() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        Request<LoginClient.LoginResult> request = new LoginClient(context, "login").login(new LoginReq());
        request.setAddress("127.0.0.1:" + port);
        final AtomicReference<Response<LoginClient.LoginResult>> result = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        request.execute((r, response) -> {
            result.set(response);
            done.countDown();
        });

        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertFalse(result.get().isSuccess());
        assertTrue(result.get().error instanceof IOException);
    }
}
