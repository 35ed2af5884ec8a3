/*
 * A PreferenceItemView preset two ways: built in code it only gets a white background, while
 * inflated from a layout it shows "更多" and hides the left icon and bottom divider.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分组标题行（布局中）：左边标题，右边"更多 >"，整行可点击；代码中建的为设置项一行
 */
public class PreferenceItemBottomView extends PreferenceItemView {

	public PreferenceItemBottomView(Context context) {
		super(context, null);
		setBackgroundColor(0xFFFFFFFF);
	}

	public PreferenceItemBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setRightText("更多");
		setVisibilityLeftIcon(View.GONE);
		setVisibilityDividerBottom(View.GONE);
	}
}
