package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.common.account.session.TradeSession;

/** 标题栏返回键 */
class HeaderClickListener implements View.OnClickListener {
	final JYBaseActivity activity;

	HeaderClickListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackClick(v);
	}
}

/** 标题栏右键：退出交易（先确认） */
class RightClickListener implements View.OnClickListener {
	final JYBaseActivity activity;

	RightClickListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onLayoutClick(v);
	}
}

/** 确认退出交易：结束会话、清掉交易数据，回到首页 */
class ExitConfirmCallback implements DialogInterface.OnClickListener {
	final JYBaseActivity activity;

	ExitConfirmCallback(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		TradeSession.logout();
		JYBaseActivity.releaseResources();
		activity.navigateTo(10, null, true);
	}
}
