/*
 * A stateless singleton that asks ConnectivityManager whether the active network is connected and
 * reads the system default proxy.
 */
package com.fennovik.common.android.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fennovik.common.android.base.OriginalContext;

/**
 * 当前网络状态：是否连接、系统（WLAN）代理
 */
public class NetStatus {

	private static final NetStatus instance = new NetStatus();

	public static NetStatus getInstance() {
		return instance;
	}

	/** 没有可用的Context时无法判断，按已连接处理 */
	public boolean isConn(Context context) {
		// A null argument falls back to the OriginalContext field.
		Context ctx = context != null ? context : OriginalContext.context;
		if (ctx == null) {
			return true;
		}
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A missing ConnectivityManager or no active network counts as not connected.
		return info != null && info.isConnected();
	}

	public String getProxyHost() {
		// android.net.Proxy gives null for the host and -1 for the port when no default proxy is
		// set.
		return android.net.Proxy.getDefaultHost();
	}

	public int getProxyPort() {
		return android.net.Proxy.getDefaultPort();
	}
}
