/*
 * Sends network messages asynchronously: each send wraps the message and its optional lifecycle in
 * a runnable and queues it on a shared thread pool, whose worker thread calls the inherited
 * toSend. Disposed messages are rejected as invalid.
 */
package com.fennovik.common.android.base;

import c.p.b.d.DebugLog;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.lifecycle.BaseLifeCycle;
import com.fennovik.common.net.sender.ANetMsgSender;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseNetMsgSender extends ANetMsgSender {

	public ExecutorService pool;

	public BaseNetMsgSender() {
		super();
		int num = Runtime.getRuntime().availableProcessors();
		// With 4 processors this gives 40 core threads; because the LinkedBlockingQueue is
		// unbounded, further tasks wait in the queue rather than adding threads beyond 40.
		pool = new ThreadPoolExecutor(num * 10,num * 20, 1, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>());
	}

	@Override
	public boolean isValidMsg(ANetMsg netMsg) {
		return !netMsg.isDisposed();
	}

	@Override
	public void send(final ANetMsg netMsg, final BaseLifeCycle lifeCycle) {
		pool.execute(new MessengerRunnable(netMsg, lifeCycle));
	}

	public class MessengerRunnable implements Runnable{
		public ANetMsg msg;
		public BaseLifeCycle lifeCycle;

		@Override
		public void run() {
			toSend(msg, lifeCycle);
		}

		private MessengerRunnable(ANetMsg msg, BaseLifeCycle lifeCycle) {
			this.msg = msg;
			// The lifecycle registers the message as an observer at construction, on the caller's
			// thread, before the task is queued.
			if (lifeCycle != null) {
				this.lifeCycle = lifeCycle;
				this.lifeCycle.addObserver(msg);
			}
			DebugLog.log("NetSiteSwitch", String.format("新添加 run 任务 %s , %s , %s"
					, msg.getMsgFlag(), msg.getConnInfo().getServerInfo().getSubFunUrl(), (lifeCycle!=null? lifeCycle.getClass().getSimpleName():"")));
		}
	}

	@Override
	public void shutdown() {
		if(pool != null){
			pool.shutdown();
		}
	}
}
