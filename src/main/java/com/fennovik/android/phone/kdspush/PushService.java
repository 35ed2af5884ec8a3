/*
 * Keeps a push connection task running in the background. Each start command reads the user's
 * mobile number and starts a PushConnectTask unless an earlier one has not finished, then posts
 * exitRunnable on a fresh main-thread Handler. loadTask is the only task reference, and
 * onStartCommand and cancelTask share it. onDestroy cancels the task and then ends the process.
 */
package com.fennovik.android.phone.kdspush;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.util.PushManager;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.util.NumberUtils;

public class PushService extends Service {

	/**
	 * Static, so this Handler outlives any single service instance; onStartCommand removes its
	 * pending exitRunnable before replacing it.
	 */
	static Handler handler;

	PushConnectTask loadTask;

	Runnable exitRunnable = new ServiceExitRunnable(this);

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		UserManager.init();
		String mobileNum = UserManager.getMobileNum();

		// The task is built once and left running on later start commands; a finished task is
		// replaced by a new one.
		if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
			loadTask = new PushConnectTask(this, mobileNum, AppConfig.appId, "0", PushManager.getServerAddress(),
					NumberUtils.toInt(PushManager.getServerPort(), 0),
					this);
			loadTask.execute();
		}
		// 先移除旧的回调，再重新投递
		if (handler != null) {
			handler.removeCallbacks(exitRunnable);
			handler = null;
		}
		handler = new Handler();
		handler.post(exitRunnable);
		return super.onStartCommand(intent, flags, startId);
	}


	@Override
	public void onDestroy() {
		cancelTask();
		super.onDestroy();
		System.gc();
		// Runs after cancelTask, so the task is cancelled before the process is ended.
		System.exit(0);
	}

	final void cancelTask() {
		if ((loadTask != null) && (loadTask.getStatus() != AsyncTask.Status.FINISHED)) {
			loadTask.cancel(true);
		}
		// Clearing the reference lets the next onStartCommand build a new task.
		loadTask = null;
	}
}
