/*
 * Stand-in for the market app's servers on this machine (src/main/assets/*_config.xml):
 * 8080 the WUP proxy (TAF servants over HTTP), 8082 the trade HTTP API, 8083 the quote socket
 * (length-prefixed packets of the app's own taf.protocol structs) and 8085 the ad service.
 * 8084 (the trade socket) stays closed, so the trade SDK falls back to 8082 as written. Every
 * answer is computed from the request and the plain files in data/ beside this class.
 */
package marketserver;

import brokersite.Data;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MarketServer implements Closeable {

    private final List<Closeable> parts = new ArrayList<>();

    /** Starts the four servers on 127.0.0.1 with the data in stubs/marketserver/data (or the property marketserver.data). */
    public static MarketServer start() throws IOException {
        Data data = new Data(new File(System.getProperty("marketserver.data", "stubs/marketserver/data")));
        MarketServer server = new MarketServer();
        server.parts.add(WupProxy.start(8080, data));
        server.parts.add(TradeHttp.start(8082, data));
        server.parts.add(QuoteSocket.start(8083, data));
        server.parts.add(AdHttp.start(8085, data));
        return server;
    }

    @Override
    public void close() throws IOException {
        for (Closeable c : parts) {
            c.close();
        }
    }
}
