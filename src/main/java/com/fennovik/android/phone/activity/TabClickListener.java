/*
 * Turns top-bar clicks into tab switches: the search button opens the search activity by class
 * name, and each tab button selects itself and shows the tab whose id is in row 1 of tabConfig.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.KActivityMgr;

/** The top tab buttons show their tab; search opens the stock search. */
class TabClickListener implements View.OnClickListener {
	static final String SEARCH = "com.fennovik.android.phone.keyboardelf.KdsSearchActivity";
	final MainTabActivity host;

	TabClickListener(MainTabActivity host) {
		this.host = host;
	}

	public void onClick(View v) {
		if (v == host.searchButton) {
			KActivityMgr.switchWindow(host, SEARCH, null, false);
			return;
		}
		// A click on tabLayoutThree counts as the third button; any other view is taken as a
		// Button, and anything other than the first or second maps to column 2.
		Button button = v == host.tabLayoutThree ? host.tabButtonThree : (Button) v;
		int column = button == host.tabButtonOne ? 0 : button == host.tabButtonTwo ? 1 : 2;
		MainTabActivity.selectTabButton(host, button);
		MainTabActivity.showTab(host.tabConfig[1][column]);
	}
}
