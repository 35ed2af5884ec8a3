/*
 * A single shared instance sets each of the three buttons to shown or hidden on every call, so no
 * button keeps an earlier page's state.
 */
package com.fennovik.android.phone;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Sets which buttons the action bar's right side shows, from a page's menu config: bit 1 the
 * search button, bit 2 the refresh button, bit 4 the skin switch (in place of a page's own menu layout).
 */
public class ActionBarEventMgr {
	private static final int MENU_SEARCH = 1;
	private static final int MENU_REFRESH = 2;
	private static final int MENU_SKIN = 4;
	private static final ActionBarEventMgr instance = new ActionBarEventMgr();

	/**
	 * Returns the eagerly built instance; no other instance is ever made.
	 */
	public static ActionBarEventMgr getInitialize() {
		return instance;
	}

	public void setOptionsMenu(SherlockFragmentActivity activity, int menuConfig) {
		ActionBar bar = activity.getSupportActionBar();
		bar.setMenuLayout(-1, null); // these buttons, not the menu layout an earlier page put there
		// For example, menuConfig 3 (1 + 2) shows search and refresh and hides the skin switch,
		// while 0 hides all three.
		if ((menuConfig & MENU_SEARCH) != 0) {
			bar.showSearchButton();
		} else {
			bar.hideSearchButton();
		}
		if ((menuConfig & MENU_REFRESH) != 0) {
			bar.showRefreshButton();
		} else {
			bar.hideRefreshButton();
		}
		if ((menuConfig & MENU_SKIN) != 0) {
			bar.showSkinSwitchButton();
		} else {
			bar.hideSkinSwitchButton();
		}
	}
}
