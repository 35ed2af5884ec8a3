/*
 * Pauses the list's lifecycleHelper on touch-down and resumes it on up or cancel; returning false
 * leaves the touch to the strip itself.
 */
package com.fennovik.android.phone.activity;

import android.view.MotionEvent;
import android.view.View;

/** The timed refresh waits while the tab strip is touched. */
class ZSTabTouchListener implements View.OnTouchListener {
	final HQZSListActivity activity;

	ZSTabTouchListener(HQZSListActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.lifecycleHelper.pause();
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.lifecycleHelper.resume();
		}
		return false;
	}
}
