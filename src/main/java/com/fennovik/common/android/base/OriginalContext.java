/*
 * Holds a process-wide Android Context that must be set before it is read; reading it while unset
 * throws NullPointerException.
 */
package com.fennovik.common.android.base;

import android.content.Context;

public class OriginalContext {
	public static Context context;

	public static Context getContext() {
		if (context == null) {
			throw new NullPointerException("请先在Application 中调用 StockServices.init()进行初始化...");
		}
		return context;
	}

	public static void setContext(Context context) {
		OriginalContext.context = context;
	}
}
