/*
 * Builds the pre-login trade query khxx/jy_khxx, fills its request fields with the client version,
 * broker code and terminal flag, sends it through TradeRequests, and returns the sent message.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.trade.TradeQueryProtocol;

/**
 * 交易登录前向交易服务器报到：客户端版本、券商代码、终端标志；应答带回营业部列表
 */
public class UserRequestHelper {

	public static NetMsg queryUserInfo(INetReceiveListener listener, String version, String brokerCode, String flag) {
		TradeQueryProtocol p = new TradeQueryProtocol("khxx", "jy_khxx");
		p.req_site = version;
		p.req_branch = brokerCode;
		p.req_queryFlag = flag;
		return TradeRequests.send(p, listener);
	}
}
