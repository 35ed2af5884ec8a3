/*
 * Callback that JYTimer runs on the main thread when its time runs out.
 */
package com.fennovik.android.phone.timer;

/** 交易会话超时 */
public interface OnTimerOutListener {
	void onTime();
}
