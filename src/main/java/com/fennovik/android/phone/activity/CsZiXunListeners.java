/*
 * Decides what a tapped CsZiXunActivity row opens, going by its type (column 3) and its key
 * (column 2). A new level is added to spareLevels before its request is sent.
 */
package com.fennovik.android.phone.activity;

class CsZiXunListeners {
	/** A column (type 0) is asked for as the given level (below groupLimit); otherwise the article's text. */
	static void openRow(CsZiXunActivity activity, String[] row, int level) {
		if ("0".equals(row[3]) && level < activity.groupLimit) {
			activity.spareLevels.add(activity.createLevel(level));
			activity.loadLevel(row[2], level);
		} else {
			activity.loadContent(row[2]);
		}
	}
}
