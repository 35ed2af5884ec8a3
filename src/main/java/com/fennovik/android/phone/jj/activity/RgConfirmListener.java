/*
 * Handles the subscription order reply. It keeps the message on the confirm screen and shows the
 * submitted dialog with the returned order number.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundRiskProtocol;

/** 认购委托应答：提示委托编号 */
class RgConfirmListener extends JYReply {
	final FundRGConfirmActivity screen;

	RgConfirmListener(Activity activity, FundRGConfirmActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		// The message is stored first because the order number shown next is read back from this
		// field.
		screen.purchaseInfo = (FundRiskProtocol) p;
		FundDialogs.submitted(screen, screen.purchaseInfo.m_cOrderNo);
	}
}
