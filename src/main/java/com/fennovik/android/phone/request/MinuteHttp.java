/*
 * Shared sender for quote requests: it fills the stock code and kind into a QuoteData, posts it to
 * the quotes server and returns the NetMsg. QuoteRequest reuses send with a TradeQuote, so both
 * requests travel the same way.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.data.QuoteData;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 买卖页的行情和分时：发往行情服务器（202）
 */
public class MinuteHttp {

	public static final int QUOTE_SERVER = 202;

	public static NetMsg request(INetReceiveListener listener, String stockCode, int kind) {
		return send(new QuoteData("jy_hq"), listener, stockCode, kind);
	}

	static NetMsg send(QuoteData p, INetReceiveListener listener, String stockCode, int kind) {
		p.req_stockCode = stockCode;
		p.req_kind = kind;
		// The protocol's own name is used as the message tag, rather than a tag supplied by the
		// caller.
		NetMsg msg = new NetMsg(p.protocolName, EMsgLevel.normal, p,
				ConnInfo.newConnectionInfoSockePost(QUOTE_SERVER, p.subFunUrl), false, listener);
		NetMsgSenderProxy.getInstance().send(msg);
		return msg;
	}
}
