/*
 * Handles the login reply and decides between the error path and entering the session.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.session.SessionInfo;
import com.fennovik.common.protocol.trade.TradeLoginProtocol;
import com.fennovik.common.trade.account.TradeAccount;

/** 登录应答：记下账户与风险提示、开始会话计时、转到目标页；失败时提示原因 */
class FundLoginRequestCallback extends UINetReceiveListener {
	final FundLoginActivity screen;

	FundLoginRequestCallback(Activity activity, FundLoginActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		// Only failures dismiss here; on success, onSuccess dismisses the dialog itself.
		if (status != NetMsg.STATUS_OK) {
			KdsBaseActivity.dismissLoading();
		}
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		TradeLoginProtocol p = (TradeLoginProtocol) protocol;
		// A nonzero server code goes to onServerError and returns before any account or session
		// state is set.
		if (p.serverErrCode != 0) {
			onServerError(msg);
			return;
		}
		// Account, risk tip and session are set before navigating, so the target page starts with
		// the session running.
		TradeAccount.onLogin(p.req_accountType, p);
		SessionInfo.riskTip = p.resp_riskTip;
		TradeSession.start();
		screen.navigateAfterLogin();
	}
}
