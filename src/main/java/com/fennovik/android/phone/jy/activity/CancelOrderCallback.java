/*
 * After a cancel reply, shows the server's message or a default notice, then queries the
 * cancelable orders again to refresh the list.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 撤单应答：提示结果并重新查询可撤委托 */
class CancelOrderCallback extends JYReply {
	final JYWTCDActivity screen;

	CancelOrderCallback(Activity activity, JYWTCDActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		// An empty serverMsg falls back to the default text.
		MessageToast.show(screen, p.serverMsg.length() > 0 ? p.serverMsg : "撤单请求已提交");
		screen.queryOrders();
	}
}
