/*
 * Two wrappers over HQReq.reqShiChang that always start at row 0. The first takes the row count
 * and never marks an auto refresh; the second fixes the count at five and passes isAutoRefresh
 * through.
 */
package com.fennovik.android.phone.request;

import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.common.net.receiver.INetReceiveListener;

/** The first rows of a market's quote list sorted by one field (综合排名). */
public class RankRequest {

	/** sort: the field ranked by; direct: 1 highest first, 0 lowest first; count: rows wanted. */
	public static void send(int market, int type, int sort, int direct, int count, INetReceiveListener l, String tag) {
		HQReq.reqShiChang(market, type, sort, direct, 0, count, l, tag, false);
	}

	/** The first five rows; isAutoRefresh marks a timed refresh. */
	public static void send(int market, int type, int sort, int direct, INetReceiveListener l, String tag, boolean isAutoRefresh) {
		HQReq.reqShiChang(market, type, sort, direct, 0, 5, l, tag, isAutoRefresh);
	}
}
