/*
 * Supplies the home tab rows, row 0 holding titles and row 1 tags.
 */
package com.fennovik.android.phone.data;

import com.fennovik.android.phone.util.HomeTabConfig;

/** The home tab buttons: the user's order (HomeTabConfig), else the default one. */
public class HomeDataConfig {
	private static final String[][] DEFAULT = { { "首页", "自选", "资讯" },
			{ "TAB_HOME_DAOHANG", "TAB_HOME_ZIXUAN", "TAB_HOME_ZIXUN" } };

	/** The stored order; with none stored, "homedata" stands in the first tag. */
	public static String[][] getConfig() {
		// With nothing saved, the titles are DEFAULT's own row, passed by reference, and the tag
		// row is "homedata" followed by two nulls, not DEFAULT[1].
		return HomeTabConfig.isSaved() ? HomeTabConfig.getTabs() : new String[][] { DEFAULT[0], { "homedata", null, null } };
	}

	public static String[][] getDefaultConfig() {
		// Clones both rows, so callers may edit the result without touching DEFAULT.
		return new String[][] { DEFAULT[0].clone(), DEFAULT[1].clone() };
	}
}
