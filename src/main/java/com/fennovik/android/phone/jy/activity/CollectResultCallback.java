/*
 * Handles the collection reply. It tells the user the request was submitted, adding the server
 * message after a colon when that message is non-empty. It then clears the account field and
 * queries the accounts again so the shown figures refresh.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;

/** 归集应答：提示受理并重查 */
class CollectResultCallback extends JYReply {
	final JY_DKHDYH_ZJGJActivity screen;

	CollectResultCallback(Activity activity, JY_DKHDYH_ZJGJActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.showAlertDialog("资金归集", "资金归集的申请已提交" + (p.serverMsg.length() > 0 ? "：" + p.serverMsg : ""),
				"确定", null, null, null);
		screen.accountEdit.setText("");
		screen.queryAccounts();
	}
}
