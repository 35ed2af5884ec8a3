/*
 * Amount watcher based on AmountTextWatcher; its constructor does nothing itself.
 */
package com.fennovik.android.phone.jj.activity;

import com.fennovik.android.phone.utils.AmountTextWatcher;

class FundAmountWatcher extends AmountTextWatcher {
	FundAmountWatcher(FundChangeActivity screen, byte mode) {
	}
}
