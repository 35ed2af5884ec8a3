/*
 * Handles a redemption order reply by showing the submitted dialog with the order number. It
 * accepts any FundBaseActivity so the confirm screen can reuse it.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundRedeemProtocol;

/** 赎回委托应答：提示委托编号 */
class ShRedeemListener extends JYReply {
	final FundBaseActivity screen;

	ShRedeemListener(Activity activity, FundBaseActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		// The reply must be a FundRedeemProtocol; any other type fails the cast.
		FundDialogs.submitted(screen, ((FundRedeemProtocol) p).m_cOrderNo);
	}
}
