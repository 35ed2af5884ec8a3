/*
 * Hosts MineMainFragment against a local MarketServer, opens the message screen from its message
 * button and checks the list order and the unread count in the title. Opening a message lowers the
 * count by one. Opening the same message again leaves the count unchanged, and this is checked
 * only after a later query on the same thread has answered.
 */
package com.velrodor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.taf.message.MessageManager;
import com.velrodor.user.MineMainFragment;

import datong.fennovik.android.phone.R;
import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageMainActivityTest {

    /** 我的 → 消息 lists the message centre's messages, newest first, and the one opened is read: the unread count drops by one. */
    @Test
    public void mineMessageListsMessagesAndOpeningOneMarksItRead() throws Exception {
        // try-with-resources closes the server when the test ends, even when an assertion fails.
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow adds the fragment synchronously, so its button can be found on the next
            // line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineMainFragment()).commitNow();
            host.findViewById(R.id.up_mine_message_btn).performClick();
            Activity messages = Screens.started();
            View screen = messages.getWindow().getDecorView();
            TextView title = messages.findViewById(R.id.up_message_main_title);
            // Await.until polls until the three titles and the count of 3 are both showing, since
            // both arrive only after the server answers.
            assertTrue(Await.until(() -> Screens.visibleTexts(screen).containsAll(Arrays.asList("新手任务", "服务升级", "欢迎使用"))
                    && "消息（3条未读）".contentEquals(title.getText())));
            List<String> texts = Screens.visibleTexts(screen);
            // texts.toString() is the failure message, and because the titles are already known to
            // be present, indexOf compares real positions.
            assertTrue(texts.toString(), texts.indexOf("新手任务") < texts.indexOf("服务升级") && texts.indexOf("服务升级") < texts.indexOf("欢迎使用"));

            Screens.tapText(screen, "服务升级");
            assertTrue(Await.until(() -> "消息（2条未读）".contentEquals(title.getText())));
            Screens.tapText(screen, "服务升级");
            // what the tap queued on MessageSync's one thread has landed once a query queued after it answers
            boolean[] landed = {false};
            MessageManager.queryColumns(messages, "", messages.getPackageName(), (ok, columns) -> landed[0] = true);
            assertTrue(Await.until(() -> landed[0]));
            // The count is still 2, because a second open of a message that is already read does
            // not lower it.
            assertEquals("消息（2条未读）", title.getText().toString());
        }
    }
}
