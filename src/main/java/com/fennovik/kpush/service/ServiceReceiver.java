/*
 * Reacts to system and push broadcasts by deciding whether PushService should run, showing
 * notifications and routing taps on them. Every broadcast first initializes the SDK helpers, then
 * a chain of action comparisons picks exactly one branch. Boot, connectivity, screen-on and unlock
 * start the service when the stored "is_need_pushed" flag (default true) and usually network
 * availability allow it, while a lost network disconnects the shared PushManager.pushClient and
 * stops the service. A received notification becomes a system notification whose tap sends
 * ACTION_NOTIFICATION_OPENED_PUSH_SDK back here, which then launches the app or rebroadcasts
 * ACTION_NOTIFICATION_OPENED. The alarm branch acquires the wakeLock field, starts the service
 * after startServiceTime and releases the same lock after releaseWakeLockTime.
 */
package com.fennovik.kpush.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import push.sdk.common.manager.PushManager;
import com.velrodor.app.info.NetworkUtils;
import push.sdk.common.util.PreferenceUtils;
import push.sdk.common.util.PushConstants;
import push.sdk.common.util.PushLog;
import push.sdk.common.util.SdkInitializer;

import com.fennovik.android.phone.R;

import java.util.List;
import java.util.UUID;

import socket.client.core.PushClient;

public class ServiceReceiver extends BroadcastReceiver {
	/**
	 * Picks the tap target in showNotification when isTested is true: 1 treats url as a web
	 * address, 2 treats it as a package to launch, 0 builds no intent.
	 */
	public int notiFlag;
	/**
	 * Milliseconds until the alarm branch calls releaseWakeLock; at 45000 versus 25000 for
	 * startServiceTime, the lock is still held for about 20 seconds after the delayed service
	 * start fires.
	 */
	public long releaseWakeLockTime = 45000L;
	public long startServiceTime = 25000L;
	/**
	 * While false, showNotification routes taps back to this receiver as a broadcast instead of
	 * opening an activity directly.
	 */
	public boolean isTested = false;

	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		// Runs before any action is compared, so the preference and constant helpers used by every
		// branch below already have the context.
		SdkInitializer.init(context);
		PushConstants.init(context);

		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {// 开机启动应用
			PushLog.setDebug(true);
			PushLog.log("ServiceReceiver touChuan", "开机啦。。。。。");
			// Only the stored flag is checked on boot, not network state; with the default true, a
			// device that never wrote the key starts the service.
			boolean isNeedPush = PreferenceUtils.getBoolean("is_need_pushed", true);
			if (isNeedPush) {
				PushLog.log("MsgSendManager", "由于推送功能是打开状态，准备启动服务");
				Intent serviceIntent = new Intent(context, PushService.class);
				context.startService(serviceIntent);
			} else {
				PushLog.log("MsgSendManager", "由于推送功能是关闭状态，无法启动服务");
			}

		} else if (intent.getAction().equals(PushConstants.ACTION_REGISTRATION_ID)) {
			PushLog.log("receiver", "接收到注册id：" + intent.getExtras().getString("send.registration.id"));
		} else if (intent.getAction().equals(PushConstants.ACTION_SET_PUSH_ALIAS)) {
			PushManager.setAlias(intent.getExtras().getString("extra_set_first_alias"), intent.getExtras().getString("extra_set_second_alias"));
			PushLog.log("receiver", "接收设置别名的广播：");
		} else if (PushConstants.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			PushLog.log("receiver", "接收到通知推送消息广播：");
			String live = intent.getExtras().getString("extra_notification_title");
			String info = intent.getExtras().getString("extra_alert");
			String dataurl = intent.getExtras().getString("extra_extra");
			// The message time arrives in seconds and is multiplied by 1000 below, so a value of
			// 1200 reaches the notification as 1200000 milliseconds.
			long when = intent.getExtras().getLong("extra_message_time");
			String packageName = context.getPackageName();
			// Flag 2 makes showNotification launch a package when isTested is true, which is why
			// this app's own package name is passed as the url argument.
			int flag = 2;
			this.notiFlag = flag;
			this.showNotification(live, info, packageName, context, when * 1000L, dataurl);
		} else if (PushConstants.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			PushLog.log("receiver", "接收到自定义推送消息广播：");
			String live = intent.getExtras().getString("extra_notification_title");
			String info = intent.getExtras().getString("extra_alert");
			String dataurl = intent.getExtras().getString("extra_extra");
			long when = intent.getExtras().getLong("extra_message_time");
			String contentType = intent.getExtras().getString("contentType");
			String packageName = context.getPackageName();
		} else if (PushConstants.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			PushLog.log("receiver", "点击通知后收到广播啦：：");

			String live = intent.getExtras().getString("extra_notification_title");
			String info = intent.getExtras().getString("extra_alert");
			String dataurl = intent.getExtras().getString("extra_extra");
			long when = intent.getExtras().getLong("extra_message_time");
		} else if (PushConstants.ACTION_NOTIFICATION_OPENED_PUSH_SDK.equals(intent.getAction())) {
			PushLog.log("receiver", "点击通知后收到广播啦：：");

			String live = intent.getExtras().getString("extra_notification_title");
			String info = intent.getExtras().getString("extra_alert");
			String dataurl = intent.getExtras().getString("extra_extra");
			long when = intent.getExtras().getLong("extra_message_time");

			// An empty result means a running task already has this app at its top or base; only
			// then does the else branch rebroadcast instead of launching.
			String packageNamew = getRunningPackageName(context);
			Log.i("receiver", "main1.......");
			if (!("".equals(packageNamew))) {
				Log.i("receiver", "main2.......");
				PackageManager packageManager = context.getPackageManager();
				// The launch intent targets the package's entry activity, so that activity is the
				// one that receives the bundle below.
				Intent packageIntent = packageManager.getLaunchIntentForPackage(packageNamew);

				Bundle bundle = new Bundle();
				bundle.putString("extra_notification_title", live);
				bundle.putString("extra_alert", info);
				bundle.putString("extra_extra", dataurl);
				bundle.putLong("extra_message_time", when);
				// All four values travel under the single key PushMSGBundle; the time here is
				// already in milliseconds, as showNotification stored it.
				packageIntent.putExtra("PushMSGBundle", bundle);
				context.startActivity(packageIntent);
			} else {
				Log.i("receiver", "main4.......");
				// The broadcast names no component, so any receiver registered for
				// ACTION_NOTIFICATION_OPENED can pick it up.
				Intent pushoIntent = new Intent(PushConstants.ACTION_NOTIFICATION_OPENED);
				pushoIntent.putExtra("extra_notification_title", live);
				pushoIntent.putExtra("extra_alert", info);
				pushoIntent.putExtra("extra_extra", dataurl);
				pushoIntent.putExtra("extra_message_time", when);

				context.sendBroadcast(pushoIntent);
			}
		} else if (PushConstants.ACTION_PUSHSERVICE_OPENWEB.equals(intent.getAction())) {
			PushLog.log("ServiceReceiver mmanager", "接收到打开网页广播啦啦..");

			String title = intent.getExtras().getString("title");
			String content = intent.getExtras().getString("content");
			String url = intent.getExtras().getString("url");
			// Here the sender chooses the flag, unlike the notification branch, which always sets
			// 2.
			int flag = intent.getExtras().getInt("flag");
			this.notiFlag = flag;
		} else if (PushConstants.ACTION_PUSHSERVICE_OPENAPP.equals(intent.getAction())) {
			PushLog.log("ServiceReceiver mmanager", "接收到打开app广播啦啦..");
			String title = intent.getExtras().getString("title");
			String content = intent.getExtras().getString("content");
			String packageName = intent.getExtras().getString("packageName");
			int flag = intent.getExtras().getInt("flag");
			this.notiFlag = flag;
		} else if (PushConstants.ACTION_PUSHSERVICE_ALARM.equals(intent.getAction())) {
			PushLog.log("ServiceReceiver mmanager", "收到周期启动服务广播啦啦....");
			// A final copy of the context lets both anonymous runnables use it after onReceive has
			// returned.
			final Context c = context;
			// acquireWakeLock does nothing while this instance still holds a lock, so repeated
			// alarms on the same instance do not stack locks.
			acquireWakeLock(c);
			// A Handler made with no argument binds to the calling thread's looper, the main
			// thread for onReceive, so both runnables run there later.
			Handler t = new Handler();
			Runnable r = new Runnable() {
				@Override
				public void run() {
					// Network is checked when the runnable fires, startServiceTime after the
					// alarm, not when the broadcast arrived.
					boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(c);
					PushLog.log("ServiceReceiver mmanager", "获取电源锁" + startServiceTime + "毫秒后准备启动服务....网络状态：" + isNetworkAvailable);
					if (isNetworkAvailable) {
						Intent serviceIntent = new Intent(c, PushService.class);
						c.startService(serviceIntent);
					}
				}
			};
			t.postDelayed(r, startServiceTime);

			Handler h = new Handler();

			Runnable hr = new Runnable() {
				@Override
				public void run() {
					PushLog.log("ServiceReceiver mmanager", releaseWakeLockTime + "毫秒后开始关闭电源....");
					releaseWakeLock();
				}
			};
			// Release is scheduled independently of the start, so the lock is dropped after
			// releaseWakeLockTime whether or not the service was started.
			h.postDelayed(hr, releaseWakeLockTime);

		} else if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
			PushLog.log("ServiceReceiver", "网络已发生改变了。。。。。。。。。。");

			// When this stored flag is false, the branch only disconnects an open client and
			// returns, skipping both the start and the stop logic below.
			if (!PreferenceUtils.getBoolean("push_right_version_or_wrong", true)) {
				PushClient pushClient = PushManager.pushClient;
				if (pushClient != null && pushClient.isConnected()) {
					PushManager.pushClient.disconnect();
				}
				return;
			}
			boolean isNeedPush = PreferenceUtils.getBoolean("is_need_pushed", true);
			boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(context);
			if (isNetworkAvailable) {
				if (isNeedPush) {
					Intent serviceIntent = new Intent(context, PushService.class);
					context.startService(serviceIntent);
				} else {
					PushLog.log("MsgSendManager", "由于推送功能是关闭状态，无法启动服务");
				}

			} else {
				PushLog.log("ServiceReceiver", "当前断网，停止推送服务和关闭websocket");
				PushClient pushClient = PushManager.pushClient;
				if (pushClient != null && pushClient.isConnected()) {
					PushManager.pushClient.disconnect();
				}

				// isStopSelf and the logged-in preference are written before stopService, so both
				// are already set when the service is told to stop.
				PushManager.isStopSelf = true;
				PreferenceUtils.putBoolean("extra_is_logined", false);
				context.stopService(new Intent(context, PushService.class));
			}

		} else if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
			PushLog.log("ServiceReceiver mmanager", "亮屏啦..");
			boolean isNeedPush = PreferenceUtils.getBoolean("is_need_pushed", true);
			boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(context);
			if (isNetworkAvailable) {
				PushLog.log("ServiceReceiver", "当前有网络");
				if (isNeedPush) {
					PushLog.log("MsgSendManager", "由于推送功能是打开状态，准备启动服务");
					Intent serviceIntent = new Intent(context, PushService.class);
					context.startService(serviceIntent);
				} else {
					PushLog.log("MsgSendManager", "由于推送功能是关闭状态，无法启动服务");
				}
			}
		} else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
			PushLog.log("ServiceReceiver mmanager", "息屏啦..");
		} else if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
			PushLog.log("ServiceReceiver mmanager", "解锁啦..");
			boolean isNeedPush = PreferenceUtils.getBoolean("is_need_pushed", true);
			boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(context);
			// Unlike screen-on, unlock also requires PushManager.isAppInForeground to be true
			// before the service starts.
			if (isNetworkAvailable && PushManager.isAppInForeground(context)) {
				PushLog.log("ServiceReceiver", "当前有网络");
				if (isNeedPush) {
					PushLog.log("MsgSendManager", "由于推送功能是打开状态，准备启动服务");
					Intent serviceIntent = new Intent(context, PushService.class);
					context.startService(serviceIntent);
				} else {
					PushLog.log("MsgSendManager", "由于推送功能是关闭状态，无法启动服务");
				}
			}
		} else if (PushConstants.ACTION_PUSHSERVICE_TOUCHUAN.equals(intent.getAction())) {
			PushLog.log("ServiceReceiver touChuan", "收到透传消息啦。。。");
		} else if (PushConstants.ACTION_PUSHSERVICE_SENDTONEWAPP.equals(intent.getAction())) {
		} else if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			PushLog.log("ServiceReceiver touChuan", "有新的app安装啦。。。。。");
		} else if (PushConstants.ACTION_PUSHSERVICE_FIRSTSTARTSAVE.equals(intent.getAction())) {
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
			PushLog.log("ServiceReceiver touChuan", "有app卸载啦。。。。。");
		}
	}

	@SuppressLint("NewApi")
	public final void showNotification(String title, String content, String url, Context context, long when, String dataurl) {
		// The id comes from the clock, so each call posts a separate notification rather than
		// replacing the previous one; the cast keeps only the low 32 bits.
		int id = (int) System.currentTimeMillis();
		NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// when is the time shown on the notification, in milliseconds.
		Notification notification = new Notification(R.drawable.kds_gphone_original, title, when);
		notification.defaults = Notification.DEFAULT_ALL;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;// 点击通知后自动消失
		PendingIntent pendingIntent = null;
		if (isTested == false) {
			Intent notifyIntent = null;
			notifyIntent = new Intent(PushConstants.ACTION_NOTIFICATION_OPENED_PUSH_SDK);
			notifyIntent.putExtra("extra_notification_title", title);
			notifyIntent.putExtra("extra_alert", content);
			notifyIntent.putExtra("extra_extra", dataurl);
			notifyIntent.putExtra("extra_message_time", when);

			// A random request code keeps each notification's PendingIntent distinct, so
			// FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras with this
			// one's.
			pendingIntent = PendingIntent.getBroadcast(context, UUID.randomUUID().hashCode(), notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			Intent notifyIntent = null;
			// Here url is read as a web address for flag 1 and as a package name for flag 2, as
			// passed by the notification branch.
			if (notiFlag == 1) {
				notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			} else if (notiFlag == 0) {

			} else if (notiFlag == 2) {
				PackageManager packageManager = context.getPackageManager();
				notifyIntent = packageManager.getLaunchIntentForPackage(url);
			}

			pendingIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		notification.setLatestEventInfo(context, title, content, pendingIntent);
		notifyMgr.notify(id, notification);
	}

	// 应用不在运行任务中时返回本应用包名，否则返回空串
	public final String getRunningPackageName(Context context) {
		// Starts as "" and becomes this app's package name once the lookup succeeds, so a
		// NameNotFoundException yields "".
		String packageName = "";
		try {
			// 获取当前应用的包名
			PackageInfo packageInfo = PushManager.pushContext.getPackageManager().getPackageInfo(PushManager.pushContext.getPackageName(), 0);

			String item = packageInfo.packageName;
			packageName = item;

			// 获取所有活动
			ActivityManager manager = (ActivityManager) PushManager.pushContext.getSystemService(Context.ACTIVITY_SERVICE);
			// At most 100 tasks are scanned; the loop returns "" as soon as one has this app as
			// its top or base activity, otherwise the package name is returned.
			List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(100);

			for (ActivityManager.RunningTaskInfo task : list) {
				if (task.topActivity.getPackageName().equals(item) || task.baseActivity.getPackageName().equals(item)) {
					return "";
				} else {
					packageName = item;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageName;
	}

	/**
	 * Shared by acquireWakeLock and the delayed releaseWakeLock; null means this instance holds no
	 * lock.
	 */
	public PowerManager.WakeLock wakeLock;// 锁

	// 获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
	public final void acquireWakeLock(Context context) {
		if (null == wakeLock) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

			// SCREEN_DIM_WAKE_LOCK keeps the CPU running and the screen on at dim level; the tag
			// is the context's class name.
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, context.getClass().getCanonicalName());
			// Acquired with no timeout, so the lock stays held until releaseWakeLock runs.
			wakeLock.acquire();
			PushLog.log("acquireWakeLock获取电源锁了", "acquireWakeLock获取电源锁了。。。");
		}
	}

	// 释放设备电源锁
	public final void releaseWakeLock() {
		PushLog.log("releaseWakeLock准备释放电源锁", "releaseWakeLock准备释放电源锁。。。");

		// The isHeld check keeps release from running on a lock that is not held, and resetting to
		// null lets the next acquireWakeLock create a new lock.
		if (null != wakeLock && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
			PushLog.log("releaseWakeLock释放电源锁了", "releaseWakeLock释放电源锁了。。。");
		}
	}
}
