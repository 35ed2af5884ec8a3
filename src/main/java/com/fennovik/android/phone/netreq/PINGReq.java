/*
 * Sends one speed test to the given server through the shared sender proxy, passing the caller's
 * tag and listener so each server's reply can be matched to its own test.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.protocol.service.PINGServices;

/**
 * 站点测速：GET 站点地址/api/system/sitestatus/android/
 */
public class PINGReq {

	public static void reqPing(INetReceiveListener l, ServerInfo si, String tag) {
		NetMsgSenderProxy.getInstance().send(PINGServices.mf_test(tag, si, "android", l, EMsgLevel.normal, true, false));
	}
}
