/*
 * Network listener for trade logins. A failed status closes the loading view, and a nonzero
 * serverErrCode closes it and reports the server error. A reply with code 0 records the account,
 * risk tip and a new session, then runs the subclass's loggedIn.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.data.SharedData;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.trade.TradeLoginProtocol;
import com.fennovik.common.trade.account.TradeAccount;

/** 交易、信用登录应答：记下账户、开始会话计时，再由loggedIn转到目标页；失败时提示原因 */
abstract class TradeLoginCallback extends UINetReceiveListener {

	TradeLoginCallback(Activity activity) {
		super(activity);
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		// A status of OK leaves the loading view open for onSuccess.
		if (status != NetMsg.STATUS_OK) {
			KdsBaseActivity.dismissLoading();
		}
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		TradeLoginProtocol p = (TradeLoginProtocol) protocol;
		if (p.serverErrCode != 0) {
			KdsBaseActivity.dismissLoading();
			onServerError(msg);
			return;
		}
		// Account, risk tip and session are all set before loggedIn, so the target page already
		// sees the logged-in state.
		TradeAccount.onLogin(p.req_accountType, p);
		SharedData.riskWarning = p.resp_riskTip;
		TradeSession.start();
		loggedIn();
	}

	/**
	 * Subclasses decide where to go after a successful login.
	 */
	abstract void loggedIn();
}
