/*
 * Shows a two-button AlertDialog on the activity at the top of ActivityStack; OK runs onOk and
 * cancel only dismisses the dialog.
 */
package com.fennovik.android.phone.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fennovik.android.phone.activity.stack.ActivityStack;

/** A confirm dialog over the top page: the message is content, or detail when content is empty. */
public class DialogUtil {

	public static void show(String title, String content, String okText, String detail, String cancelText,
			DialogInterface.OnClickListener onOk) {
		Activity top = ActivityStack.getInstance().getTopActivity();
		if (top == null) {
			// With no page on top, nothing is shown and onOk is never called.
			return;
		}
		new AlertDialog.Builder(top).setTitle(title)
				.setMessage(content == null || content.length() == 0 ? detail : content)
				.setPositiveButton(okText, onOk).setNegativeButton(cancelText, null).show();
	}
}
