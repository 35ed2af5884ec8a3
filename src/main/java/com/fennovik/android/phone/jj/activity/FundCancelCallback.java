/*
 * After a cancel reply, shows the server text or a default, sets selectedRow to -1 and queries
 * again. Clearing first makes pick demand a fresh choice against the refreshed rows.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 撤单应答：提示后重新查询 */
class FundCancelCallback extends JYReply {
	final FundCDActivity screen;

	FundCancelCallback(Activity activity, FundCDActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		MessageToast.show(screen, p.serverMsg.length() > 0 ? p.serverMsg : "撤单请求已提交");
		screen.selectedRow = -1;
		screen.queryData();
	}
}
