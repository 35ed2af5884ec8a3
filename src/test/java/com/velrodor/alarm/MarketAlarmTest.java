package com.velrodor.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrodor.alarm.model.AlarmRule;
import com.velrodor.taf.protocol.HQSys.HSubAlarmValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarketAlarmTest {

    @Test
    public void priceRuleKeepsEachThresholdAndTakesTheFirstExpiry() {
        AlarmSubscription sub = new AlarmSubscription("u1", 1, "600000");
        sub.putValue(1, new HSubAlarmValue(12.5, 2, 0, 0, "", 0, 0));  // 升破12.5元，当天有效
        sub.putValue(3, new HSubAlarmValue(5.0, 7, 0, 0, "", 0, 0));   // 涨幅超过5%

        AlarmRule rule = new AlarmRule(sub.values);

        assertEquals(12.5, rule.getValue(1), 0);
        assertEquals(5.0, rule.getValue(3), 0);
        assertEquals(2, rule.expire);
        assertEquals(7, rule.getExpire(3));
        assertEquals(0, rule.getExpire(2));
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
