/*
 * Item click handler for the credit account query menu. The tapped entry's title picks a page code
 * or an activity, and any other title shows a toast that it is not yet open.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;

import custom.android.toast.MessageToast;

/** 信用账户查询菜单 */
class MenuClickListener implements AdapterView.OnItemClickListener {
	final JY_RZRQ_ZHCXActivity screen;

	MenuClickListener(JY_RZRQ_ZHCXActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Branches compare the title text, so renaming an entry in menuItems sends it to the
		// fallback toast.
		String title = screen.menuItems[position];
		if ("委托查询".equals(title)) {
			screen.navigateTo(1232, null, false);
		} else if ("成交查询".equals(title)) {
			screen.navigateTo(1050, null, false);
		} else if ("资产负债查询".equals(title)) {
			KActivityMgr.switchWindow(screen, JYZCCXActivity.class);
		} else if ("资金流水".equals(title)) {
			KActivityMgr.switchWindow(screen, JYZJLSActivity.class);
		} else {
			MessageToast.show(screen, title + "暂未开通");
		}
	}
}
