/*
 * Tests price alerts end to end and in parts. The first test logs in through UserManager against
 * the local server, opens a stock screen by link, saves a price alert from its form, finds the
 * triggered alert in the history screen and then deletes it. Each asynchronous step is awaited
 * with Await.until. The other two tests check which alert types an index gets, and that a query
 * with an empty user id fails without a server.
 */
package com.velrodor.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.velrodor.alarm.form.AlarmViewFactory;
import com.velrodor.alarm.model.AlarmRule;
import com.velrodor.alarm.view.MarketPriceAlarmEditView;
import com.velrodor.sdk.user.internal.UserManager;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.FlagMessage;

import java.util.concurrent.atomic.AtomicReference;

import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketAlarmTest {

    /** Signed in, the stock screen's 预警 opens the stock's alert forms; an alert the price meets shows in the history, and is deleted. */
    @Test
    public void alertSetFromTheStockScreenShowsInTheHistoryAndIsDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (MarketServer server = MarketServer.start()) {
            // Holds the login-code response; its data's content is passed on to phoneLogin below.
            AtomicReference<Result<FlagMessage>> sent = new AtomicReference<>();
            UserManager.getInstance(context).requestLoginCode(context, "13800000001", sent::set);
            // Await.until returns false if the condition never holds in time, which fails the
            // assertion instead of hanging.
            assertTrue(Await.until(() -> sent.get() != null));
            // The content from the code response goes along with the phone number and the code.
            UserManager.getInstance(context).phoneLogin(context, "13800000001", "246810", sent.get().getData().content, null, null);
            assertTrue(Await.until(() -> UserFacade.isLoggedIn(context)));

            Activity stock = Screens.open("velrodor://market/stock?setcode=0&code=000858");
            Screens.findText(stock.getWindow().getDecorView(), "预警").performClick();
            // The activity the click started, here the alert form for that stock.
            Activity setting = Screens.started();
            View form = setting.getWindow().getDecorView();
            assertNotNull(Screens.findText(form, "五粮液(000858)"));
            // 股价涨到 100: the last price is 149.00
            ((EditText) ((MarketPriceAlarmEditView) Screens.findText(form, "股价涨到").getParent()).getChildAt(1)).setText("100");
            Screens.findText(form, "保存预警").performClick();
            // Saving is only confirmed by the toast, so the test waits for that exact text.
            assertTrue(Await.until(() -> "预警已保存".equals(ShadowToast.getTextOfLatestToast())));

            Activity history = Screens.open("velrodor://alarm/history");
            // Both prices are printed with two decimals, so the 100 that was entered becomes
            // 100.00.
            assertTrue(Await.until(() -> Screens.findText(history.getWindow().getDecorView(), "五粮液(000858)股价升破100.00元，最新价149.00元") != null));

            // Deleting goes back to the form activity still held from before; no screen is
            // reopened.
            Screens.findText(form, "删除预警").performClick();
            assertTrue(Await.until(() -> "预警已删除".equals(ShadowToast.getTextOfLatestToast())));
            // After the delete, the same input reads empty.
            assertEquals("", ((EditText) ((MarketPriceAlarmEditView) Screens.findText(form, "股价涨到").getParent()).getChildAt(1)).getText().toString());
            // Logs out so that later tests in the same process do not start signed in.
            UserManager.getInstance(context).logout(context, null);
        }
    }

    @Test
    public void anIndexAlertOffersOnlyPriceAndRatioItems() {
        AlarmRule rule = new AlarmRule();
        rule.market = 1;
        rule.stockCode = "000001";  // 上证指数: the code table's category is the index one
        // The market and code are looked up in the code table, whose category decides the groups.
        int[][] types = AlarmViewFactory.getTypeGroups(RuntimeEnvironment.getApplication(), rule);
        assertEquals(4, types[0].length);
        // A null second group means no items are offered beyond the first group.
        assertNull(types[1]);
    }

    @Test
    public void queryWithoutUserFailsWithoutAskingTheServer() {
        AlarmResult[] got = new AlarmResult[1];
        // An empty user id, and no server is started in this test, so the failure must come
        // without a network reply.
        MarketAlarmManager.queryAlarm(RuntimeEnvironment.getApplication(), new AlarmSubscription(""), result -> got[0] = result);
        // The callback is expected to be posted to the main looper, which is drained here before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(got[0]);
        assertFalse(got[0].isSuccess());
    }
}
