/*
 * Touch listener on the tab strip that posts an arrow update without scrolling when the finger
 * lifts. Returning false leaves the event to the scroll view.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.MotionEvent;
import android.view.View;

/** 标签条滑动后：按能否再向左、向右滑显示两头的箭头 */
class TabScrollTouchListener implements View.OnTouchListener {
	final JYDKHDYHBaseActivity screen;

	TabScrollTouchListener(JYDKHDYHBaseActivity screen) {
		this.screen = screen;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Posted rather than run now, so the arrows read the offset after the scroll view has
			// handled the same event.
			v.post(new TabScrollRunnable(screen, false));
		}
		return false;
	}
}
