/*
 * TableFillReply for JYZQCXActivity, supplied with the message for having no new-stock records.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

/** 中签查询应答 */
class JYZQCXQueryListener extends TableFillReply {
	JYZQCXQueryListener(Activity activity, JYZQCXActivity screen) {
		super(activity, screen, "没有新股记录");
	}
}
