/*
 * Cancel button of the MyJYTradeActivity order dialog: it only shows a toast and sends no request.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.content.DialogInterface;

import custom.android.widget.ToastHelper;

/** 取消委托 */
class CancelListener implements DialogInterface.OnClickListener {
	final MyJYTradeActivity screen;

	CancelListener(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		ToastHelper.show(screen, "委托已取消");
	}
}
