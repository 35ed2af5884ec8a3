/*
 * Listener weakly bound to an Activity that shows toasts for network errors and failed status
 * reports, but only in debuggable builds. Every error is still handed to the subclass through
 * onActNetError. The debug flag is read once, in the constructor, from the activity's
 * ApplicationInfo flags.
 */
package com.fennovik.common.protocol.service;

import androidx.annotation.RequiresApi;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

import com.fennovik.common.android.base.Res;

import com.android.basephone.framework.connection.R;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.serverinfo.ServerInfo;

/**
 * 弱引用ToastNetListener,弱引用的好处就是减少以来收集过程，避免出现内在泄露 强引用继承这个就可以. 能够统一处理网络异常，统一显示.
 */
public abstract class ToastLeakNetListener extends LeakNetListener<Activity> {

	@RequiresApi(api = 4)
	public ToastLeakNetListener(Activity activity) {
		super(activity);
		// Tests the FLAG_DEBUGGABLE bit, which is set only when the app is built debuggable.
		isDebugMode = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * This initializer runs right after super() and before the rest of the constructor, so it does
	 * not overwrite the value set there.
	 */
	public boolean isDebugMode = false;

	@Override
	public void onError(int errorCode, NetMsg netMsg, Activity context) {
		// 网络报错,非自动刷新
		if (isDebugMode && !netMsg.isAutoRefresh()) {
			String msg = null;
			// Code 1 shows the server's own text, and codes 3 and 4 share the connection-error
			// text. Any other code leaves msg null.
			switch (errorCode) {
			case 1:
				msg = netMsg.getServerMsg();
				break;
			case 2:
				msg = Res.getString(R.string.err_net_parse);
				break;

			case 3:
				msg = Res.getString(R.string.err_net_conn);
				break;

			case 4:
				msg = Res.getString(R.string.err_net_conn);
				break;
			case 5:
				msg = Res.getString(R.string.err_net_timeout);
				break;
			default:
				break;
			}
			// Uses the application context, so the toast is not tied to the activity instance.
			Toast.makeText(context.getApplicationContext(), msg,
					Toast.LENGTH_LONG).show();
		}
		// The subclass hook runs for every error, in release builds as well.
		onActNetError(errorCode, netMsg, context);
	}

	public abstract void onActNetError(int errorCode, NetMsg netMsg,
			Activity context);

	@Override
	public void onShowStatus(int nRet, NetMsg netMsg) {
		super.onShowStatus(nRet, netMsg);
		// A zero nRet counts as success and is skipped; continueExecution() from the parent must
		// also allow it.
		if (continueExecution() && nRet != 0
				&& isDebugMode) {
			ConnInfo connInfo = netMsg.getConnInfo();
			ServerInfo serverInfo = connInfo.getServerInfo();

			String serverName = "未知服务器";
			// Maps the server type code to a label; for example, 201 gives the trading-server
			// label. Unmatched codes keep the unknown-server label.
			if (serverInfo.getServerType() == 202) {
				serverName = "行情服务器";
			} else if (serverInfo.getServerType() == 203) {
				serverName = "资讯 2.0 服务器";
			} else if (serverInfo.getServerType() == 201) {
				serverName = "交易服务器";
			} else if (serverInfo.getServerType() == 203) {
				serverName = "资讯服务器";
			} else if (serverInfo.getServerType() == 204) {
				serverName = "认证服务器";
			}
			String msg = serverName + "异常: " + serverInfo.getUrl();
			Log.d("服务器异常",msg);
			// Here the activity comes from the parent's weak reference, not from a passed context.
			Toast.makeText(weakReference.get(), msg,
					Toast.LENGTH_LONG).show();
		}
	}
}
