/*
 * Turns each failure callback into a toast. Server errors show the server's own message; the
 * others show a fixed string for parse, connection (also used for net errors) or timeout.
 */
package com.fennovik.android.phone.net;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.protocol.service.ANetReceiveUIListener;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 界面用的网络监听：回调在主线程；失败时默认提示原因（自动刷新的请求不提示），子类可覆盖
 */
public class UINetReceiveListener extends ANetReceiveUIListener {

	public UINetReceiveListener(Activity activity) {
		super(activity);
	}

	@Override
	public void onServerError(NetMsg msg) {
		showError(msg, msg.getServerMsg());
	}

	@Override
	public void onParseError(NetMsg msg) {
		showError(msg, activity.getString(R.string.err_net_parse));
	}

	@Override
	public void onConnError(NetMsg msg) {
		showError(msg, activity.getString(R.string.err_net_conn));
	}

	@Override
	public void onNetError(NetMsg msg) {
		showError(msg, activity.getString(R.string.err_net_conn));
	}

	@Override
	public void onSentTimeout(NetMsg msg) {
		showError(msg, activity.getString(R.string.err_net_timeout));
	}

	private void showError(NetMsg msg, String text) {
		// No toast for automatic refreshes, which would otherwise toast on every failed refresh,
		// or for a page that is already finishing.
		if (!msg.isAutoRefresh() && !activity.isFinishing()) {
			KdsToast.showMessage(activity, text);
		}
	}
}
