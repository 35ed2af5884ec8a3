/*
 * Dismisses the risk warning dialog and does nothing else; subclasses reuse this for other pages.
 */
package com.fennovik.android.phone.jj.activity;

import android.content.DialogInterface;

/** 风险提示的取消键：关掉提示框（申购、转换也用它） */
class RgRiskCancelListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
