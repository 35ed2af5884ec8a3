/*
 * Moves each received network message onto the Activity's UI thread, where the subclass's
 * onReceive_sub handles it.
 */
package com.fennovik.common.protocol.service;

import android.app.Activity;

import com.fennovik.common.net.ANetMsg;

/**
 * <pre>
 *	@功能说明: 网络接收，在UI线程处理
 * </pre>
 */

public class ANetReceiveUIListener extends ANetReceiveListener {

	public Activity activity;

	public ANetReceiveUIListener(Activity a) {
		activity = a;
	}

	public class RunnableUI implements java.lang.Runnable {

		public ANetMsg msg;

		private RunnableUI(ANetMsg msg) {
			this.msg = msg;
		}

		@Override
		public void run() {
			onReceive_sub(msg);
		}
	}

	/**
	 * Final, so subclasses cannot skip the switch to the UI thread; with a null activity the
	 * message is dropped and onReceive_sub is never called.
	 */
	@Override
	public final void onReceive(ANetMsg msg) {
		// 转到UI线程处理
		if ( activity != null ) {
			activity.runOnUiThread(new RunnableUI(msg));
		}
	}

}
