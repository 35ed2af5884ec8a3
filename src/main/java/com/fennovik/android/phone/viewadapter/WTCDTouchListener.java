/*
 * Listens to touches on a JYWTCDSLVAdapter's table but always returns false, so the touched view
 * still runs its own handling.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.MotionEvent;
import android.view.View;

/** 撤单表的触摸：同上，不消费事件 */
class WTCDTouchListener implements View.OnTouchListener {
	final JYWTCDSLVAdapter adapter;

	WTCDTouchListener(JYWTCDSLVAdapter adapter) {
		this.adapter = adapter;
	}

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
