/*
 * Builds the browse-quote message but does not send it; the caller sends the returned NetMsg.
 */
package com.fennovik.common.protocol.hq.browse;

import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.hq.HQBrowseProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.task.TradeTask;

/** The quote request (HQZX, quotes server 202) of the recently browsed stocks, all of them at once. */
public class BrowseRequestFactory {

	public static NetMsg create(short marketId, String codes, byte sort, byte direct, String markets,
			INetReceiveListener l, ConnectMode mode, String tag, boolean needReceipt) {
		HQBrowseProtocol p = new HQBrowseProtocol(tag);
		p.req_pszCodes = codes;
		// An empty markets string falls back to the single marketId, so markets "" with marketId 1
		// sends "1"; markets must not be null.
		p.req_marketList = markets.length() > 0 ? markets : String.valueOf(marketId);
		p.req_bSort = sort;
		p.req_bDirect = direct;
		// Counts the comma-separated codes: "600000,000001" gives 2 and "" gives 0. The empty case
		// is handled separately because "".split(",") returns one empty element.
		p.req_wCount = (short) (codes.length() == 0 ? 0 : codes.split(",").length);
		p.req_bitmap = 0L;
		return new TradeTask(tag, mode, p, ConnInfo.newConnectionInfoSockePost(202, p.subFunUrl), needReceipt, l);
	}
}
