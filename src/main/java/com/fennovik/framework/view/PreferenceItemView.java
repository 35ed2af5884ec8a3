/*
 * Builds one settings row entirely in code: a vertical layout holding a horizontal row of icon,
 * title, right text and a fixed " >" arrow, with a one-pixel divider beneath it. The setters only
 * reach into the four kept child views, so callers can change text, color and visibility without
 * rebuilding the layout.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置项一行：左图标、标题、右侧文字和">"，下方分隔线
 */
public class PreferenceItemView extends LinearLayout {

	private final ImageView leftIcon;
	private final TextView title;
	private final TextView rightText;
	private final View dividerBottom;

	public PreferenceItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// One padding unit is 12dp in pixels; at density 2 it is 24 px, and the icon box below is
		// twice that, 48 px square.
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(pad, pad, pad, pad);
		leftIcon = new ImageView(context);
		row.addView(leftIcon, new LayoutParams(2 * pad, 2 * pad));
		title = new TextView(context);
		// Zero width with weight 1 lets the title take all leftover width, which pushes the right
		// text and arrow against the right edge.
		row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		rightText = new TextView(context);
		row.addView(rightText);
		TextView arrow = new TextView(context);
		arrow.setText(" >");
		row.addView(arrow);
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		dividerBottom = new View(context);
		dividerBottom.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
		// A height of 1 is one pixel whatever the density, so the divider stays a hairline.
		addView(dividerBottom, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
	}

	public void setTitleText(String text) {
		title.setText(text);
	}

	public void setTitleTextColor(int color) {
		title.setTextColor(color);
	}

	public void setRightText(String text) {
		rightText.setText(text);
	}

	public void setVisibilityLeftIcon(int visibility) {
		leftIcon.setVisibility(visibility);
	}

	public void setVisibilityDividerBottom(int visibility) {
		dividerBottom.setVisibility(visibility);
	}
}
