/*
 * When the user accepts the fund change risk warning, marks the change screen as submitted and
 * opens confirm page 2010 with its stored change info.
 */
package com.fennovik.android.phone.jj.activity;

import android.content.DialogInterface;

class RiskConfirmListener implements DialogInterface.OnClickListener {
	final FundChangeActivity screen;

	RiskConfirmListener(FundChangeActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		screen.submitted = true;
		FundDialogs.confirm(screen, "CHANGINFO", screen.changeInfo, 2010);
	}
}
