/*
 * Builds and shows an AlertDialog and returns it; every public method ends in the private
 * showTwoButtonDialog. show and showAlert are plain aliases of showConfirmDialog, which attaches
 * no cancel listener. The public showTwoButtonDialog takes both listeners but always makes the
 * dialog non-cancelable.
 */
package com.fennovik.android.phone.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 提示框：标题、内容、确定（和取消）按钮；按钮文字为null时不显示该按钮
 */
public class AlertUtil {

	public static AlertDialog showConfirmDialog(Activity activity, boolean cancelable, String title, String msg,
			String ok, String cancel, DialogInterface.OnClickListener okListener) {
		// With a null cancel listener the negative button just dismisses the dialog.
		return showTwoButtonDialog(activity, cancelable, title, msg, ok, cancel, okListener, null);
	}

	public static AlertDialog show(Activity activity, boolean cancelable, String title, String msg, String ok,
			String cancel, DialogInterface.OnClickListener okListener) {
		return showConfirmDialog(activity, cancelable, title, msg, ok, cancel, okListener);
	}

	public static AlertDialog showAlert(Activity activity, boolean cancelable, String title, String msg, String ok,
			String cancel, DialogInterface.OnClickListener okListener) {
		return showConfirmDialog(activity, cancelable, title, msg, ok, cancel, okListener);
	}

	public static AlertDialog showTwoButtonDialog(Activity activity, String title, String msg, String ok,
			String cancel, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		// Passes cancelable false, so neither the back key nor an outside tap closes it.
		return showTwoButtonDialog(activity, false, title, msg, ok, cancel, okListener, cancelListener);
	}

	private static AlertDialog showTwoButtonDialog(Activity activity, boolean cancelable, String title, String msg,
			String ok, String cancel, DialogInterface.OnClickListener okListener,
			DialogInterface.OnClickListener cancelListener) {
		AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
				.setCancelable(cancelable);
		// With both texts null the dialog has no buttons and can only be closed if cancelable is
		// true.
		if (ok != null) {
			b.setPositiveButton(ok, okListener);
		}
		if (cancel != null) {
			b.setNegativeButton(cancel, cancelListener);
		}
		// show() both creates and displays the dialog and returns it.
		return b.show();
	}
}
