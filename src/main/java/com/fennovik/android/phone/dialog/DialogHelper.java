/*
 * Forwards to AlertUtil's public two-button method, so this dialog is never cancelable and the
 * returned dialog is dropped.
 */
package com.fennovik.android.phone.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 确定/取消提示框（基金界面的叫法）
 */
public class DialogHelper {

	public static void showConfirmDialog(Activity activity, String title, String msg, String ok, String cancel,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		AlertUtil.showTwoButtonDialog(activity, title, msg, ok, cancel, okListener, cancelListener);
	}
}
