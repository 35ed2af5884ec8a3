/*
 * Builds watchlist requests: quote lookups fill an HQZXProtocol, and each cloud sync call fills
 * its own protocol object and goes through the private send helper. In both cases a socket-post
 * ConnInfo is made from a service number and the protocol's sub-URL, wrapped in a NetMsg with the
 * tag and listener, and sent through the shared sender proxy.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBAddProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBBindProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBDelProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBSelectBindProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBUploadProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 自选股：行情（HQZX，202）与云同步（204）
 */
public class UserStockReq {

	/**
	 * 多只股票的行情；codes、markets为逗号分隔且一一对应，bitmap为需要的字段
	 */
	public static void req(String codes, int count, byte sort, int direct, int from, String markets, long bitmap,
			INetReceiveListener l) {
		// Defaults to the tag "hq_zx" and no auto-refresh, so callers that need their own tag or a
		// refreshing request must use the longer overload.
		req(codes, count, sort, direct, from, markets, bitmap, l, "hq_zx", false);
	}

	public static void req(String codes, int count, byte sort, int direct, int from, String markets, long bitmap,
			INetReceiveListener l, String tag, boolean isAutoRefresh) {
		HQZXProtocol p = new HQZXProtocol(tag, 0);
		p.req_pszCodes = codes;
		p.req_marketList = markets;
		// The narrowing casts keep only the low bits: a count of 40000 becomes -25536 as a short,
		// and a direct of 300 becomes 44 as a byte.
		p.req_wCount = (short) count;
		p.req_bSort = sort;
		p.req_bDirect = (byte) direct;
		p.req_wFrom = (short) from;
		p.req_bitmap = bitmap;
		ConnInfo ci = ConnInfo.newConnectionInfoSockePost(202, p.subFunUrl);
		// The fifth NetMsg argument is always true here, whereas the sync calls take it from
		// isNeedReceipt.
		NetMsgSenderProxy.getInstance().send(new NetMsg(tag, EMsgLevel.normal, p, ci, true, isAutoRefresh, l));
	}

	/** 添加自选股，favors为“市场:代码” */
	public static void reqZXGTBAdd(String favors, String group, INetReceiveListener l, String tag,
			boolean isNeedReceipt) {
		HQZXGTBAddProtocol p = new HQZXGTBAddProtocol(tag);
		p.req_favors = favors;
		p.req_group = group;
		send(p, l, tag, isNeedReceipt);
	}

	public static void reqZXGTBDel(String favors, String group, INetReceiveListener l, String tag,
			boolean isNeedReceipt) {
		HQZXGTBDelProtocol p = new HQZXGTBDelProtocol(tag);
		p.req_favors = favors;
		p.req_group = group;
		send(p, l, tag, isNeedReceipt);
	}

	/** 以本地自选股覆盖云端 */
	public static void reqZXGTBUpload(String favors, String group, INetReceiveListener l, String tag,
			boolean isNeedReceipt) {
		HQZXGTBUploadProtocol p = new HQZXGTBUploadProtocol(tag);
		p.req_favors = favors;
		p.req_group = group;
		send(p, l, tag, isNeedReceipt);
	}

	/** 设备绑定资金账号 */
	public static void reqZXGTBBind(String deviceId, String bacc, INetReceiveListener l, String tag,
			boolean isNeedReceipt) {
		HQZXGTBBindProtocol p = new HQZXGTBBindProtocol(tag);
		p.req_deviceId = deviceId;
		p.req_bacc = bacc;
		send(p, l, tag, isNeedReceipt);
	}

	public static void reqZXGTBSelectBind(String deviceId, INetReceiveListener l, String tag, boolean isNeedReceipt) {
		HQZXGTBSelectBindProtocol p = new HQZXGTBSelectBindProtocol(tag);
		p.req_deviceId = deviceId;
		send(p, l, tag, isNeedReceipt);
	}

	private static void send(AProtocol p, INetReceiveListener l, String tag, boolean isNeedReceipt) {
		// Every sync request shares this path, so changing the service number or message level
		// here affects add, delete, upload, bind and bind lookup alike.
		ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl);
		NetMsgSenderProxy.getInstance().send(new NetMsg(tag, EMsgLevel.normal, p, ci, isNeedReceipt, l));
	}
}
