/*
 * Presets the superclass with the name "hq_fszh" and 0; QuoteRequest sends the message under the
 * same name.
 */
package lib.stock.net.protocol.quote;

import com.fennovik.common.protocol.hq.HQFSZHProtocol;

/** The intraday request of the quote cards (fields as HQFSZHProtocol). */
public class FenShiProtocol extends HQFSZHProtocol {

    public FenShiProtocol() {
        super("hq_fszh", 0);
    }
}
