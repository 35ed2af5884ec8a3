/*
 * Builds and posts a custom-layout notification from a received push bundle. showNotify reads the
 * message and extra strings from the bundle. It fills a RemoteViews with an icon, the current
 * time, the app name and the message, then wraps it in a NotificationCompat builder with vibration
 * and sound defaults. Tapping the notification sends a broadcast to ClickReceiver, with the extra
 * string attached when it is not empty. Each call posts a new notification instead of replacing
 * the last one.
 */
package com.fennovik.android.phone.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import common.mobile.base.util.StringUtil;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

import java.text.DateFormat;
import java.util.Date;

public class NotificationShow {
	public Context context;
	public NotificationManager mNotificationManager;
	/**
	 * Replaced on every showNotify call, so it holds only the builder of the latest notification.
	 */
	public NotificationCompat.Builder mBuilder;

	public NotificationShow(Context context) {
		super();
		this.context = context;
		this.mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void showNotify(Bundle bundle) {
		String message = bundle.getString("cn.jpush.android.MESSAGE");
		String extra = bundle.getString("cn.jpush.android.EXTRA");
		
		String time = DateFormat.getTimeInstance().format(new Date());
		// 自定义的 Notification
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.kds_tg_notification_custom);
		remoteViews.setImageViewResource(R.id.custom_icon,
				R.drawable.kds_gphone_original);// icon的id
		remoteViews.setTextViewText(R.id.tv_custom_time, time);// 时间
		remoteViews.setTextViewText(R.id.tv_custom_title,
				Res.getString(R.string.app_name)); // 标题（使用app名称）
		remoteViews
				.setTextViewText(R.id.tv_custom_content, message); // 内容

		mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setContent(remoteViews)// 设置自定义通知
				.setWhen(System.currentTimeMillis())// 通知时间
				.setContentText(message)// 通知内容
				.setAutoCancel(false)// 点击后不自动取消
				.setSmallIcon(R.drawable.kds_notification_icon).setDefaults(Notification.DEFAULT_VIBRATE| Notification.DEFAULT_SOUND);
		Intent intent = new Intent();
		intent.setClass(context, ClickReceiver.class);
		intent.setAction(context.getPackageName() + ".action.notification.opened");// 定义广播
		if (!StringUtil.isEmpty(extra)) {
			intent.putExtra("extras", extra);
		}
		
		// A distinct requestCode per call gives each notification its own PendingIntent, so
		// FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier one.
		int requestCode = (int)SystemClock.uptimeMillis();
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
				requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(pendingIntent);

		Notification notify = mBuilder.build();
		notify.contentView = remoteViews;
		// The truncated current time is the notification id, so calls in different milliseconds
		// add separate entries.
		mNotificationManager.notify((int) System.currentTimeMillis(), notify);
	}
}
