/*
 * When the tab host changes tab, finds which of the three buttons matches the new tab id in row 1
 * of tabConfig and selects it.
 */
package com.fennovik.android.phone.activity;

import android.widget.Button;
import android.widget.TabHost;

/** A tab shown by any means lights its button. */
class TabChangeListener implements TabHost.OnTabChangeListener {
	final MainTabActivity host;

	TabChangeListener(MainTabActivity host) {
		this.host = host;
	}

	public void onTabChanged(String tabId) {
		Button[] buttons = { host.tabButtonOne, host.tabButtonTwo, host.tabButtonThree };
		for (int i = 0; i < buttons.length; i++) {
			// An id matching none of the three leaves the buttons untouched.
			if (tabId.equals(host.tabConfig[1][i])) {
				MainTabActivity.selectTabButton(host, buttons[i]);
			}
		}
	}
}
