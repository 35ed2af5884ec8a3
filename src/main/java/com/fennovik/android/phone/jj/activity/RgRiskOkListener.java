/*
 * When the user accepts the risk warning, finds the subscription screen that owns the dialog,
 * records the confirmation, and opens confirm page 2002.
 */
package com.fennovik.android.phone.jj.activity;

import android.content.DialogInterface;

class RgRiskOkListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		FundRGActivity screen = (FundRGActivity) FundDialogs.owner(dialog);
		screen.riskConfirmed = true;
		FundDialogs.confirm(screen, "RGINFO", screen.fundInfo, 2002);
	}
}
