/*
 * Fund-code key listener that keeps FundCodeInput's digit-only behavior and empty onCode.
 */
package com.fennovik.android.phone.jj.activity;

class FundCodeKeyListener extends FundCodeInput {
	FundCodeKeyListener(FundChangeActivity screen) {
	}
}
