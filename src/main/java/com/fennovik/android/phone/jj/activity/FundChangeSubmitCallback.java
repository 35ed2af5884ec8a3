/*
 * Keeps the risk-check reply on the screen for the steps that follow.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundRiskMsg;

/** 转换的风险检查应答：有风险提示先确认，否则去确认页 */
class FundChangeSubmitCallback extends JYReply {
	final FundChangeActivity screen;

	FundChangeSubmitCallback(Activity activity, FundChangeActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.confirmResult = (FundRiskMsg) p;
		String risk = screen.confirmResult.riskMessage;
		// A null or empty riskMessage counts as no risk, and the stored changeInfo goes to page
		// 2010 under "CHANGINFO". Any text raises the risk dialog first.
		if (risk != null && risk.length() > 0) {
			screen.showRiskDialog();
		} else {
			FundDialogs.confirm(screen, "CHANGINFO", screen.changeInfo, 2010);
		}
	}
}
