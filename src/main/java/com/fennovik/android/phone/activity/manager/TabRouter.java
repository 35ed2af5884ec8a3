package com.fennovik.android.phone.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import com.fennovik.android.phone.activity.HomeActivity;
import com.fennovik.android.phone.activity.HomeUserStockActivity;
import com.fennovik.android.phone.activity.HomeZiXunActivity;

/** The home tab host's pages: navigation grid, watchlist and news, by tab tag. */
public class TabRouter {
	private static final TabRouter instance = new TabRouter();
	private TabHost tabHost;

	public static TabRouter getInstance() {
		return instance;
	}

	/** Adds the three home tabs to the host; the first one shows. */
	public void bind(Activity activity, TabHost host) {
		tabHost = host;
		add(activity, "TAB_HOME_DAOHANG", HomeActivity.class);
		add(activity, "TAB_HOME_ZIXUAN", HomeUserStockActivity.class);
		add(activity, "TAB_HOME_ZIXUN", HomeZiXunActivity.class);
	}

	private void add(Activity activity, String tag, Class<?> page) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(new Intent(activity, page)));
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
