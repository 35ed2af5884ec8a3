/*
 * Must run before any CardManager or ApiManager is built, since both read OriginalContext.
 */
package com.garraren.init;

import android.content.Context;

import com.fennovik.common.android.base.OriginalContext;

/**
 * 资讯组件初始化：记下应用 Context（卡片、接口提供者用它构造）
 */
public class GarraRenInit {

	public static void init(Context context) {
		OriginalContext.setContext(context.getApplicationContext());
	}
}
