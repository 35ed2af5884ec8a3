/*
 * Base class for trade replies. onShowStatus closes the loading dialog for any status, and the
 * final onSuccess routes on serverErrCode, so subclasses implement only onReply.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.dialog.AlertUtil;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 交易、基金应答：收到后关掉等待框；服务器拒绝（错误码非0）时弹出服务器给的原因，否则交给onReply
 */
public abstract class JYReply extends UINetReceiveListener {

	public JYReply(Activity activity) {
		super(activity);
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public final void onSuccess(NetMsg msg, AProtocol p) {
		if (p.serverErrCode != 0) {
			onRefused(p);
		} else {
			onReply(p);
		}
	}

	/** 服务器拒绝：提示原因 */
	protected void onRefused(AProtocol p) {
		// Skips the alert while the activity is finishing, so no dialog is opened on a closing
		// screen.
		if (!activity.isFinishing()) {
			AlertUtil.show(activity, false, "提示", p.serverMsg, "确定", null, null);
		}
	}

	protected abstract void onReply(AProtocol p);
}
