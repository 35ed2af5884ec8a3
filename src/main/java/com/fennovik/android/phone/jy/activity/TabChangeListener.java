/*
 * Tab change listener that forwards the new tab id to JYXGPHTabActivity.onTabSwitched.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.TabHost;

/** 新股查询选项卡切换：选中对应按钮 */
class TabChangeListener implements TabHost.OnTabChangeListener {
	final JYXGPHTabActivity screen;

	TabChangeListener(JYXGPHTabActivity screen) {
		this.screen = screen;
	}

	public void onTabChanged(String tabId) {
		screen.onTabSwitched(tabId);
	}
}
