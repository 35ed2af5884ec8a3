/*
 * On a cancel reply, shows the server text, or a default when it is empty, then clears the pending
 * request and the selection and queries the list again.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 撤消应答：提示后重新查询 */
class DtcxCancelCallback extends JYReply {
	final FundDTCXActivity screen;

	DtcxCancelCallback(Activity activity, FundDTCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		MessageToast.show(screen, p.serverMsg.length() > 0 ? p.serverMsg : "撤消请求已提交");
		screen.pendingRequest = null;
		// Reset to -1 before re-querying so DtcxClickListener refuses a cancel until a row of the
		// refreshed table is picked.
		screen.selectedPosition = -1;
		screen.submitQuery();
	}
}
