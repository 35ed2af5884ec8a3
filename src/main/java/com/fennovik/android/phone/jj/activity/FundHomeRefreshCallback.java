/*
 * Only inspects the row count of the account reply. Zero rows shows a toast saying there is no
 * fund account; any other count does nothing. The cast assumes a TradeProtocol reply.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeProtocol;

import custom.android.toast.MessageToast;

/** 基金账户查询应答：没有基金账户时提示 */
class FundHomeRefreshCallback extends JYReply {
	final FundHomeActivity screen;

	FundHomeRefreshCallback(Activity activity, FundHomeActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		if (((TradeProtocol) p).getRowCount() == 0) {
			MessageToast.show(screen, "您还没有开立基金账户");
		}
	}
}
