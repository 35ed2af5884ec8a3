/*
 * Builds and shows a two-button alert in one call and returns it, so the caller can dismiss it
 * later.
 */
package com.fennovik.android.phone.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A yes/no question; a null listener just closes the dialog. */
public class ConfirmDialog {

	public static AlertDialog showDialog(Context context, String title, String message, String okText,
			String cancelText, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		// show() creates and displays the dialog before it returns, so the context must be able to
		// host a window, such as an activity.
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(okText, okListener).setNegativeButton(cancelText, cancelListener).show();
	}
}
