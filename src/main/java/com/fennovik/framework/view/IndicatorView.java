/*
 * Draws one filled rectangle, the full height of the view, under the selected tab. Each setter
 * stores its value and invalidates, so onDraw works out the position again from the current width.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** 选项卡下方的指示条：宽度等分为 cursorCount 格，在当前格下画一条色块 */
public class IndicatorView extends View {
	public int cursorCount = 1;
	public int cursorIndex = 0;
	/** 指示条宽度(px)，0 表示占满一格 */
	public int indicatorWidth = 0;
	/** 指示条两侧留空(px) */
	public int space = 0;
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public IndicatorView(Context context) {
		this(context, null);
	}

	public IndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFFFF3434);
	}

	public void setCursorCount(int count) {
		// Kept at 1 or more so the setter never leaves onDraw dividing the width by zero.
		cursorCount = Math.max(1, count);
		invalidate();
	}

	public void setTagCursorIndex(int index) {
		cursorIndex = index;
		invalidate();
	}

	public void setTabColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setSpace(int space) {
		this.space = space;
		invalidate();
	}

	public void setIndicatorWidth(int width) {
		indicatorWidth = width;
		invalidate();
	}

	/** 未给定高度时取 2dp 的细条 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: density 3 gives 6px. An exact height from the layout wins, and an at-most bound
		// caps the height.
		int thickness = (int) (2 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(thickness, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = (float) getWidth() / cursorCount;
		// A width larger than a cell is cut down to the cell.
		float w = indicatorWidth > 0 ? Math.min(indicatorWidth, cell) : cell;
		// Example: 300px wide, 3 cells, indicatorWidth 40 and index 1 give cell 100, w 40 and left
		// 130; with space 5 the bar spans 135 to 165.
		float left = cell * cursorIndex + (cell - w) / 2;
		canvas.drawRect(left + space, 0, left + w - space, getHeight(), paint);
	}
}
