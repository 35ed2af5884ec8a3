/*
 * Starts the local broker sites and maps server types 201 to 207 onto consecutive local ports. It
 * also lets a test drain the app's static request threads before its sites stop. start() is called
 * in setUp. stopRequests() is called at the end of a test, before BrokerSites.close, and may also
 * be called mid-test to wait for answers already sent.
 */
package launch;

import brokersite.BrokerSites;

import com.fennovik.common.android.base.BaseNetMsgSender;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Starts the broker site stand-in for a test and points each server type at its site, whatever an earlier test in the JVM pointed it at. */
public final class BrokerSiteStart {

    private BrokerSiteStart() {
    }

    public static BrokerSites start() throws IOException {
        BrokerSites sites = BrokerSites.start();
        for (int type = 201; type <= 207; type++) {
            // Type 201 maps to BASE_PORT and 207 to BASE_PORT + 6.
            String url = "http://127.0.0.1:" + (BrokerSites.BASE_PORT + type - 201);
            ServerInfoMgr.getInstance().setIP(type, new ServerInfo(url, type, url, url, true, 0));
        }
        return sites;
    }

    /**
     * Stops the app's request threads as leaving the app does (NetMsgSenderProxy.shutdown; the next request starts new
     * ones) and waits until the requests sent are answered. Call it where a test ends, before its sites stop: the threads
     * are static, and an answer that came after the test's end ran on the main looper of the next test, or before its
     * application was made (a NullPointerException in the toast of a connection error).
     */
    public static void stopRequests() throws Exception {
        // Both fields are private, so reflection reads the current proxy and its sender.
        Field instance = NetMsgSenderProxy.class.getDeclaredField("instance");
        Field sender = NetMsgSenderProxy.class.getDeclaredField("sender");
        instance.setAccessible(true);
        sender.setAccessible(true);
        NetMsgSenderProxy proxy;
        // Loops on the static instance, so a proxy created again while waiting (by a new request)
        // is drained too.
        while ((proxy = (NetMsgSenderProxy) instance.get(null)) != null) {
            // The pool is taken before shutdown, so there is still a handle to wait on afterwards.
            ExecutorService pool = ((BaseNetMsgSender) sender.get(proxy)).pool;
            NetMsgSenderProxy.shutdown();
            // Waits up to a minute per pool; whether the pool actually terminated is not checked.
            pool.awaitTermination(1, TimeUnit.MINUTES);
        }
    }
}
