/*
 * Stores the fund-info reply, sets ready and displays the info. Code edits and reset set ready
 * back to false, so it reflects a reply received since the last change.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundDividendInfoProtocol;

/** 基金信息应答（分红设置）：显示名称与份额 */
class FundFHSZRequestCallback extends JYReply {
	final FundFHSZActivity screen;

	FundFHSZRequestCallback(Activity activity, FundFHSZActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.dividendInfo = (FundDividendInfoProtocol) p;
		screen.ready = true;
		FundFHSZActivity.showFundInfo(screen, p);
	}
}
