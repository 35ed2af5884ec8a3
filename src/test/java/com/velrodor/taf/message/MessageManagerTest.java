package com.velrodor.taf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrodor.taf.message.entity.MessageItem;
import com.velrodor.taf.push.message.PushMessage;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import launch.Await;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<MessageItem> columns(String uid) {
        AtomicReference<List<MessageItem>> got = new AtomicReference<>();
        MessageManager.queryColumns(context, uid, context.getPackageName(), (ok, result) -> got.set(result));
        assertTrue(Await.until(() -> got.get() != null));
        return got.get();
    }

    @Test
    public void messagesListedAndOneMarkedRead() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            List<MessageItem> columns = columns("u1");
            assertEquals("系统通知", columns.get(0).name);
            assertEquals("服务升级", columns.get(0).msgTitle);
            assertEquals(3, MessageManager.getUnreadCount(context, "u1", context.getPackageName()));

            AtomicReference<List<PushMessage>> got = new AtomicReference<>();
            MessageManager.fetchMessages(context, "u1", 0, 1, context.getPackageName(), 0, 0, 0, 0, 20, (ok, result) -> got.set(result));
            assertTrue(Await.until(() -> got.get() != null));
            assertEquals(2, got.get().size());
            PushMessage newest = got.get().get(0);
            assertEquals("服务升级", newest.title);

            MessageManager.reportRead(context, "u1", 0, 1, context.getPackageName(), newest.msgId);
            assertEquals(1, columns("u1").get(0).unread);
            assertEquals(2, MessageManager.getUnreadCount(context, "u1", context.getPackageName()));
        }
    }
}
