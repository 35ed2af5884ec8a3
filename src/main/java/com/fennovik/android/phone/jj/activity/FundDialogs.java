/*
 * Helpers shared by the fund order screens for dialogs and navigation.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import com.fennovik.android.phone.dialog.AlertUtil;
import com.fennovik.android.phone.prefs.PreferenceHelper;

/** 基金委托界面共用：提示框所属的界面、去确认页、委托结果 */
final class FundDialogs {

	private FundDialogs() {
	}

	/**
	 * Walks the ContextWrapper chain from the dialog's context until it reaches an Activity. The
	 * context must be an Activity or wrap one, or the cast fails.
	 */
	static Activity owner(DialogInterface d) {
		Context c = ((Dialog) d).getContext();
		while (!(c instanceof Activity)) {
			c = ((ContextWrapper) c).getBaseContext();
		}
		return (Activity) c;
	}

	/** 委托参数存在key下，打开确认页 */
	static void confirm(FundBaseActivity screen, String key, String[] info, int page) {
		// Stored before navigating, so the info is already in the shared bundle when the page
		// opens.
		PreferenceHelper.bundle.putStringArray(key, info);
		screen.navigateTo(page, null, false);
	}

	/** 委托已提交：提示委托编号，确定后回到基金首页 */
	static void submitted(final FundBaseActivity screen, String orderNo) {
		AlertUtil.show(screen, false, "提示", "委托已提交，委托编号：" + orderNo, "确定", null,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// OK always leads to page 2000.
						screen.navigateTo(2000, null, false);
					}
				});
	}
}
