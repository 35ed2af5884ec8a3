/*
 * Reads the stock list's field list from the resource array hq_stocklist_protocol_bitmap on every
 * call and folds it into one long bitmap with ULongUtils.getWholeBitMap. UserStockReq.req is then
 * asked for only those fields, with the sort direction always 0 and the market list null.
 */
package com.fennovik.android.phone.request;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.util.ULongUtils;

/** Quotes of a list of stocks (HQZX, quote server 202), with the fields of the stock list. */
public class StockRequest {

	/** codes: comma-separated; sort: the field sorted by (0 none); from: the first row wanted. */
	public static void send(String codes, int count, byte sort, int from, INetReceiveListener l, String tag,
			boolean isAutoRefresh) {
		long bitmap = ULongUtils.getWholeBitMap(ResourceHelper.getIntArray(R.array.hq_stocklist_protocol_bitmap));
		UserStockReq.req(codes, count, sort, 0, from, null, bitmap, l, tag, isAutoRefresh);
	}
}
