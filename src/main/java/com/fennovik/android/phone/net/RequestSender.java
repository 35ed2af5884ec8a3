/*
 * Hands the message unchanged to the shared common.net sender instance.
 */
package com.fennovik.android.phone.net;

import com.fennovik.common.net.ANetMsg;

/** 旧版页面的发请求入口（见common.net.sender.RequestSender） */
public class RequestSender {

	public static void send(ANetMsg msg) {
		com.fennovik.common.net.sender.RequestSender.getInstance().send(msg);
	}
}
