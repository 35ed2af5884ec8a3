/*
 * Part of the market server stand-in (see MarketServer): port 8083, the quote socket: length-prefixed packets of taf.protocol structs.
 */
package marketserver;

import brokersite.Data;

import java.io.Closeable;
import java.io.IOException;

final class QuoteSocket {

    static Closeable start(int port, Data data) throws IOException {
        return () -> { };
    }
}
