/*
 * Robolectric tests of the TAF network layer. The first test checks the address TafConfig selects
 * for a login servant, then constructs a LoginService against a local MarketServer. It polls until
 * CacheStore holds a 16-byte guid that is not all zeros. The second sends an UploadFileProxy
 * request to a port nothing listens on. It expects the callback to get an unsuccessful response
 * whose error is an IOException.
 */
package com.velrodor.taf.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.velrodor.taf.CacheStore;
import com.velrodor.taf.login.LoginService;
import com.velrodor.taf.protocol.COMM.UploadFileProxy;
import com.velrodor.taf.protocol.COMM.UploadFileReq;
import com.velrodor.taf.TafConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TafNetworkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startLoginGetsAGuidFromTheConfiguredAddress() throws Exception {
        // without its own address the servant goes to the shipped config's type-1 address
        assertEquals("http://127.0.0.1:8080", TafConfig.selectAddress(context, 1, "login"));
        CacheStore store = new CacheStore(context);
        try (MarketServer server = MarketServer.start()) {
            new LoginService(context);
            // The loop stops once the stored guid is present and differs from sixteen zero bytes,
            // or after 1000 passes.
            for (int i = 0; i < 1000 && (store.getGuid() == null || Arrays.equals(new byte[16], store.getGuid())); i++) {
                // the login thread's delayed messages run on the test clock
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The real-time sleep gives the login network thread time to answer between looper
                // advances.
                Thread.sleep(10);
            }
        }
        // These checks run after the server is closed, so the guid must have been persisted in the
        // store.
        assertEquals(16, store.getGuid().length);
        assertFalse(Arrays.equals(new byte[16], store.getGuid()));
    }

    @Test
    public void nothingListeningGivesTheCallbackAnError() throws Exception {
        int port;
        // Binding to port 0 lets the system pick a free port. Closing the socket at the end of the
        // try leaves that port with no listener.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        Request<UploadFileProxy.UploadFileResult> request = new UploadFileProxy(context, "fileupload").uploadFile(new UploadFileReq());
        // Overriding the address sends the request to the closed port instead of the configured
        // servant address.
        request.setAddress("127.0.0.1:" + port);
        final AtomicReference<Response<UploadFileProxy.UploadFileResult>> result = new AtomicReference<>();
        // The latch lets the test thread block until the callback, which may arrive on another
        // thread, has run.
        final CountDownLatch done = new CountDownLatch(1);
        request.execute((r, response) -> {
            result.set(response);
            done.countDown();
        });

        // The await is capped at 20 seconds, so a callback that never comes fails the test instead
        // of hanging it.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertFalse(result.get().isSuccess());
        assertTrue(result.get().error instanceof IOException);
    }
}
