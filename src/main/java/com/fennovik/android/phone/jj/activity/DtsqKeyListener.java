/*
 * Digit-only fund-code key listener that keeps FundCodeInput's behavior unchanged.
 */
package com.fennovik.android.phone.jj.activity;

class DtsqKeyListener extends FundCodeInput {
	DtsqKeyListener(FundDTSQActivity screen) {
	}
}
