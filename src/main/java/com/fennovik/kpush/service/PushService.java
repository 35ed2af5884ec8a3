package com.fennovik.kpush.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.SystemClock;

import sdk.push.core.manager.PushManager;
import sdk.push.core.common.PushConfig;
import sdk.push.core.common.PushHelper;
import sdk.push.core.common.PushLog;

/**
 * This Service is used for providing push message service.
 * 
 *         推送Service
 * 
 */
public class PushService extends Service {

	/**
	 * Tag for log message.
	 */
	public static final String TAG = "PushService";

	/**
	 * The repeat interval in milliseconds: 13 * 60 * 1000 = 780000, or 13 minutes. It is used both
	 * as the delay before the first alarm and as the period between alarms.
	 */
	public int alarmTime = 13 * 60 * 1000; // 定时启动服务

	/**
	 * Receiver in Service. 服务接收器
	 */
	public ServiceReceiver mServiceReceiver;

	/**
	 * Called by the system when the service is first created. Do not call this
	 * method directly.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// 设置内部log开关
		PushLog.setLogEnabled(true);
		PushLog.log(TAG, "onCreate() executed");
		// Helpers and config are initialized before the receiver is built, because the filter
		// below reads action names from PushConfig.
		PushHelper.initialize(getApplicationContext());
		PushConfig.initialize(getApplicationContext());
		// Create receiver to handle push message receive event on.
		this.mServiceReceiver = new ServiceReceiver();
		IntentFilter inf = new IntentFilter();
		// 增加Intent过滤条件
		inf.addAction(PushConfig.ACTION_NOTIFICATION_RECEIVED);
		inf.addAction(PushConfig.ACTION_MESSAGE_RECEIVED);
		inf.addAction(PushConfig.ACTION_NOTIFICATION_OPENED);
		inf.addAction(PushConfig.ACTION_NOTIFICATION_OPENED_PUSH_SDK);

		// Adding the alarm action here lets this same receiver handle the broadcast that
		// scheduleAlarm sets up.
		inf.addAction(PushConfig.ACTION_PUSHSERVICE_ALARM);
		inf.addAction(PushConfig.ACTION_SET_PUSH_ALIAS);

		// 网络变化&锁屏&开屏
		inf.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		inf.addAction("android.intent.action.USER_PRESENT");
		inf.addAction("android.intent.action.SCREEN_ON");
		inf.addAction("android.intent.action.SCREEN_OFF");
		// 注册接受各种Intent类型
		this.registerReceiver(this.mServiceReceiver, inf);
		// 启动定时唤醒服务
		this.scheduleAlarm();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * Called when the service is being destroyed.Do not call this method
	 * directly.
	 */
	@Override
	public void onDestroy() {
		// 移除服务接收 Intent Receiver
		this.unregisterReceiver(this.mServiceReceiver);
		// 判断是否为主动停止服务，否则重新启动
		if (PushManager.isStopSelf) {
			// Reset the flag so that only this one deliberate stop skips the restart; any later
			// destroy will restart the service again.
			PushManager.isStopSelf = false;
		} else {
			// Any destroy that was not asked for starts the service again at once.
			Intent intent = new Intent();
			intent.setClass(this, PushService.class);
			this.startService(intent);
		}
		super.onDestroy();
	}

	/**
	 * Called by the system every time a client explicitly starts the service by
	 * calling startService(Intent) , providing the arguments it supplied and a
	 * unique integer token representing the start request.
	 *
	 * @param intent
	 *            The Intent supplied to startService(Intent),as given. This may
	 *            be null if the service is being restarted after its process
	 *            has gone away, and it had previously returned anything except
	 *            START_STICKY_COMPATIBILITY.
	 * @param flags
	 *            Additional data about this start request. Currently either 0,
	 *            START_FLAG_REDELIVERY, or START_FLAG_RETRY.
	 * @param startId
	 *            A unique integer representing this specific request to start.
	 *            Use with stopSelfResult(int).
	 * @return The return value indicates what semantics the system should use
	 *         for the service's current started state. It may be one of the
	 *         constants associated with the START_CONTINUATION_MASK bits.
	 */
	@SuppressLint("NewApi")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PushLog.log(TAG, "onStartCommand() executed");
		if (null != PushManager.pushClient
				&& (PushManager.pushClient.isConnected()
				|| PushManager.pushClient.isConnecting())) {
			PushLog.log(TAG, "onStartCommand() 有连上服务器");
		} else {
			PushLog.log(TAG, "onStartCommand() 没连上服务器准备连接");
			PushManager.connectPush(getApplicationContext());
		}
		// START_STICKY makes the system recreate the service after its process is killed, and it
		// may then call this method with a null intent.
		return START_STICKY;
	}

	/**
	 * 服务定时拉起设置
	 */
	public void scheduleAlarm() {
		// 服务启动PendingIntent
		AlarmManager am = (AlarmManager) this
				.getSystemService(Context.ALARM_SERVICE);
		long first = SystemClock.elapsedRealtime(); // 首次启动时间
		// The first alarm fires one interval from now, measured on the elapsed-realtime clock,
		// which keeps counting while the device sleeps.
		first += (alarmTime);

		Intent alarmIntent = new Intent(PushConfig.ACTION_PUSHSERVICE_ALARM);
		// The fixed request code 0 and the same action produce a matching PendingIntent on every
		// call, so the cancel below removes any alarm set earlier and repeated calls never stack
		// alarms.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 先取消旧的闹钟
		am.cancel(pendingIntent);

		// The WAKEUP type wakes the device to deliver the broadcast.
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, first,
				alarmTime, pendingIntent);

		PushLog.log(
				"定时启动服务",
				"启动了定时启动服务的闹钟。。。"
				);
	}

}
