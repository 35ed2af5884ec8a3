/*
 * TableFillReply for JYZJLSActivity, supplied with the message for having no fund-flow records.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

/** 资金流水应答 */
class JYZJLSQueryListener extends TableFillReply {
	JYZJLSQueryListener(Activity activity, JYZJLSActivity screen) {
		super(activity, screen, "没有资金流水");
	}
}
