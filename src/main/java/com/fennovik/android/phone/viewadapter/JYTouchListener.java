/*
 * Returning false leaves every touch unconsumed, so the touched view's own onTouchEvent still
 * handles it.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.MotionEvent;
import android.view.View;

/** 表头和列表的触摸：不消费事件，横向滚动由ScrollListView处理，列表照常滚动和点击 */
class JYTouchListener implements View.OnTouchListener {
	final JYSLVAdapter adapter;

	JYTouchListener(JYSLVAdapter adapter) {
		this.adapter = adapter;
	}

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
