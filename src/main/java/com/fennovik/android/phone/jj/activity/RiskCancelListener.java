/*
 * Dismiss behavior for the fund change risk dialog, inherited unchanged.
 */
package com.fennovik.android.phone.jj.activity;

class RiskCancelListener extends RgRiskCancelListener {
	RiskCancelListener(FundChangeActivity screen, byte mode) {
	}
}
