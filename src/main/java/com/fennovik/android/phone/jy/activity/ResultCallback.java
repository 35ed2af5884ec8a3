/*
 * Same title lookup as LoginCallback, constructed with the trade home activity.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.dialog.SelectionDialog;

/** 交易首页菜单里选中的一项 */
class ResultCallback extends LoginCallback {

	ResultCallback(JYHomeActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}
