/*
 * Turns horizontal flings into page changes of a ViewFlipper. A GestureDetector sees every touch,
 * both while intercepting from children and on the flipper itself. A fling that is mostly sideways
 * shows the next or previous child, then passes the new index to the single listener.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

/**
 * 左右滑动切换子视图的ViewFlipper；切换后回调当前显示的子视图序号
 */
public class FlingViewFlipper extends ViewFlipper {

	/** 切换到了第index个子视图 */
	public interface OnFlipListener {
		void onFlip(int index);
	}

	/**
	 * One slot shared by all three setters; the last call wins.
	 */
	private OnFlipListener listener;
	private final GestureDetector detector;

	public FlingViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				// Mostly vertical flings, and flippers with fewer than two children, are not
				// consumed, so they reach other handlers.
				if (Math.abs(vx) <= Math.abs(vy) || getChildCount() < 2) {
					return false;
				}
				// A leftward fling (negative x velocity) moves forward and a rightward one moves
				// back; ViewFlipper wraps around at either end.
				if (vx < 0) {
					showNext();
				} else {
					showPrevious();
				}
				if (listener != null) {
					listener.onFlip(getDisplayedChild());
				}
				return true;
			}
		});
	}

	public void setOnFlipListener(OnFlipListener l) {
		listener = l;
	}

	public void setFlipCallback(OnFlipListener l) {
		listener = l;
	}

	public void setFlingListener(OnFlipListener l) {
		listener = l;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true takes the gesture away from the child once a fling is detected.
		return detector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return detector.onTouchEvent(ev) || super.onTouchEvent(ev);
	}
}
