/*
 * Handles the convertible-shares reply on the fund change screen. It stores the message, marks the
 * query done and shows the available amount.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundChangeQueryMsg;

/** 可转换份额应答：显示可用份额 */
class FundSharesQueryCallback extends JYReply {
	final FundChangeActivity screen;

	FundSharesQueryCallback(Activity activity, FundChangeActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.queryResult = (FundChangeQueryMsg) p;
		// This is set before the display call, so anything that reads queryDone during
		// showResultAmount already sees true.
		screen.queryDone = true;
		screen.showResultAmount(p);
	}
}
