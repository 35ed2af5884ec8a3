package com.fennovik.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A two-way switch in the action bar (e.g. 普通交易 / 融资融券); its users are told which side
 * was clicked through TabSwitchListener.
 */
public class KdsSwitchTowView extends LinearLayout {

	public interface TabSwitchListener {
		void onClickItem(int index);
	}

	public KdsSwitchTowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
