/*
 * Sends a TradeQuote for one stock through MinuteHttp.send to the quotes server; stockKey becomes
 * the request's kind field.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.data.TradeQuote;
import com.fennovik.common.protocol.service.NetMsg;

/** 买卖页的行情和分时（见MinuteHttp） */
public class QuoteRequest {

	public static NetMsg requestQuote(INetReceiveListener listener, String stockCode, int stockKey) {
		return MinuteHttp.send(new TradeQuote("jy_hq"), listener, stockCode, stockKey);
	}
}
