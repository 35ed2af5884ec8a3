package com.fennovik.kpush.service;

import android.annotation.SuppressLint;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * The listener service.
 */
// NotificationListenerService
// 监听通知服务 Service活动周期
// OnCreate->OnListenerConnected()->OnNotificationPosted()
// ->OnListenerDisconnected()->OnDestroy()
@SuppressLint("Override")
public class DService extends NotificationListenerService {

	/**
	 * 监听通知事件
	 * 
	 * @param sbn
	 */
	@Override
	public void onNotificationPosted(StatusBarNotification sbn) {


	}

	/**
	 * 监听通知移除事件
	 * 
	 * @param sbn
	 */
	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		// 不做处理
	}
}
