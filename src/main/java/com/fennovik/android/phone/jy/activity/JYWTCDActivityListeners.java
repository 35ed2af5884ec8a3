/*
 * Shows the cancel-order confirmation with the given message; confirming goes to a new
 * CancelConfirmListener for the screen.
 */
package com.fennovik.android.phone.jy.activity;

final class JYWTCDActivityListeners {

	private JYWTCDActivityListeners() {
	}

	static void confirm(JYWTCDActivity screen, String message) {
		screen.showAlertDialog("撤单确认", message, "确定", "取消", new CancelConfirmListener(screen), null);
	}
}
