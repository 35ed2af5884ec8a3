/*
 * When the user accepts the purchase risk warning, finds the owning purchase screen, records the
 * confirmation, and opens confirm page 2004.
 */
package com.fennovik.android.phone.jj.activity;

import android.content.DialogInterface;

class SgRiskOkListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		FundSGActivity screen = (FundSGActivity) FundDialogs.owner(dialog);
		screen.riskConfirmed = true;
		FundDialogs.confirm(screen, "SGINFO", screen.fundInfo, 2004);
	}
}
