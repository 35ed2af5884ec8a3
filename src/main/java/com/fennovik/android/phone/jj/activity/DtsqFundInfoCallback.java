/*
 * Keeps the fund-info reply as screen.submitRequest and displays it. DtsqSubmitListener refuses to
 * submit while this is null, and DtsqTextWatcher nulls it on every code edit.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundInfoMsg;

/** 基金信息应答：显示名称、公司与风险等级 */
class DtsqFundInfoCallback extends JYReply {
	final FundDTSQActivity screen;

	DtsqFundInfoCallback(Activity activity, FundDTSQActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		// The cast assumes the request was a FundInfoMsg query.
		screen.submitRequest = (FundInfoMsg) p;
		FundDTSQActivity.showFundInfo(screen, p);
	}
}
