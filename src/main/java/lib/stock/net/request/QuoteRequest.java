/*
 * Fills a FenShiProtocol with the stock code and market, builds socket connection info from the
 * protocol's subFunUrl, and queues one message through the shared sender proxy, whose answer goes
 * to the given listener.
 */
package lib.stock.net.request;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.service.NetMsg;

import lib.stock.net.protocol.quote.FenShiProtocol;

/** Quote requests of the cards (quote server, type 202). */
public class QuoteRequest {

    /** The whole day's intraday data of one stock. */
    public static void requestFenShi(String code, int marketId, boolean isAutoRefresh, INetReceiveListener l) {
        FenShiProtocol p = new FenShiProtocol();
        p.req_sPszCode = code;
        // The market id is narrowed to short, so out-of-range values wrap; for example, 65538
        // becomes 2.
        p.req_wMarketID = (short) marketId;
        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(202, p.subFunUrl);
        NetMsgSenderProxy.getInstance().send(new NetMsg("hq_fszh", EMsgLevel.normal, p, ci, true, isAutoRefresh, l));
    }
}
