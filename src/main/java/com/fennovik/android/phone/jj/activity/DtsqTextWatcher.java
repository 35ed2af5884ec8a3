/*
 * Stores every fund-code edit and drops previously loaded info, so old info is never submitted
 * with a new code. At exactly 6 characters it requests fresh info.
 */
package com.fennovik.android.phone.jj.activity;

import android.text.Editable;

import com.fennovik.android.phone.utils.InputTextWatcher;

/** 基金代码：最多6位，满6位查基金信息 */
class DtsqTextWatcher extends InputTextWatcher {
	final FundDTSQActivity screen;

	DtsqTextWatcher(FundDTSQActivity screen) {
		this.screen = screen;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		screen.fundCode = s.toString();
		screen.submitRequest = null;
		if (s.length() == 6) {
			FundDTSQActivity.queryFundInfo(screen);
		}
	}
}
