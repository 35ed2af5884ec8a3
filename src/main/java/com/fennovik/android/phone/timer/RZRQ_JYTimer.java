/*
 * Keeps its own static instance, so getInstance here gives a second JYTimer with its own handler,
 * listener and running flag.
 */
package com.fennovik.android.phone.timer;

import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;

/**
 * 融资融券会话定时器，与普通交易的分开计时
 */
public class RZRQ_JYTimer extends JYTimer {

	private static RZRQ_JYTimer instance;
	/** 当前显示的融资融券网页 */
	public static WebkitSherlockFragment currentRzrqFragment;

	public static synchronized RZRQ_JYTimer getInstance() {
		if (instance == null) {
			instance = new RZRQ_JYTimer();
		}
		return instance;
	}
}
