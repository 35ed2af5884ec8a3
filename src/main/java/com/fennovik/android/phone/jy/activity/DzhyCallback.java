/*
 * Handles the multi-bank reply by passing the raw result rows to BankInfo.setMultiBanks. It
 * overrides onSuccess without calling super, so none of UserInfoCallback's success handling runs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.trade.TradeProtocol;
import com.fennovik.common.trade.account.BankInfo;

/** 多存管银行查询应答：记下多银行列表 */
class DzhyCallback extends UserInfoCallback {

	DzhyCallback(Activity activity, JYHomeActivity screen) {
		super(activity, screen);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		BankInfo.setMultiBanks(((TradeProtocol) protocol).resp_rows);
	}
}
