package launch;

import brokersite.BrokerSites;

import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;

import java.io.IOException;

/** Starts the broker site stand-in for a test and points each server type at its site, whatever an earlier test in the JVM pointed it at. */
public final class BrokerSiteStart {

    private BrokerSiteStart() {
    }

    public static BrokerSites start() throws IOException {
        BrokerSites sites = BrokerSites.start();
        for (int type = 201; type <= 207; type++) {
            String url = "http://127.0.0.1:" + (BrokerSites.BASE_PORT + type - 201);
            ServerInfoMgr.getInstance().setIP(type, new ServerInfo(url, type, url, url, true, 0));
        }
        return sites;
    }
}
