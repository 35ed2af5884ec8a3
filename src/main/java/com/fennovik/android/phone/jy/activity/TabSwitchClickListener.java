/*
 * Button handler on JYYZZZTabActivity that switches the tab host to the tab tagged for the clicked
 * button. Any button other than the first three selects TAB_YHYE.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.TabHost;

/** 银证转账选项卡按钮：切到对应选项卡 */
class TabSwitchClickListener implements View.OnClickListener {
	final JYYZZZTabActivity screen;

	TabSwitchClickListener(JYYZZZTabActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		TabHost host = screen.getTabHost();
		if (v == screen.yzzTabButton) {
			host.setCurrentTabByTag("TAB_YZZ");
		} else if (v == screen.zzyTabButton) {
			host.setCurrentTabByTag("TAB_ZZY");
		} else if (v == screen.zzcxTabButton) {
			host.setCurrentTabByTag("TAB_ZZCX");
		} else {
			host.setCurrentTabByTag("TAB_YHYE");
		}
	}
}
