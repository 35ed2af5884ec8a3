/*
 * Holds the home tab order as a two-row table and loads it lazily from the "home_tabs"
 * preferences, or from HomeDataConfig's defaults. setTabs changes only the cached copy. Nothing is
 * persisted until save joins each row with commas.
 */
package com.fennovik.android.phone.util;

import com.fennovik.android.phone.data.HomeDataConfig;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * The order of the home tabs as the user edited it: row 0 the labels, row 1 the tab tags, one
 * column a tab. Kept in the "home_tabs" preferences; the default order until saved once.
 */
public class HomeTabConfig {
	private static final String PREFS = "home_tabs";
	/**
	 * Cached for the whole process after the first getTabs call, so later preference changes are
	 * not re-read.
	 */
	private static String[][] tabs;

	public static String[][] getTabs() {
		if (tabs == null) {
			String labels = SharedPreferenceUtils.getPreference(PREFS, "labels", "");
			String tags = SharedPreferenceUtils.getPreference(PREFS, "tags", "");
			if (labels.length() > 0) {
				// Labels and tags are split on commas, so no label or tag may contain a comma, or
				// the columns shift.
				tabs = new String[][] { labels.split(","), tags.split(",") };
			} else {
				tabs = HomeDataConfig.getDefaultConfig();
			}
		}
		return tabs;
	}

	/**
	 * Checks the stored preference, not the cache, so it stays false after setTabs until save is
	 * called.
	 */
	public static boolean isSaved() {
		return SharedPreferenceUtils.getPreference(PREFS, "labels", "").length() > 0;
	}

	public static void setTabs(String[][] newTabs) {
		tabs = newTabs;
	}

	/**
	 * Needs tabs to be set first, by getTabs or setTabs.
	 */
	public static void save() {
		SharedPreferenceUtils.setPreference(PREFS, "labels", join(tabs[0]));
		SharedPreferenceUtils.setPreference(PREFS, "tags", join(tabs[1]));
	}

	private static String join(String[] row) {
		StringBuilder sb = new StringBuilder();
		for (String s : row) {
			// Puts a comma only between entries, so {"A","B"} becomes "A,B".
			sb.append(sb.length() == 0 ? "" : ",").append(s);
		}
		return sb.toString();
	}
}
