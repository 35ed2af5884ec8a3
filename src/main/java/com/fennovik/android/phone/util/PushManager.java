/*
 * Starts the push service with an explicit intent and reads the push server's address and port
 * from string resources.
 */
package com.fennovik.android.phone.util;

import android.content.Context;
import android.content.Intent;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.kdspush.PushService;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 推送连接：推送服务器地址与端口来自设置（资源push_server_address/port）
 */
public class PushManager {

	/** 启动推送服务 */
	public static void start(Context context) {
		context.startService(new Intent(context, PushService.class));
	}

	public static String getServerAddress() {
		return ResourceHelper.getString(R.string.push_server_address);
	}

	/**
	 * The port is returned as the resource string. Callers parse it if they need a number.
	 */
	public static String getServerPort() {
		return ResourceHelper.getString(R.string.push_server_port);
	}
}
