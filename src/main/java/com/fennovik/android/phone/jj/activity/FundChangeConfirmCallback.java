/*
 * Stores the conversion reply and shows its order number through FundDialogs.submitted, which
 * returns to page 2000 on OK. The cast requires the request to reply with a FundRiskMsg.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundRiskMsg;

/** 转换委托应答：提示委托编号 */
class FundChangeConfirmCallback extends JYReply {
	final FundChangeConfirmActivity screen;

	FundChangeConfirmCallback(Activity activity, FundChangeConfirmActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.confirmResult = (FundRiskMsg) p;
		FundDialogs.submitted(screen, screen.confirmResult.orderNo);
	}
}
