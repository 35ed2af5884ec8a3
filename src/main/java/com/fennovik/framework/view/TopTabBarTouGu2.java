/*
 * Adds one paint step to TopTabBar: after the base line and underline are drawn, a red dot goes
 * near the top-right corner of the child at index 1 for as long as setIsShowRedPoint(true) holds.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The advisor "my portfolios" tab row: a TopTabBar whose second tab (the followed portfolios) can
 * carry a red point while one of them has changed.
 */
public class TopTabBarTouGu2 extends TopTabBar {

	public interface OnTopTabItemSwitchListener extends OnClickItemSwitchListener {
	}

	private final Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean showRedPoint;

	public TopTabBarTouGu2(Context context, AttributeSet attrs) {
		super(context, attrs);
		redPaint.setColor(0xFFFF3B30);
	}

	public void setIsShowRedPoint(boolean show) {
		showRedPoint = show;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = getChildAt(1);
		if (showRedPoint && tab != null) {
			float r = 4 * getResources().getDisplayMetrics().density;
			// The radius is 4dp; at density 2 r is 8 px, so the dot's center sits 24 px left of
			// that tab's right edge and 24 px below the top.
			canvas.drawCircle(tab.getRight() - 3 * r, 3 * r, r, redPaint);
		}
	}
}
