/*
 * Refreshes the multi-account transfer screen from accountInfo, using outAccountIndex and
 * inAccountIndex.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.common.protocol.trade.MultiAccountResponse;

final class JYDKHDYHActivityListeners {

	private JYDKHDYHActivityListeners() {
	}

	/** 显示选中的转出、转入账号，以及转出账号的币种和可转金额 */
	static void showAccounts(JY_DKHDYH_ZJHZActivity screen) {
		MultiAccountResponse info = screen.accountInfo;
		int out = screen.outAccountIndex;
		screen.outAccountButton.setText("转出账号\t\t" + info.accounts[out]);
		screen.inAccountButton.setText("转入账号\t\t" + info.accounts[screen.inAccountIndex]);
		// Currency and available amount follow the out account only. Both indices have to be valid
		// for accounts, and the out index also for availableAmounts.
		screen.currencyInput.setText("币种\t\t" + JY_DKHDYH_ZJHZActivity.getCurrencyName(info, out));
		screen.availableAmountInput.setText("可转金额\t\t" + info.availableAmounts[out] + "\t元");
	}
}
