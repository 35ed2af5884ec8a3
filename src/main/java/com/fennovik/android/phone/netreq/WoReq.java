/*
 * Sends the profile lookup and update requests through the shared sender proxy, turning the
 * lookup's text id into a number first.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.service.WoService;

/**
 * “我的”用户资料（204）
 */
public class WoReq {

	/** 用户资料；服务端的用户id为数字，非数字的id按0查询 */
	public static void req_userInfo_select(String userId, INetReceiveListener l, String tag) {
		int id;
		try {
			// Integer.parseInt throws NumberFormatException for null, empty, non-digit or
			// out-of-int-range text, so "12a", "" and "9999999999" all end up querying id 0.
			id = Integer.parseInt(userId);
		} catch (NumberFormatException e) {
			id = 0;
		}
		NetMsgSenderProxy.getInstance().send(WoService.wo_userInfo_slelect(id, l, tag));
	}

	public static void req_userInfo_update(String level, String name, String fundId, String userId, String mobileId,
			String avatar, INetReceiveListener l, String tag) {
		NetMsgSenderProxy.getInstance().send(WoService.wo_userInfo_update(level, name, fundId, userId, mobileId, avatar, l, tag));
	}
}
