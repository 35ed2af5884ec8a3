/*
 * Handles the two C2DM broadcasts, registration results and incoming messages. For a registration
 * result it clears the stored registration id when the id was removed or registration failed, and
 * it schedules a RETRY broadcast through AlarmManager when the error is SERVICE_NOT_AVAILABLE. On
 * success it reads the account details saved in the "c2dm_preference" file and passes them, with
 * the new id, to a RegisterThread. For a received message it splits the "msg" extra on whitespace
 * and, when the first word is the news tag, posts a notification that opens the news activity.
 */
package com.fennovik.android.phone.c2dm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.fennovik.android.phone.news.activity.WDZXNewsActivity;
import com.fennovik.common.android.notification.NotificationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 
 * <B>说明: </B>C2DM消息接收与注册
 */
public class C2DMReceiver extends BroadcastReceiver {
	/**
	 * Filled from the "accountName" preference on successful registration; it is the empty string
	 * when nothing was stored.
	 */
	private String accountName;
	private int retryDelay = 1000;

	@Override
	public void onReceive(final Context context, final Intent intent) {

		// The checks run in the order unregistered, then error, then success, so a broadcast
		// carrying both extras is handled as a removal, and the success branch runs only when
		// neither extra is present.
		if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
			// 注册结果
			Log.i("", "--xxxx-------onReceive--");
			final String registrationId = intent.getStringExtra("registration_id");
			final String error = intent.getStringExtra("error");
			final String unregistered = intent.getStringExtra("unregistered");

			if (unregistered != null) {
				Log.i("", "--xx--------removed");
				C2DMStore.clearRegistrationId(context);
			} else if (error != null) {
				Log.i("", "--xx--------error----" + error);
				C2DMStore.clearRegistrationId(context);
				if ("SERVICE_NOT_AVAILABLE".equals(error)) {
					final SharedPreferences prefs = context.getSharedPreferences("c2dm_preference", 0);
					// The delay defaults to 5000 ms when no value has been stored yet.
					// ELAPSED_REALTIME counts from boot and does not wake the device, so the retry
					// arrives once the device is next awake.
					long backoff = prefs.getLong("back_off", 5000L);
					final Intent retryIntent = new Intent("com.google.android.c2dm.intent.RETRY");
					final PendingIntent retryPIntent = PendingIntent.getBroadcast(context, 0, retryIntent, 0);
					final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
					am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + backoff, retryPIntent);

					final SharedPreferences.Editor editor = context.getSharedPreferences("c2dm_preference", 0).edit();
					// The value written back is the value just read multiplied by 1, so every
					// later retry waits the same number of milliseconds.
					editor.putLong("back_off", backoff * 1L);
					editor.commit();
				}
			} else {
				Log.i("", "--xx--------suess");
				System.out.println("注册成功获得的registration_id值：" + registrationId);
				final SharedPreferences prefs = context.getSharedPreferences("c2dm_preference", 0);
				accountName = prefs.getString("accountName", "");
				final String cpid = prefs.getString("cpid", "");
				final String type = prefs.getString("type", "");
				final String telphone = prefs.getString("telphone", "");
				new RegisterThread(this, cpid, type, telphone, registrationId).start();
			}
		} else {
			if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
				final Bundle bundle = intent.getExtras();
				if (bundle != null) {
					final String msgBody = (String) bundle.get("msg");
					System.out.println("收到的消息:" + msgBody);
					// Splitting on a single whitespace character turns "[资讯] hello world" into
					// title "[资讯]" and content "hello". Only the second token becomes the content;
					// a message with no whitespace gets empty content.
					final String title = msgBody.split("\\s")[0];
					final String content = msgBody.split("\\s").length > 1 ? msgBody.split("\\s")[1] : "";
					if (title.equals("[预警]")) {

					} else if (title.equals("[资讯]")) {
						// 发出notification,并放在通知栏
						NotificationHelper.init(context);
						// The notification title is fixed, its time line is the current local
						// time, and the target activity opens when the notification is tapped.
						NotificationHelper.show("资讯消息提示", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), content, com.fennovik.android.phone.R.drawable.kds_notification_icon, WDZXNewsActivity.class);
					}else if (title.equals("[公告]")) {
					
					}
				}
			}
		}
	}
}
