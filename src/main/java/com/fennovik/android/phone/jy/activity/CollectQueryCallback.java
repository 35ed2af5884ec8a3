/*
 * Handles the multi-account funds reply. It builds a DZHZJCXMsg from the reply rows, stores the
 * main account, currency and transferable amount on the screen, then refreshes the screen's
 * account views.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.DZHZJCXMsg;

/** 多账户资金应答：取主账号、币种和可转金额显示 */
class CollectQueryCallback extends JYReply {
	final JY_DKHDYH_ZJGJActivity screen;

	CollectQueryCallback(Activity activity, JY_DKHDYH_ZJGJActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		// Each reply row is padded or cut to exactly 4 columns, so short rows do not throw.
		DZHZJCXMsg msg = new DZHZJCXMsg(JYTables.rows(p, 4));
		screen.accountNo = JY_DKHDYH_ZJGJActivity.findMainAccount(screen, msg);
		screen.currency = JY_DKHDYH_ZJGJActivity.findMainCurrency(screen, msg);
		// With no rows the amount becomes empty. Otherwise the entry at selectedIndex is used, so
		// selectedIndex has to be a valid index into amounts.
		screen.availableAmount = msg.count > 0 ? msg.amounts[screen.selectedIndex] : "";
		JY_DKHDYH_ZJGJActivity.updateAccountViews(screen);
	}
}
