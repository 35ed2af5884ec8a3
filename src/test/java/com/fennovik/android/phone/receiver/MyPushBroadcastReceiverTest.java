/*
 * Feeds push broadcasts straight into MyPushBroadcastReceiver.onReceive and reads the
 * notifications it posts. One case covers a logged-in user and one covers guest mode, where a flag
 * is also stored for after login.
 */
package com.fennovik.android.phone.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fennovik.android.phone.APAction;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.android.base.OriginalContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 推送广播变成通知栏通知；未登录时记下标志，点击先去初始化界面 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPushBroadcastReceiverTest {

	/**
	 * The receiver is called directly, not through the system, and exactly one notification must
	 * follow; each test gets a fresh application, so the count starts at zero.
	 */
	private Notification receive(String action, String key, String body) {
		Context ctx = RuntimeEnvironment.getApplication();
		// Sets OriginalContext before onReceive runs.
		OriginalContext.setContext(ctx);
		new MyPushBroadcastReceiver().onReceive(ctx, new Intent(action).putExtra(key, body));
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).size());
		return shadowOf(nm).getAllNotifications().get(0);
	}

	@Test
	public void stockWarningForALoggedInUserIsNotified() {
		// Logs a user in first, so the warning goes through the logged-in path.
		UserManager.getInstance().onLogin(false, "13800000000");
		Notification n = receive(APAction.ACTION_STOCK_WARNING, "NEWS_GPYJ", "600000 涨幅超过5%");

		assertEquals("股票预警", shadowOf(n).getContentTitle());
		assertEquals("600000 涨幅超过5%", shadowOf(n).getContentText());
	}

	@Test
	public void noticeWhileLoggedOutKeepsTheFlagForAfterLogin() {
		// Guest mode counts as logged out here.
		UserManager.setGuestMode(true);
		Notification n = receive(APAction.ACTION_NOTICE, "NEWS_GG", "系统维护通知");

		assertEquals("系统维护通知", shadowOf(n).getContentText());
		// The flag is read from the shared PreferenceHelper bundle, where the receiver left it for
		// after login.
		assertTrue(PreferenceHelper.bundle.getBoolean("FROM_BROADCAST_XXTZ_TO_NEWS"));
	}
}
