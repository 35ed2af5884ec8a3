package com.fennovik.common.protocol.service;

import android.os.Handler;
import android.os.Looper;

import com.fennovik.common.net.ANetMsg;

/**
 * 收到的消息切换到主线程，再交给 onReceive_sub 处理
 */
public class YTNetReceiveListener extends ANetReceiveListener {

	@Override
	public final void onReceive(ANetMsg netMsg) {
		// Posting to the main looper runs onReceive_sub later on the UI thread, in the order
		// messages were received.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new RunnableUI(netMsg));
	}

	public class RunnableUI implements Runnable {
		private RunnableUI(ANetMsg netMsg) {
			this.msg = netMsg;
		}

		public ANetMsg msg;

		@Override
		public void run() {
			onReceive_sub(msg);
		}

	}

}
