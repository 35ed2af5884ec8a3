/*
 * A horizontal scroll view that reports its scroll position to a CHScrollManager and lets that
 * manager block touches. Each scroll change stores x and y, passes the position on at once, and
 * restarts a 100 ms delayed task, so onScrollStopped is called only after scrolling pauses.
 * initScroller takes the superclass's own OverScroller by reflection, so smoothScrollToPoint's
 * animation runs on that scroller.
 */
package com.evsanor.widgetkit.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import app.view.scroll.manager.CHScrollManager;

import java.lang.reflect.Field;

@SuppressLint("NewApi")
public class CHScrollView extends HorizontalScrollView {

	public int oldX = 0;
	public int newX = 0;
	public boolean isMove = false;
	public int x = 0;
	public int y = 0;
	public OverScroller mScroller;
	public CHScrollManager mCHScrollManager;
	// Fires once scrolling has been idle for the post delay
	public Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			if (mCHScrollManager != null) {
				mCHScrollManager.onScrollStopped(x, y);
			}
		}
	};

	public CHScrollView(Context context) {
		super(context);
		initScroller(context);
	}

	@SuppressLint("NewApi")
	public CHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller(context);

	}

	@SuppressLint("NewApi")
	@TargetApi(3)
	public CHScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScroller(context);

	}

	@SuppressLint("NewApi")
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		this.x = l;
		this.y = t;
		// Cancelling the pending task first means only the last change in a burst fires; changes
		// at 0, 50 and 120 ms give one stop call at 220 ms.
		this.removeCallbacks(mRunnable);
		this.postDelayed(mRunnable, 100);
		if (mCHScrollManager != null) {
			mCHScrollManager.onScrollChanged(l, t);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mCHScrollManager != null) {
			// Returning false before calling super means a refused touch neither scrolls the view
			// nor is consumed.
			if (!mCHScrollManager.canTouch()) {
				return false;
			}
			mCHScrollManager.onTouch(this);
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * Passing null turns off both the callbacks and the touch check.
	 */
	public void setManager(CHScrollManager manager) {
		this.mCHScrollManager = manager;
	}

	public final void initScroller(Context context) {

		Field[] fields = HorizontalScrollView.class.getDeclaredFields();

		// A new scroller is kept if reflection throws, so mScroller is set after any constructor.
		mScroller = new OverScroller(context);
		try {
			// Use the scroller that HorizontalScrollView holds internally
			Field field = HorizontalScrollView.class
					.getDeclaredField("mScroller");

			field.setAccessible(true);
			mScroller = (OverScroller) field.get(this);

			Log.e("", "fi" + fields + field);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		// Build.VERSION.SDK is a string, so it is parsed before being compared.
		if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
			setOverScrollMode(OVER_SCROLL_NEVER);
		}

		setHorizontalFadingEdgeEnabled(false);

	}

	public void smoothScrollToPoint(int x, int y) {
		if (getChildCount() == 0) {
			return;
		}

		// dx starts as a change from the current scroll; it is clamped below.
		int dx = x - getScrollX();
		int height = getHeight() - getPaddingBottom() - getPaddingTop();
		int bottom = getChildAt(0).getHeight();
		int maxY = Math.max(0, bottom - height);
		int scrollY = getScrollY();
		// y is added to scrollY, so it acts as an offset, while x is an absolute target; the
		// result is kept in [0, maxY].
		int dy = Math.max(0, Math.min(y + scrollY, maxY)) - scrollY;

		int width = getWidth() - getPaddingRight() - getPaddingLeft();
		int right = getChildAt(0).getWidth();
		int maxX = Math.max(0, right - width);
		int scrollX = getScrollX();
		// Width 300 and child 1000 give maxX 700; with scrollX 600 and x 900, the target 900 is
		// clamped to 700, so dx becomes 100.
		dx = Math.max(0, Math.min(dx + scrollX, maxX)) - scrollX;

		mScroller.startScroll(scrollX, scrollY, dx, dy);

		// Invalidating starts the redraw cycle in which the superclass moves the scroll along.
		invalidate();

	}
}
