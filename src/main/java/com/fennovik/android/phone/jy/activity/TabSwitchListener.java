/*
 * Tab change listener that hands the new tab id to JYYZZZTabActivity.onTabSwitched.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.TabHost;

class TabSwitchListener implements TabHost.OnTabChangeListener {
	final JYYZZZTabActivity screen;

	TabSwitchListener(JYYZZZTabActivity screen) {
		this.screen = screen;
	}

	public void onTabChanged(String tabId) {
		screen.onTabSwitched(tabId);
	}
}
