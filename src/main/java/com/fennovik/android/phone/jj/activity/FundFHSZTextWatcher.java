/*
 * Stores each code edit and clears ready. At exactly 6 characters it requests fund info, whose
 * reply sets ready again.
 */
package com.fennovik.android.phone.jj.activity;

import android.text.Editable;

import com.fennovik.android.phone.utils.InputTextWatcher;

/** 基金代码：最多6位，满6位查基金信息 */
class FundFHSZTextWatcher extends InputTextWatcher {
	final FundFHSZActivity screen;

	FundFHSZTextWatcher(FundFHSZActivity screen, byte mode) {
		this.screen = screen;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		screen.fundCode = s.toString();
		screen.ready = false;
		if (s.length() == 6) {
			FundFHSZActivity.requestFundInfo(screen);
		}
	}
}
