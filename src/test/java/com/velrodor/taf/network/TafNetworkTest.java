package com.velrodor.taf.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.velrodor.taf.protocol.COMM.UploadFileProxy;
import com.velrodor.taf.protocol.COMM.UploadFileReq;
import com.velrodor.taf.TafConfig;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TafNetworkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void callIsPostedToItsAddressAndTheReplyDecoded() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final AtomicReference<WupPacket> received = new AtomicReference<>();
        server.createContext("/", exchange -> {
            WupPacket call = new WupPacket();
            call.decode(FileIo.readBytes(exchange.getRequestBody(), Long.MAX_VALUE));
            received.set(call);
            WupPacket reply = new WupPacket(call.getServantName(), call.getFuncName());
            reply.put("", 3);
            byte[] body = reply.encode();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        UploadFileReq req = new UploadFileReq();
        req.sBusId = "crash";
        // TafConfig keeps the configured addresses for the whole process, so the call is given its own
        Request<UploadFileProxy.UploadFileResult> request = new UploadFileProxy(context, "fileupload").uploadFile(req);
        request.setAddress("127.0.0.1:" + server.getAddress().getPort());
        Response<UploadFileProxy.UploadFileResult> response = request.execute();

        assertTrue(String.valueOf(response.error), response.isSuccess());
        assertEquals("fileupload", received.get().getServantName());
        assertEquals("uploadFile", received.get().getFuncName());
        assertEquals("crash", received.get().get("req", new UploadFileReq()).sBusId);
        assertEquals(3, response.data.iRet);
        assertNotNull(response.wupResponse);
        // without its own address the servant goes to the shipped config's type-1 address
        assertEquals("http://127.0.0.1:8080", TafConfig.selectAddress(context, 1, "fileupload"));
    }

    @Test
    public void nothingListeningGivesTheCallbackAnError() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        Request<UploadFileProxy.UploadFileResult> request = new UploadFileProxy(context, "fileupload").uploadFile(new UploadFileReq());
        request.setAddress("127.0.0.1:" + port);
        final AtomicReference<Response<UploadFileProxy.UploadFileResult>> result = new AtomicReference<>();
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
