/*
 * Routes a tap on the trade home grid by the cell's title. A title leads either to a numbered page
 * through navigateTo or to an activity class named by string through KActivityMgr.switchWindow.
 * Titles not listed here do nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.prefs.PreferenceHelper;

/** 交易首页的功能格子：按名称打开对应页面（买卖委托先记下买卖方向） */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final JYHomeActivity activity;

	MenuItemClickListener(JYHomeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes menuTitles, so that array must be in the same order as the cells the
		// grid shows.
		String title = activity.menuTitles[position];
		if ("资产查询".equals(title)) {
			// Class names are passed as strings, so renaming one of these activities is not caught
			// at compile time.
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYZCCXActivity", null, false);
		} else if ("持仓查询".equals(title)) {
			activity.navigateTo(1020, null, false);
		} else if ("买入委托".equals(title) || "卖出委托".equals(title)) {
			// Stores the side under key JY_MM before opening the trade screen: 0 for the buy entry
			// and 1 for the sell entry. For example, tapping "卖出委托" writes 1.
			PreferenceHelper.putInt("JY_MM", "买入委托".equals(title) ? 0 : 1);
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYTradeActivity", null, false);
		} else if ("委托撤单".equals(title)) {
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYWTCDActivity", null, false);
		} else if ("委托查询".equals(title)) {
			activity.navigateTo(1040, null, false);
		} else if ("成交查询".equals(title)) {
			activity.navigateTo(1050, null, false);
		} else if ("资金流水".equals(title)) {
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYZJLSActivity", null, false);
		} else if ("新股配号".equals(title)) {
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYXGPHTabActivity", null, false);
		} else if ("银证转账".equals(title)) {
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYYZZZTabActivity", null, false);
		} else if ("更换账号".equals(title)) {
			activity.navigateTo(1080, null, false);
		} else if ("修改密码".equals(title)) {
			activity.navigateTo(1090, null, false);
		} else if ("报价转让".equals(title)) {
			activity.navigateTo(1091, null, false);
		} else if ("更多".equals(title)) {
			activity.navigateTo(5402, null, false);
		}
	}
}
