/*
 * Keeps MinuteView's drawing and adds one tap target.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.view.MotionEvent;

/** The minute chart in landscape; a tap on its top-right corner asks the listener to switch back. */
public class MinuteLandscapeView extends MinuteView {
	private KLineChangeListener listener;

	public MinuteLandscapeView(Context context) {
		super(context);
	}

	public void setListener(KLineChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Fires only on release, only with a listener set, and only inside the rightmost 60 px of
		// the top 40 px.
		if (event.getAction() == MotionEvent.ACTION_UP && listener != null
				&& event.getX() > getWidth() - KLineConfig.BUTTON_WIDTH && event.getY() < KLineConfig.HEADER_HEIGHT) {
			listener.onChange();
		}
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}
}
