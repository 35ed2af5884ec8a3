/*
 * Builds quote-service messages without sending them; the caller sends the returned NetMsg.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.hq.HQBKProtocol;

/**
 * 行情服务（服务器类型202）
 */
public class HQServices {

	/**
	 * 板块排序列表；消息由调用方发送
	 */
	public static NetMsg hq_bk(short wType, short wMarketID, byte bSort, byte bDirect, short wFrom, short wCount,
			String pszBKCode, INetReceiveListener l, EMsgLevel level, String tag, int cmdVersion,
			boolean isNeedReceipt, boolean isAutoRefresh) {
		HQBKProtocol p = new HQBKProtocol(tag);
		p.req_wType = wType;
		p.req_wMarketID = wMarketID;
		p.req_bSort = bSort;
		p.req_bDirect = bDirect;
		p.req_wFrom = wFrom;
		p.req_wCount = wCount;
		p.req_pszBKCode = pszBKCode;
		// cmdServerVersion is set per call after construction, so two messages of the same
		// protocol can carry different command versions.
		p.cmdServerVersion = cmdVersion;
		// Uses server type 202 with the protocol's own subFunUrl; isAutoRefresh is only stored on
		// the message, where callers read it through NetMsg.isAutoRefresh.
		ConnInfo ci = ConnInfo.newConnectionInfoSockePost(202, p.subFunUrl);
		return new NetMsg(tag, level, p, ci, isNeedReceipt, isAutoRefresh, l);
	}
}
