/*
 * Tab button handler for two kinds of screen. Built with a JYXGPHTabActivity, it switches that tab
 * host by the clicked button; built with a JYDKHDYHBaseActivity, it opens the page code tied to
 * the button.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

/** 多银行各页的标签：转到该页（已选中的不动）；新股查询的选项卡按钮：切到对应选项卡 */
class TabButtonClickListener implements View.OnClickListener {
	final JYDKHDYHBaseActivity screen;
	final JYXGPHTabActivity tabs;

	TabButtonClickListener(JYDKHDYHBaseActivity screen) {
		this.screen = screen;
		tabs = null;
	}

	TabButtonClickListener(JYXGPHTabActivity tabs) {
		screen = null;
		this.tabs = tabs;
	}

	public void onClick(View v) {
		// Exactly one of tabs and screen is non-null, depending on the constructor used, so this
		// test picks the mode.
		if (tabs != null) {
			// Any button other than the two named falls to TAB_EDCX.
			tabs.getTabHost().setCurrentTabByTag(v == tabs.tabPhButton ? "TAB_PHCX"
					: v == tabs.tabZqButton ? "TAB_ZQCX" : "TAB_EDCX");
			return;
		}
		// An already selected tab is the current page, so it is not opened again.
		if (v.isSelected()) {
			return;
		}
		int page;
		if (v == screen.reQueryButton) {
			page = 1212;
		} else if (v == screen.tabButton1) {
			page = 1213;
		} else if (v == screen.tabButton2) {
			page = 1214;
		} else if (v == screen.tabButton3) {
			page = 1215;
		} else if (v == screen.tabButton4) {
			page = 1216;
		} else if (v == screen.tabButton5) {
			page = 1217;
		} else {
			// Any view matching none of the named buttons opens 1218.
			page = 1218;
		}
		screen.navigateTo(page, null, false);
	}
}
