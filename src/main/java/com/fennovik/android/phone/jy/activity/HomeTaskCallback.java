/*
 * Adds nothing to LoginCallback; the activity and selection dialog go straight to its constructor.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.dialog.SelectionDialog;

/** 以下各页的菜单框：选中一项打开同名的页面 */
class HomeTaskCallback extends LoginCallback {

	HomeTaskCallback(KdsBaseActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}
