/*
 * init keeps the application context rather than the one passed in, so an Activity given here is
 * not held by this call.
 */
package com.fennovik.common.protocol.service;

import android.content.Context;

import com.fennovik.common.android.base.OriginalContext;

/**
 * 网络与协议层的初始化：保存应用Context（站点表从资源读取）
 */
public class StockServices {

	public static void init(Context context) {
		OriginalContext.setContext(context.getApplicationContext());
	}
}
