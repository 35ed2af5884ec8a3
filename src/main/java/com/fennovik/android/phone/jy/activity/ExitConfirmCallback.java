/*
 * Runs three steps in order when exit is confirmed: TradeSession.logout, then releaseResources,
 * then navigateTo(10, null, true). Which button was pressed is ignored.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.common.account.session.TradeSession;

/** 确认退出交易：结束会话、清掉交易数据，回到首页 */
class ExitConfirmCallback implements DialogInterface.OnClickListener {
	final JYBaseActivity activity;

	ExitConfirmCallback(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		TradeSession.logout();
		JYBaseActivity.releaseResources();
		activity.navigateTo(10, null, true);
	}
}
