/*
 * On an apply reply, marks the screen as submitted, shows the order number and clears the inputs.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FixedInvestMsg;

import custom.android.toast.MessageToast;

/** 定投申请应答：提示申请编号并清空输入 */
class DtsqApplyCallback extends JYReply {
	final FundDTSQActivity screen;

	DtsqApplyCallback(Activity activity, FundDTSQActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.submitted = true;
		// The cast requires a FixedInvestMsg reply, such as the request DtsqSubmitListener sends
		// with this callback.
		MessageToast.show(screen, "定投申请已提交，申请编号：" + ((FixedInvestMsg) p).orderNo);
		FundDTSQActivity.clearInputs(screen);
	}
}
