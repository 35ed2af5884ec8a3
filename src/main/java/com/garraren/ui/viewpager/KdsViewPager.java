/*
 * A ViewPager that passes the host's onResume and onPause to those current child pages that are
 * KdsBaseBaseView; any other children are skipped.
 */
package com.garraren.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 放 KdsBaseBaseView 页面的翻页控件；onResume/onPause 转给已建好的各页
 */
public class KdsViewPager extends ViewPager {

	public KdsViewPager(Context context) {
		super(context);
	}

	public KdsViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void onResume() {
		// Only attached children are reached, meaning the pages the adapter currently keeps. A
		// page's onResume also builds its content if that has not happened yet.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof KdsBaseBaseView) {
				((KdsBaseBaseView) getChildAt(i)).onResume();
			}
		}
	}

	public void onPause() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof KdsBaseBaseView) {
				((KdsBaseBaseView) getChildAt(i)).onPause();
			}
		}
	}
}
