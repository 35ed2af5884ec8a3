/*
 * setup builds one equal-width TextView per title and colours them. A tap selects that tab and
 * notifies the listener, while setColors and a selectItem call with notify false recolour without
 * notifying. The selected index survives both setup and setColors.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A two-way switch in the action bar (e.g. 普通交易 / 融资融券); its users are told which side
 * was clicked through TabSwitchListener.
 */
public class KdsSwitchTowView extends LinearLayout {

	public interface TabSwitchListener {
		void onClickItem(int index);
	}

	private TabSwitchListener listener;
	private int[] bgColors;
	private int[] fontColors;
	private int borderColor;
	/**
	 * Starts at 0, so the first tab is selected after the first setup.
	 */
	private int selected;

	public KdsSwitchTowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** One tab per title; colours are {selected, unselected}. */
	public void setup(TabSwitchListener listener, String[] titles, int[] bgColors, int[] fontColors, int borderColor) {
		this.listener = listener;
		removeAllViews();
		// titles must not be null; every call drops the old tabs first.
		for (int i = 0; i < titles.length; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles[i]);
			tab.setGravity(Gravity.CENTER);
			final int index = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectItem(index, true);
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		setColors(bgColors, fontColors, borderColor);
	}

	public void setColors(int[] bgColors, int[] fontColors, int borderColor) {
		this.bgColors = bgColors;
		this.fontColors = fontColors;
		this.borderColor = borderColor;
		selectItem(selected, false);
	}

	/** Marks the tab selected; tells the listener when notify is set. */
	public void selectItem(int index, boolean notify) {
		selected = index;
		for (int i = 0; i < getChildCount(); i++) {
			// Index 0 of each colour array is the selected style and index 1 the unselected one;
			// an index that matches no tab leaves all tabs unselected.
			int k = i == index ? 0 : 1;
			// A new drawable for each tab, so tabs never share one background.
			GradientDrawable bg = new GradientDrawable();
			// bgColors and fontColors must be set, through setup or setColors, before any tab
			// exists.
			bg.setColor(bgColors[k]);
			// The border is 1px wide.
			bg.setStroke(1, borderColor);
			getChildAt(i).setBackgroundDrawable(bg);
			((TextView) getChildAt(i)).setTextColor(fontColors[k]);
		}
		if (notify && listener != null) {
			listener.onClickItem(index);
		}
	}
}
