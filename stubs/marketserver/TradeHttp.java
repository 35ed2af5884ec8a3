/*
 * Part of the market server stand-in (see MarketServer): port 8082, the trade HTTP API (/api/trade/...) and the H5 trade page.
 */
package marketserver;

import brokersite.Data;

import java.io.Closeable;
import java.io.IOException;

final class TradeHttp {

    static Closeable start(int port, Data data) throws IOException {
        return () -> { };
    }
}
