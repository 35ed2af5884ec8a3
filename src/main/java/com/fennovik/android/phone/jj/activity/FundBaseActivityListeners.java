package com.fennovik.android.phone.jj.activity;

import android.content.DialogInterface;
import android.view.View;

/** 标题栏返回键 */
class TitleBackClickListener implements View.OnClickListener {
	final FundBaseActivity activity;

	TitleBackClickListener(FundBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackClick(v);
	}
}

/** 标题栏右键：退出交易（先确认） */
class TitleRightClickListener implements View.OnClickListener {
	final FundBaseActivity activity;

	TitleRightClickListener(FundBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onLayoutClick(v);
	}
}

/** 确认退出交易：结束会话，回到首页 */
class ExitTradeClickListener implements DialogInterface.OnClickListener {
	final FundBaseActivity activity;

	ExitTradeClickListener(FundBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.exitTrade();
		activity.navigateTo(10, null, true);
	}
}
