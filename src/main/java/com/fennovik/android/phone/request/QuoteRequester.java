/*
 * Forwards to UserStockReq.req with start row 0, an empty market list and a bitmap of -1L, whose
 * 64 set bits ask for every field.
 */
package com.fennovik.android.phone.request;

import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.common.net.receiver.INetReceiveListener;

/** The quotes (HQZX) of the given codes, comma-separated, all fields. */
public class QuoteRequester {

	public static void requestQuote(String codes, int count, byte sort, int direct, INetReceiveListener l, String tag,
			boolean isAutoRefresh) {
		UserStockReq.req(codes, count, sort, direct, 0, "", -1L, l, tag, isAutoRefresh);
	}
}
