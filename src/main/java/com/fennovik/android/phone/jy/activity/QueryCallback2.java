/*
 * Reply handler for the transfer account list, which wraps the 4-column rows in a
 * MultiAccountResponse. With at least two accounts it stores the result, marks the accounts loaded
 * and shows the default out and in accounts.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.MultiAccountResponse;

import custom.android.toast.MessageToast;

/** 划转账号表的应答：记下账号表，显示默认的转出、转入账号 */
class QueryCallback2 extends JYReply {
	final JY_DKHDYH_ZJHZActivity screen;

	QueryCallback2(Activity activity, JY_DKHDYH_ZJHZActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		MultiAccountResponse info = new MultiAccountResponse(JYTables.rows(p, 4));
		// A transfer needs an out and an in account, so with fewer than 2 only a toast is shown
		// and accountInfo keeps its earlier value.
		if (info.accountCount < 2) {
			MessageToast.show(screen, "没有可划转的账号");
			return;
		}
		screen.accountInfo = info;
		JY_DKHDYH_ZJHZActivity.markAccountsLoaded(screen);
		JYDKHDYHActivityListeners.showAccounts(screen);
	}
}
