/*
 * setViewPager registers this view as the pager's page-change listener and reads its current page.
 * A page selection updates the filled dot, and every pager event is then forwarded to the optional
 * listener from setOnPageChangeListener; the dot count is read from the adapter on each draw.
 */
package com.fennovik.framework.view.pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, the current one filled. It listens to the pager and passes
 * the page events on to the listener set on it.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private ViewPager pager;
	private ViewPager.OnPageChangeListener listener;
	private int current;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		// This takes the pager's single setOnPageChangeListener slot, replacing any listener
		// already there, so other code should listen through this indicator; viewPager must not be
		// null.
		pager.setOnPageChangeListener(this);
		current = pager.getCurrentItem();
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
		listener = l;
	}

	@Override
	public void onPageSelected(int position) {
		current = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	/** As wide as it is given, as tall as its dots (6dp). */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// resolveSize keeps the 6dp height unless the parent's spec forces or caps it; at density
		// 2 that is 12 px.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(Math.round(6 * getResources().getDisplayMetrics().density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no pager or no adapter the count is 0 and nothing is drawn.
		int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		// Dots have a radius of half the height and centers 4r apart, and the row is centered; for
		// width 300, height 6 and 5 pages, r is 3, step 12, and the dots run from x 126 to x 174.
		float r = getHeight() / 2f, step = r * 4, x = (getWidth() - step * (count - 1)) / 2f;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == current ? 0xFF666666 : 0xFFCCCCCC);
			canvas.drawCircle(x + i * step, r, r, paint);
		}
	}
}
