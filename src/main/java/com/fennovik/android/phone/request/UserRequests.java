/*
 * Another name for UserRequestHelper.queryUserInfo, with the same listener and reply.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 融资融券登录前的报到（同UserRequestHelper）
 */
public class UserRequests {

	public static NetMsg requestUserInfo(INetReceiveListener listener, String channel, String userCode, String flag) {
		// channel goes out as req_site, userCode as req_branch and flag as req_queryFlag.
		return UserRequestHelper.queryUserInfo(listener, channel, userCode, flag);
	}
}
