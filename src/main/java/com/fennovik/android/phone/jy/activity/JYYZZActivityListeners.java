/*
 * Shared helpers for transfer screens: validating the typed amount and reporting that a transfer
 * request was accepted.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.widget.EditText;

import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

final class JYYZZActivityListeners {

	private JYYZZActivityListeners() {
	}

	/** 金额须为大于0的数 */
	static boolean checkAmount(Activity screen, EditText amount) {
		try {
			// Empty text, non-numeric text, zero and negative values all fall through to the same
			// toast.
			if (Double.parseDouble(amount.getText().toString()) > 0) {
				return true;
			}
		} catch (NumberFormatException e) {
			// 空或不是数字
		}
		MessageToast.show(screen, "请输入转账金额");
		return false;
	}

	static void done(com.fennovik.android.phone.activity.KdsBaseActivity screen, String kind, String amount, AProtocol p) {
		// kind is used as the dialog title and as the start of the message. The server message is
		// appended after a colon only when it is non-empty.
		screen.showAlertDialog(kind, kind + amount + "元的申请已提交" + (p.serverMsg.length() > 0 ? "：" + p.serverMsg : ""),
				"确定", null, null, null);
	}
}
