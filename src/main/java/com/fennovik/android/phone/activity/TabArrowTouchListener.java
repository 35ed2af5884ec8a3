/*
 * On every touch of the tab strip, recomputes the two scroll arrows' visibility from the current
 * scroll offset; it never consumes the event, so scrolling goes on.
 */
package com.fennovik.android.phone.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/** While the tab strip moves: the left arrow shows when it is scrolled, the right one while more lies beyond. */
class TabArrowTouchListener implements View.OnTouchListener {
	final HorizontalScrollView tab;
	final ImageView right;
	final ImageView left;

	TabArrowTouchListener(HQListActivity activity, HorizontalScrollView tab, ImageView right, ImageView left) {
		this.tab = tab;
		this.right = right;
		this.left = left;
	}

	public boolean onTouch(View v, MotionEvent event) {
		left.setVisibility(tab.getScrollX() > 0 ? View.VISIBLE : View.GONE);
		View strip = tab.getChildAt(0);
		// The right arrow shows while the strip's first child is wider than the scrolled-to right
		// edge: a 900px strip in a 300px view at scroll 500 still shows it (900 > 800).
		right.setVisibility(strip != null && strip.getWidth() > tab.getScrollX() + tab.getWidth() ? View.VISIBLE : View.GONE);
		return false;
	}
}
