/*
 * Stores the dividend-setting reply and shows its order number via FundDialogs.submitted, which
 * returns to page 2000 on OK. The cast requires a FundDividendSetProtocol reply.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundDividendSetProtocol;

/** 分红设置应答：提示委托编号 */
class FundFHSZConfirmCallback extends JYReply {
	final FundFHSZConfirmActivity screen;

	FundFHSZConfirmCallback(Activity activity, FundFHSZConfirmActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.dividendInfo = (FundDividendSetProtocol) p;
		FundDialogs.submitted(screen, screen.dividendInfo.orderNo);
	}
}
