/*
 * Dispatches on the tapped item's title text rather than its position, so reordering menuItems
 * keeps each entry's target.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.prefs.PreferenceHelper;

import custom.android.toast.MessageToast;

/** 融资融券首页的菜单：按名称打开对应页面，没有页面的功能只提示 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final JY_RZRQ_HomeActivity screen;

	ItemClickListener(JY_RZRQ_HomeActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes menuItems directly, so the adapter has to show exactly these titles in
		// the same order.
		String title = screen.menuItems[position];
		if ("持仓查询".equals(title)) {
			screen.navigateTo(1020, null, false);
		} else if ("担保品买入".equals(title) || "担保品卖出".equals(title)) {
			// Buy stores JY_MM 0 and sell stores 1 before JYTradeActivity is opened.
			PreferenceHelper.putInt("JY_MM", "担保品买入".equals(title) ? 0 : 1);
			KActivityMgr.switchWindow(screen, JYTradeActivity.class);
		} else if ("委托撤单".equals(title)) {
			KActivityMgr.switchWindow(screen, JYWTCDActivity.class);
		} else if ("银证转账".equals(title)) {
			KActivityMgr.switchWindow(screen, JYYZZZTabActivity.class);
		} else if ("综合查询".equals(title)) {
			KActivityMgr.switchWindow(screen, JY_RZRQ_ZHCXActivity.class);
		} else {
			// Any title not matched above, including newly added menu entries, only shows a
			// not-yet-available toast.
			MessageToast.show(screen, title + "暂未开通");
		}
	}
}
