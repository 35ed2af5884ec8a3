/*
 * Re-checks the push task on PushService. A missing or finished task stops the service; otherwise
 * the runnable posts itself again 60000 ms later.
 */
package com.fennovik.android.phone.kdspush;

import android.os.AsyncTask;

/**
 * 推送连接结束（任务完成或已取消）后停止服务；连接还在时一分钟后再看
 */
class ServiceExitRunnable implements Runnable {

	private final PushService service;

	ServiceExitRunnable(PushService service) {
		this.service = service;
	}

	@Override
	public void run() {
		PushConnectTask task = service.loadTask;
		if (task == null || task.getStatus() == AsyncTask.Status.FINISHED) {
			service.stopSelf();
		} else if (PushService.handler != null) {
			PushService.handler.postDelayed(this, 60 * 1000);
		}
	}
}
