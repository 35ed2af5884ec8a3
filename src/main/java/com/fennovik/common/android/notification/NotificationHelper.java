/*
 * Posts push messages under one fixed id, so each new one replaces the last, and shows a running
 * count of messages since reset. The static context must be set by init before show is called;
 * clear also sets it.
 */
package com.fennovik.common.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 推送消息的通知栏通知：同一时刻只留一条（编号固定），未读条数累计到reset为止
 */
public class NotificationHelper {

	private static final int NOTIFY_ID = 0x4b44;
	private static final String CHANNEL = "kds_push";

	private static Context context;
	private static int count;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	/** 清掉通知栏里的推送通知 */
	public static void clear(Context ctx) {
		init(ctx);
		// Only the notification is removed; the count stays until reset.
		manager().cancel(NOTIFY_ID);
	}

	/** 未读条数清零（打开消息界面时） */
	public static void reset() {
		count = 0;
	}

	/** 通知：标题、时间、内容；点击打开cls */
	public static void show(String title, String time, String content, int icon, Class<?> cls) {
		count++;
		NotificationManager nm = manager();
		Notification.Builder b;
		if (Build.VERSION.SDK_INT >= 26) {
			// Creating an existing channel again only updates its name, here to this message's
			// title.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT));
			b = new Notification.Builder(context, CHANNEL);
		} else {
			b = new Notification.Builder(context);
		}
		Intent intent = new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and points it at the
		// latest class; FLAG_IMMUTABLE is required on newer Android.
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		b.setSmallIcon(icon).setContentTitle(title).setContentText(content).setSubText(time).setNumber(count)
				.setContentIntent(pi).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL);
		nm.notify(NOTIFY_ID, b.build());
	}

	private static NotificationManager manager() {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
