package com.fennovik.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分组标题行：左边标题，右边"更多 >"，整行可点击
 */
public class PreferenceItemBottomView extends LinearLayout {

	private final TextView title;

	public PreferenceItemBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad / 2, pad, pad / 2);
		title = new TextView(context);
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		TextView more = new TextView(context);
		more.setText("更多 >");
		addView(more);
	}

	public void setTitleText(String text) {
		title.setText(text);
	}

	public void setTitleTextColor(int color) {
		title.setTextColor(color);
	}
}
