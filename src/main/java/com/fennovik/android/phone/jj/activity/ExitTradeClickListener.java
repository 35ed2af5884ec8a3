/*
 * On confirm, calls exitTrade first and only then navigates to page 10.
 */
package com.fennovik.android.phone.jj.activity;

import android.content.DialogInterface;

/** 确认退出交易：结束会话，回到首页 */
class ExitTradeClickListener implements DialogInterface.OnClickListener {
	final FundBaseActivity activity;

	ExitTradeClickListener(FundBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.exitTrade();
		activity.navigateTo(10, null, true);
	}
}
