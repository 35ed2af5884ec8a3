/*
 * Handles the purchase risk-check reply. If the server sent a risk message, the screen shows it
 * for the user to accept; otherwise confirm page 2004 opens straight away.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundRiskProtocol;

/** 风险检查应答：有风险提示先确认，否则去确认页 */
class SgPurchaseListener extends JYReply {
	final FundSGActivity screen;

	SgPurchaseListener(Activity activity, FundSGActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.riskInfo = (FundRiskProtocol) p;
		String risk = screen.riskInfo.m_cRiskMessage;
		// Null and empty both mean no warning. After a warning, SgRiskOkListener opens the same
		// page with the same fundInfo that SgSubmitClickListener built.
		if (risk != null && risk.length() > 0) {
			screen.showRiskDialog();
		} else {
			FundDialogs.confirm(screen, "SGINFO", screen.fundInfo, 2004);
		}
	}
}
