/*
 * Turns a horizontal LinearLayout into tabs: initTabs fills it with equal-width title TextViews,
 * setCurrentTab records the index and recolors the titles, and onDraw paints a thin bottom line
 * plus an underline under the child at that index. Color setters go back through setCurrentTab or
 * invalidate so a change shows at once.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles over a paged list; the current tab is underlined and a click on a title is
 * reported through OnClickItemSwitchListener.
 */
public class TopTabBar extends LinearLayout {

	public interface OnClickItemSwitchListener {
		void onClickItemSwitch(int index);
	}

	private int textColor = 0xFF666666;
	private int selectedTextColor = 0xFFE83D3D;
	private final Paint indicatorPaint = new Paint();
	private final Paint linePaint = new Paint();
	private int current;
	private int indicatorWidth;

	public TopTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		// LinearLayout skips its own onDraw by default; without this the line and underline would
		// never be painted.
		setWillNotDraw(false);
		indicatorPaint.setColor(selectedTextColor);
		linePaint.setColor(0xFFDDDDDD);
	}

	/**
	 * titles must hold at least count entries and listener must not be null. A click first marks
	 * its own tab current, then calls the listener.
	 */
	public void initTabs(final OnClickItemSwitchListener listener, int count, String[] titles, int selected) {
		removeAllViews();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			final int index = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentTab(index);
					listener.onClickItemSwitch(index);
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		setCurrentTab(selected);
	}

	public void setCurrentTab(int index) {
		// An index with no child leaves every title in the normal color, and onDraw then draws no
		// underline because getChildAt returns null.
		current = index;
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(i == index ? selectedTextColor : textColor);
		}
		invalidate();
	}

	/** Sliding mode: the first and last titles are the pager's wrap-around copies and are not shown. */
	public void setIsScrollSliding(boolean sliding) {
		int n = getChildCount();
		if (n > 1) {
			// GONE removes the end tabs from the layout, so the remaining weighted tabs share the
			// width; with one child or none nothing changes.
			getChildAt(0).setVisibility(sliding ? GONE : VISIBLE);
			getChildAt(n - 1).setVisibility(sliding ? GONE : VISIBLE);
		}
	}

	public void setTextColor(int color) {
		textColor = color;
		setCurrentTab(current);
	}

	public void setTabTextSelectedColor(int color) {
		selectedTextColor = color;
		setCurrentTab(current);
	}

	public void setIndicatorColor(int color) {
		indicatorPaint.setColor(color);
		invalidate();
	}

	/** 下划线宽度（px），不大于0时与页签同宽 */
	public void setIndicatorViewWidth(int width) {
		indicatorWidth = width;
		invalidate();
	}

	public void setLineColor(int color) {
		linePaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int h = getHeight();
		canvas.drawRect(0, h - 1, getWidth(), h, linePaint);
		View tab = getChildAt(current);
		if (tab != null) {
			// A 200 px tab with width 60 gets inset 70, so the bar runs from left+70 to right-70;
			// a width above 200 clamps the inset to 0 and the bar spans the tab.
			int inset = indicatorWidth > 0 ? Math.max(0, (tab.getWidth() - indicatorWidth) / 2) : 0;
			// The underline is the bottom 4 px, drawn after the 1 px line so it covers that line
			// under the current tab.
			canvas.drawRect(tab.getLeft() + inset, h - 4, tab.getRight() - inset, h, indicatorPaint);
		}
	}
}
