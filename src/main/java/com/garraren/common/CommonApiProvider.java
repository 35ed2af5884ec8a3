/*
 * Supplies the user's stock list by querying UserStockSQLMgr with the stored Context and passing
 * the result straight to the callback on the calling thread.
 */
package com.garraren.common;

import android.content.Context;

import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;

/**
 * 应用给资讯模块的数据：自选股取自本地自选表
 */
public class CommonApiProvider extends ApiProvider {

	private final Context context;

	public CommonApiProvider(Context context) {
		this.context = context;
	}

	@Override
	public void getUserStockList(Callback callback) {
		callback.callback(UserStockSQLMgr.selectStockCodes_Market(context));
	}
}
