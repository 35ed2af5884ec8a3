package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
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
		TradeAccount.onLogin(p.req_accountType, p);
		SharedData.riskWarning = p.resp_riskTip;
		TradeSession.start();
		loggedIn();
	}

	abstract void loggedIn();
}

class LoginResultCallback extends TradeLoginCallback {
	final JYLoginActivity screen;

	LoginResultCallback(Activity activity, JYLoginActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	void loggedIn() {
		screen.navigateToTarget();
	}
}

/** 登录前报到的应答：只需关掉等待框（失败时提示原因）；交易首页的银行查询也由它关等待框 */
class UserInfoCallback extends UINetReceiveListener {

	UserInfoCallback(Activity activity, KdsBaseActivity screen) {
		super(activity);
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}
}

/** 菜单里选中的一项：打开同名的页面 */
class LoginCallback implements SelectionDialog.OnSelectListener {
	final KdsBaseActivity activity;

	LoginCallback(KdsBaseActivity activity, SelectionDialog dialog) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		String[] titles = activity.getResources().getStringArray(R.array.bold_menu_titles);
		int[] pages = activity.getResources().getIntArray(R.array.bold_menu_pages);
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].equals(title)) {
				activity.navigateTo(pages[i], null, false);
				return;
			}
		}
	}
}
