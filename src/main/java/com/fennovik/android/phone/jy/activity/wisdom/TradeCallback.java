/*
 * Routes trade replies for any JYBaseActivity.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeProtocol;
import com.fennovik.common.trade.account.BankInfo;

/** 交易应答：存管银行、多存管银行记入银行表；买卖页的持仓、行情、可买卖量交给该页 */
class TradeCallback extends JYReply {
	final JYBaseActivity screen;

	TradeCallback(Activity activity, JYBaseActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		if ("jy_yhcx".equals(p.protocolName)) {
			// Bank query rows go to the static BankInfo tables, whichever screen received them.
			BankInfo.setBanks(((TradeProtocol) p).resp_rows);
		} else if ("jy_dzhyhcx".equals(p.protocolName)) {
			BankInfo.setMultiBanks(((TradeProtocol) p).resp_rows);
		} else if (screen instanceof MyJYTradeActivity) {
			MyJYTradeActivityListeners.onTradeData((MyJYTradeActivity) screen, p);
		}
	}
}
