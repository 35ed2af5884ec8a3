/*
 * Ignores the button index, so it can be attached to any dialog button whose only job is to close.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/** 取消键：关掉对话框（各转账页的取消键都用它） */
class DismissListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
