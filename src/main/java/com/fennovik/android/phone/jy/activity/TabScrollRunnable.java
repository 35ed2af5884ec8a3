/*
 * Scrolls the tab strip to its right end when toEnd is set, then records the scroll offset. The
 * left arrow shows only when scrolled past 0, and the right arrow only when short of the maximum.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

/** 标签条滚到右端（选中的标签在右半边时），并更新两头的箭头 */
class TabScrollRunnable implements Runnable {
	final JYDKHDYHBaseActivity screen;
	final boolean toEnd;

	TabScrollRunnable(JYDKHDYHBaseActivity screen) {
		this(screen, true);
	}

	TabScrollRunnable(JYDKHDYHBaseActivity screen, boolean toEnd) {
		this.screen = screen;
		this.toEnd = toEnd;
	}

	public void run() {
		if (toEnd) {
			screen.tabScrollView.fullScroll(View.FOCUS_RIGHT);
		}
		int x = screen.tabScrollView.getScrollX();
		screen.scrollOffset = x;
		// The maximum offset is content width minus visible width. For example, 600 - 400 = 200:
		// at x 0 only the right arrow shows, and at 200 only the left. The scroll view's first
		// child must be its content.
		int max = screen.tabScrollView.getChildAt(0).getWidth() - screen.tabScrollView.getWidth();
		screen.scrollLeftButton.setVisibility(x > 0 ? View.VISIBLE : View.INVISIBLE);
		screen.scrollRightButton.setVisibility(x < max ? View.VISIBLE : View.INVISIBLE);
	}
}
