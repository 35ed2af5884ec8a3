/*
 * TableFillReply for JYZZCXActivity, supplied with the message for having no transfer records.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

/** 转账记录应答 */
class JYZZCXQueryListener extends TableFillReply {
	JYZZCXQueryListener(Activity activity, JYZZCXActivity screen) {
		super(activity, screen, "没有转账记录");
	}
}
