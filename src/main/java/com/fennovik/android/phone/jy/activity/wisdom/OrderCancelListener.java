/*
 * Cancel button of the JYTradeActivity order dialog: it shows a MessageToast and sends nothing.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.content.DialogInterface;

import custom.android.toast.MessageToast;

/** 取消委托 */
class OrderCancelListener implements DialogInterface.OnClickListener {
	final JYTradeActivity screen;

	OrderCancelListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		MessageToast.show(screen, "委托已取消");
	}
}
