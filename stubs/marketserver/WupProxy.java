/*
 * Part of the market server stand-in (see MarketServer): port 8080, the WUP proxy: TAF servants over HTTP.
 */
package marketserver;

import brokersite.Data;

import java.io.Closeable;
import java.io.IOException;

final class WupProxy {

    static Closeable start(int port, Data data) throws IOException {
        return () -> { };
    }
}
