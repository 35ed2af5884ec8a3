/*
 * Covers the push connection in two ways: the service survives a repeated start, and raw message
 * lines become broadcasts. One line becomes one broadcast chosen by its "type", and an unknown
 * type sends nothing.
 */
package com.fennovik.android.phone.kdspush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fennovik.android.phone.APAction;
import com.fennovik.common.android.base.OriginalContext;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** 推送连接收到的一行消息按类型变成推送广播；不认识的类型不发 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushConnectTaskTest {

	/** 推送服务再次被启动（如重新登录后）时不崩溃，仍有一条推送连接 */
	@Test
	public void aSecondStartKeepsTheServiceAndItsConnection() {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		// The same service instance receives a second start with a new start id (2), as after a
		// re-login.
		ServiceController<PushService> push = Robolectric.buildService(PushService.class).create().startCommand(0, 1);
		push.startCommand(0, 2);

		// loadTask must still exist after the second start, so the push connection was kept.
		assertNotNull(push.get().loadTask);
	}

	@Test
	public void messagesBecomeBroadcastsByType() {
		// The service is built but never created; here it only serves as the task's context and
		// listener.
		PushService service = Robolectric.buildService(PushService.class).get();
		PushConnectTask task = new PushConnectTask(service, "138", "app", "0", "127.0.0.1", 1, service);

		// The content of a "yj" line becomes the NEWS_GPYJ extra of a stock-warning broadcast.
		task.dispatch("{\"type\":\"yj\",\"content\":\"600000 到价\"}");
		task.dispatch("{\"type\":\"other\",\"content\":\"x\"}");

		// The shadow application records every broadcast sent, so a count of one shows the "other"
		// line added none.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals(APAction.ACTION_STOCK_WARNING, sent.get(0).getAction());
		assertEquals("600000 到价", sent.get(0).getStringExtra("NEWS_GPYJ"));
	}
}
