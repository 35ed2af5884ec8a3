/*
 * Fills the home TabHost with three pages and switches between them by tag. bind must run first,
 * because showTab and closeAll do nothing while no host is bound.
 */
package com.fennovik.android.phone.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;


/** The home tab host's pages: navigation grid, watchlist and news, by tab tag. */
public class TabRouter {
	private static final String PAGES = "com.fennovik.android.phone.activity.";
	private static final TabRouter instance = new TabRouter();
	private TabHost tabHost;

	public static TabRouter getInstance() {
		return instance;
	}

	/** Adds the three home tabs to the host; the first one shows. */
	public void bind(Activity activity, TabHost host) {
		tabHost = host;
		// The order of the tabs sets their indexes, so TAB_HOME_DAOHANG is index 0, the tab
		// closeAll returns to.
		add(activity, "TAB_HOME_DAOHANG", "HomeActivity");
		add(activity, "TAB_HOME_ZIXUAN", "HomeUserStockActivity");
		add(activity, "TAB_HOME_ZIXUN", "HomeZiXunActivity");
	}

	private void add(Activity activity, String tag, String page) {
		// The class name is the package prefix plus page, e.g.
		// "com.fennovik.android.phone.activity.HomeActivity". The tag also serves as the indicator
		// text.
		Intent intent = new Intent().setClassName(activity, PAGES + page);
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(intent));
	}

	public void showTab(String tag) {
		if (tabHost != null) {
			tabHost.setCurrentTabByTag(tag);
		}
	}

	/** Closes the other home tabs: the first one (navigation grid) shows again. */
	public void closeAll() {
		if (tabHost != null) {
			tabHost.setCurrentTab(0);
		}
	}
}
