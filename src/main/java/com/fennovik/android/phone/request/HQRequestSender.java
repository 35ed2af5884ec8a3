/*
 * Two thin wrappers over HQReq that fill every paging and range argument with zero or false. Only
 * the stock code comes from the caller, plus the market id and K-line type for the K-line request.
 */
package com.fennovik.android.phone.request;

import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.common.net.receiver.INetReceiveListener;

/** Page 111's quote requests (HQReq): the minute chart with its quote, and the K-line. */
public class HQRequestSender {

	/** The stock's minute chart, quote, ticks and order book (HQFSZH), all of today. */
	public static void requestQuote(INetReceiveListener l, String stockCode, int marketKind) {
		HQReq.reqFs(l, stockCode, 0, (short) 0, 0, 0, false);
	}

	/** The stock's K-line bars of the given K-line type. */
	public static void requestQuoteDetail(INetReceiveListener l, short marketId, String stockCode, int marketKind,
			short kType) {
		HQReq.reqKLine(stockCode, marketId, kType, 0, 0, 0, 0, (short) 0, l, 0, false);
	}
}
