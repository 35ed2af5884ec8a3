/*
 * Stores each fund-code edit and marks the share query stale. At exactly 6 characters it queries
 * shares again, and submit waits for that result.
 */
package com.fennovik.android.phone.jj.activity;

import android.text.Editable;

import com.fennovik.android.phone.utils.InputTextWatcher;

/** 基金代码：最多6位，满6位查可转换份额 */
class FundCodeWatcher extends InputTextWatcher {
	final FundChangeActivity screen;

	FundCodeWatcher(FundChangeActivity screen, byte mode) {
		this.screen = screen;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		screen.fundCode = s.toString();
		screen.queryDone = false;
		if (s.length() == 6) {
			screen.queryFundShares();
		}
	}
}
