/*
 * Forwards a quote-list page request to HQReq.req, with isAutoRefresh set to false.
 */
package com.fennovik.android.phone.net;

import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.common.net.receiver.INetReceiveListener;

/** A page of a quote list (HQPX): market and stock type, sort field and direction, sector code. */
public class HQListRequester {

	/** version: the list protocol version the page asks for. */
	public static void request(int market, int type, int sort, int direct, int from, int count, String bkCode,
			INetReceiveListener l, String tag, int version) {
		HQReq.req(market, type, sort, direct, from, count, bkCode, l, tag, version, false);
	}
}
