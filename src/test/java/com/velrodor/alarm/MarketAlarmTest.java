package com.velrodor.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.velrodor.alarm.model.AlarmMessage;
import com.velrodor.alarm.form.AlarmViewFactory;
import com.velrodor.alarm.model.AlarmRule;
import com.velrodor.taf.protocol.HQSys.HSubAlarmValue;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import launch.Await;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarketAlarmTest {

    @Test
    public void alertSetListedAndFiredWhenThePriceMeetsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (MarketServer server = MarketServer.start()) {
            AlarmSubscription sub = new AlarmSubscription("u1", 1, "600000");
            sub.putValue(1, new HSubAlarmValue(8.5, 2, 0, 0, "", 0, 0));  // 升破8.5元: the last price is 8.70
            sub.putValue(2, new HSubAlarmValue(8.0, 2, 0, 0, "", 0, 0));  // 跌破8元: not met
            AtomicReference<AlarmResult> set = new AtomicReference<>();
            MarketAlarmManager.addAlarm(context, sub, set::set);
            assertTrue(Await.until(() -> set.get() != null));
            assertTrue(set.get().isSuccess());

            AtomicReference<AlarmResult> listed = new AtomicReference<>();
            MarketAlarmManager.queryAlarm(context, new AlarmSubscription("u1"), listed::set);
            assertTrue(Await.until(() -> listed.get() != null));
            AlarmRule rule = listed.get().getFirstStock();
            assertEquals("600000", rule.stockCode);
            assertEquals("浦发银行", rule.stockName);
            assertEquals(8.5, rule.getValue(1), 0);

            AtomicReference<AlarmResult> fired = new AtomicReference<>();
            MarketAlarmManager.queryMessages(context, "u1", MarketAlarmManager.UPAlarmOrder.UPAlarmOrderTime, 0, fired::set);
            assertTrue(Await.until(() -> fired.get() != null));
            List<AlarmMessage> messages = fired.get().getMessages();
            assertEquals(1, messages.size());
            assertEquals("600000", messages.get(0).content);
            assertTrue(messages.get(0).name, messages.get(0).name.contains("升破8.50元"));
        }
    }

    @Test
    public void anIndexAlertOffersOnlyPriceAndRatioItems() {
        AlarmRule rule = new AlarmRule();
        rule.market = 1;
        rule.stockCode = "000001";  // 上证指数: the code table's category is the index one
        int[][] types = AlarmViewFactory.getTypeGroups(RuntimeEnvironment.getApplication(), rule);
        assertEquals(4, types[0].length);
        assertNull(types[1]);
    }

    @Test
    public void queryWithoutUserFailsWithoutAskingTheServer() {
        AlarmResult[] got = new AlarmResult[1];
        MarketAlarmManager.queryAlarm(RuntimeEnvironment.getApplication(), new AlarmSubscription(""), result -> got[0] = result);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(got[0]);
        assertFalse(got[0].isSuccess());
    }
}
