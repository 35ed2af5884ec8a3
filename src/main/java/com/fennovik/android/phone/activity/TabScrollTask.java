/*
 * Scrolls the tab strip to the absolute offset width, not by it, so running it twice leaves the
 * same position.
 */
package com.fennovik.android.phone.activity;

import android.widget.HorizontalScrollView;

/** Scrolls the tab strip one screen on, where the selected tab of a later market sits. */
class TabScrollTask implements Runnable {
	final HorizontalScrollView tab;
	final int width;

	TabScrollTask(HQListActivity activity, HorizontalScrollView tab, int width) {
		this.tab = tab;
		this.width = width;
	}

	public void run() {
		tab.scrollTo(width, 0);
	}
}
