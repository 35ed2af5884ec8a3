/*
 * Moves each received message onto the main thread, then splits outcomes into two simpler hooks
 * for subclasses to override.
 */
package com.fennovik.common.protocol.service;

import android.os.Handler;
import android.os.Looper;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.protocol.AProtocol;

/**
 * 收到的消息切换到主线程，再交给 onReceive_sub 处理
 */
public class YTNetReceiveListener extends ANetReceiveListener {

	@Override
	public final void onReceive(ANetMsg netMsg) {
		// Creates a Handler on the main looper for each message, so onReceive_sub runs on the UI
		// thread and this call returns at once.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new RunnableUI(netMsg));
	}

	/** 成功：onSuccess2(1, …) 后 onNetAndDataStatus(0, 2, …) */
	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		onSuccess2(1, msg, protocol);
		// Order matters: the record hook fires before the combined status hook.
		onNetAndDataStatus(0, 2, msg, protocol);
	}

	/** 失败（网络或服务器） */
	@Override
	public void onShowStatus(int status, NetMsg msg) {
		// A STATUS_OK report is ignored here because success is already handled through onSuccess.
		if (status != ANetMsg.STATUS_OK) {
			onNetAndDataStatus(1, 1, msg, msg.getProtocol());
		}
	}

	/** record 为 1 时应答带来了要显示的数据 */
	public void onSuccess2(int record, NetMsg msg, AProtocol protocol) {
	}

	/** netStatus：0 成功，1 网络有问题；dataStatus：0 没有数据，2 有数据，1 不确定 */
	public void onNetAndDataStatus(int netStatus, int dataStatus, NetMsg msg, AProtocol protocol) {
	}

	public class RunnableUI implements Runnable {
		/**
		 * The private constructor means only this listener creates these runnables, and each one
		 * keeps a reference to the outer listener.
		 */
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
