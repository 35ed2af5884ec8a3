/*
 * Handles the fund information reply on the purchase page. It stores the reply, marks the info as
 * loaded, and shows it.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundInfoProtocol;

/** 基金信息应答：显示并记下 */
class SgQueryListener extends JYReply {
	final FundSGActivity screen;

	SgQueryListener(Activity activity, FundSGActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.purchaseInfo = (FundInfoProtocol) p;
		// SgSubmitClickListener checks this flag: until it is true, a submit only queries the fund
		// info again.
		screen.infoLoaded = true;
		screen.showFundInfo(p);
	}
}
