/*
 * Builds one clickable TextView per adapter page inside a horizontal LinearLayout and keeps the
 * selected index in step with the pager by listening for page selection. The selected field drives
 * both the text colours set in select and the underline that onDraw paints under that tab.
 * setViewPager must run after the pager has its adapter, because the tab list is built from it
 * only then. A listener set through setOnPageChangeListener receives the pager's events after the
 * strip has updated itself.
 */
package com.garraren.ui.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 翻页上方的页签条：每页一个标题，点标题翻到该页，选中页标题换色并画下划线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout tabs;
	private final Paint indicatorPaint = new Paint();
	private ViewPager pager;
	private ViewPager.OnPageChangeListener listener;
	private int textColor = 0xFF888888;
	private int selectedTextColor = 0xFF333333;
	private int selected;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Filling the viewport stretches the inner layout to full width even when there are few
		// tabs. setWillNotDraw(false) keeps onDraw running so the underline gets painted.
		setFillViewport(true);
		setWillNotDraw(false);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorPaint.setColor(0xFFEF5353);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Each call registers one more listener on the pager; listeners from earlier calls stay
		// registered.
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The strip updates before forwarding, so the outer listener sees the new tab
				// colours already applied.
				select(position);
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
		});
		// Tabs are rebuilt from scratch. With no adapter the count is 0 and the strip stays empty.
		tabs.removeAllViews();
		int count = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			// 12dp side padding; at density 3.0 that is 36 pixels on each side.
			int pad = (int) (12 * getResources().getDisplayMetrics().density);
			tab.setPadding(pad, 0, pad, 0);
			// The loop index is copied into a final local so each click listener keeps its own
			// tab's position.
			final int index = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PagerSlidingTabStrip.this.pager.setCurrentItem(index);
				}
			});
			tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// Colours the tabs for the pager's current page, which is not necessarily 0 when the strip
		// is attached later.
		select(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void setTextColor(int textColor, int selectedTextColor) {
		this.textColor = textColor;
		this.selectedTextColor = selectedTextColor;
		// Reapplies the new colours to the tab that is already selected.
		select(selected);
	}

	public void setTextColor(int textColor) {
		// Both states get the same colour, so only the underline marks the selection.
		setTextColor(textColor, textColor);
	}

	/** A 1px line of this colour between the tabs. */
	public void setDividerColor(int color) {
		GradientDrawable divider = new GradientDrawable();
		divider.setColor(color);
		divider.setSize(1, 1);
		tabs.setDividerDrawable(divider);
		tabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
	}

	public void setIndicatorColor(int color) {
		indicatorPaint.setColor(color);
		invalidate();
	}

	/**
	 * Stores the index for onDraw and recolours every tab. An index past the tab count leaves
	 * every tab in the normal colour and draws no underline.
	 */
	private void select(int position) {
		selected = position;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			((TextView) tabs.getChildAt(i)).setTextColor(i == position ? selectedTextColor : textColor);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// getChildAt returns null for an index outside the tabs, and then no underline is drawn.
		View tab = tabs.getChildAt(selected);
		if (tab != null) {
			// The underline is 2dp tall and runs along the bottom edge from the selected tab's
			// left to its right; at density 2.0 it is 4 pixels tall.
			int h = (int) (2 * getResources().getDisplayMetrics().density);
			canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
		}
	}
}
