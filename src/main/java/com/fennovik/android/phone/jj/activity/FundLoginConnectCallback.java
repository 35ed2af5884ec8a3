/*
 * Closes the loading dialog on every status report, whatever the status, and has no other
 * handling. The screen argument is not kept.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;

/** 登录前报到的应答：只需关掉等待框（失败时提示原因） */
class FundLoginConnectCallback extends UINetReceiveListener {

	FundLoginConnectCallback(Activity activity, FundLoginActivity screen) {
		super(activity);
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}
}
