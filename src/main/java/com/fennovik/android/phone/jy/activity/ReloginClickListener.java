/*
 * Dialog button handler that clears the stored trade account, then opens page 1001. Clearing comes
 * first, so the opened page starts without the old login.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.common.trade.account.TradeAccount;

/** 改密码后：退出交易，重新登录 */
class ReloginClickListener implements DialogInterface.OnClickListener {
	final JYXGMMActivity screen;

	ReloginClickListener(JYXGMMActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		TradeAccount.clear();
		screen.navigateTo(1001, null, false);
	}
}
