/*
 * Stops the host's refresh when a touch starts and restarts it when the touch ends or is
 * cancelled; returning false lets the view still handle the touch.
 */
package com.fennovik.android.phone.activity;

import android.view.MotionEvent;
import android.view.View;

/** While the panels are dragged the ribbon holds still. */
class TabTouchListener implements View.OnTouchListener {
	final MainTabActivity host;

	TabTouchListener(MainTabActivity host) {
		this.host = host;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			host.stopRefresh();
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			host.startRefresh();
		}
		return false;
	}
}
