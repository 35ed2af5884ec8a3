/*
 * Schedules one timeout on the main-thread handler. start always clears any pending timeout first,
 * so only one is ever queued. The timeout clears running before calling the listener, so after it
 * fires reset does nothing until start is called again.
 */
package com.fennovik.android.phone.timer;

import android.os.Handler;
import android.os.Looper;

import com.fennovik.android.phone.config.KdsSysConfig;

import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;

/**
 * 普通交易会话定时器：start 后经过"交易超时时间"（系统设置，分钟；0为不超时）回调 onTime；
 * 网页有操作时 reset 重新计时
 */
public class JYTimer {

	private static JYTimer instance;
	/** 当前显示的普通交易网页，超时后通知它锁屏 */
	public static WebkitSherlockFragment currentJyFragment;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnTimerOutListener listener;
	private boolean running;
	private final Runnable timeOut = new Runnable() {
		@Override
		public void run() {
			running = false;
			if (listener != null) {
				listener.onTime();
			}
		}
	};

	public static synchronized JYTimer getInstance() {
		if (instance == null) {
			instance = new JYTimer();
		}
		return instance;
	}

	public void setOnTimerOutListener(OnTimerOutListener listener) {
		this.listener = listener;
	}

	public void start() {
		handler.removeCallbacks(timeOut);
		int outTime = KdsSysConfig.getJyOutTime();
		// A configured time of 0 or less leaves the timer stopped with nothing posted.
		running = outTime > 0;
		if (running) {
			handler.postDelayed(timeOut, outTime);
		}
	}

	public void stop() {
		handler.removeCallbacks(timeOut);
		running = false;
	}

	/** 正在计时时从头计时 */
	public void reset() {
		// A stopped or already fired timer is not brought back to life by user activity.
		if (running) {
			start();
		}
	}
}
