/*
 * Builds one HQListProtocol for the watchlist codes and sends it straight to the quotes server
 * through NetMsgSenderProxy, not through TradeRequests, so no trade session is touched. Nothing is
 * returned, and the reply reaches l.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.hq.HQListProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The watchlist's quotes (HQZX, quotes server 202): the given codes, comma-separated, sorted by a field. */
public class HQRequest {

	public static void sendUserStockList(String codes, int count, int sort, int direct, INetReceiveListener l,
			String tag, boolean isAutoRefresh) {
		HQListProtocol p = new HQListProtocol(tag);
		p.req_pszCodes = codes;
		p.req_marketList = "";
		// The casts narrow the values: a count above 32767 wraps to a negative short (40000
		// becomes -25536), and sort and direct keep only their low 8 bits, so 300 becomes 44.
		p.req_wCount = (short) count;
		p.req_bSort = (byte) sort;
		p.req_bDirect = (byte) direct;
		// All 64 bits are set, so every field is requested.
		p.req_bitmap = -1L;
		ConnInfo ci = ConnInfo.newConnectionInfoSockePost(202, p.subFunUrl);
		NetMsgSenderProxy.getInstance().send(new NetMsg(tag, EMsgLevel.normal, p, ci, true, isAutoRefresh, l));
	}
}
