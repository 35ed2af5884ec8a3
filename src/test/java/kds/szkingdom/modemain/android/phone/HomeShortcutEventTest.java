/*
 * Checks how the main screen answers home-shortcut function events posted to EventCenter. An event
 * starts UserMainActivity again, with the key and stock code in its intent; the event is held
 * while the screen is paused, and each key leads to its own tab or screen. mainScreen builds a
 * debuggable main screen and drains what it started. shortcut posts an event and hands the
 * resulting intent back through newIntent.
 */
package kds.szkingdom.modemain.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;

import com.evsanor.cardbox.event.EventCenter;
import com.evsanor.common.model.FunctionEvent;
import com.fennovik.android.phone.MyApplication;
import com.fennovik.android.phone.ViewParams;

import java.time.Duration;

import kds.szkingdom.android.phone.activity.hq.AddUserStockBroadcastReceive;
import kds.szkingdom.android.phone.activity.hq.GPYJActivity;
import kds.szkingdom.android.phone.activity.hq.HangQingSherlockFragment;
import kds.szkingdom.android.phone.activity.hq.KdsUserStockSherlockFragment;
import kds.szkingdom.jiaoyi.android.phone.activity.jy.JiaoYiSherlockFragment;

import launch.BrokerSiteStart;
import launch.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomeShortcutEventTest {

    /** The main screen's requests (no sites here) are still on their way when a test ends. */
    @After
    public void tearDown() throws Exception {
        // Stopped because the main screen's requests can still be in flight after the test's last
        // line.
        BrokerSiteStart.stopRequests();
    }

    /**
     * Every event carries the same goods code, 600000, which the started intent must pass on as
     * stockCode.
     */
    static FunctionEvent tap(String key) {
        FunctionEvent event = new FunctionEvent();
        event.setUniqueId(key);
        event.setGoodsCode("600000");
        return event;
    }

    /** The main screen of a debug build (its tamper check stands aside), with what it started at once dropped. */
    static ActivityController<UserMainActivity> mainScreen() {
        // Set on the application info before buildActivity, so the flag is already in place while
        // the activity is created and set up.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ActivityController<UserMainActivity> main = Robolectric.buildActivity(UserMainActivity.class).setup();
        // getNextStartedActivity removes the intent it returns, so the empty loop drains
        // everything started during setup; the tests then see only intents caused by their own
        // events.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
        }
        return main;
    }

    @Test
    public void shortcutTapOpensItsFunctionNowOrWhenTheMainScreenReturns() {
        ActivityController<UserMainActivity> main = mainScreen();
        ShadowActivity shadow = shadowOf(main.get());

        EventCenter.getInstance().post(tap("KDS_HangQing"));
        // With the main screen in front, the event starts it again at once, carrying the key and
        // the goods code.
        Intent next = shadow.getNextStartedActivity();
        assertEquals(UserMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("KDS_HangQing", next.getStringExtra("InputContentKey"));
        assertEquals("600000", next.getStringExtra("stockCode"));

        // posted from another screen: kept until the main screen is in front again
        main.pause();
        EventCenter.getInstance().post(tap("KDS_Trade"));
        assertNull(shadow.getNextStartedActivity());
        // Resuming delivers the held event as the next started intent.
        main.resume();
        assertEquals("KDS_Trade", shadow.getNextStartedActivity().getStringExtra("InputContentKey"));
        main.pause().stop().destroy();
    }

    @Test
    public void functionKeysOpenTheAlertsAndTheWatchlistTab() {
        // The stock is added before the main screen exists, so the watchlist loads with it.
        Application app = RuntimeEnvironment.getApplication(); // a stock in the watchlist, so it has its 编辑
        new AddUserStockBroadcastReceive().onReceive(app, new Intent("kds.intent.action.ADD_USER_STOCK").putExtra("AppPackageName",
                app.getPackageName()).putExtra("StockCode", "600036").putExtra("StockName", "招商银行").putExtra("MarketId", "2"));
        ActivityController<UserMainActivity> main = mainScreen();
        ShadowActivity shadow = shadowOf(main.get());

        EventCenter.getInstance().post(tap("KDS_WarningSet")); // 股价预警: the user's alerts
        assertEquals(GPYJActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The alerts screen receives its mode through the static ViewParams.bundle, here a
        // warningFlag of 2.
        assertEquals(2, ViewParams.bundle.getInt("warningFlag"));

        // 自选: handed back to this singleTask screen, which shows the quotes tab's watchlist
        shortcut(main, "KDS_ZiXuan");
        assertTrue(main.get().getCurrentFragmentClassName() instanceof KdsUserStockSherlockFragment);
        assertTrue(main.get().getSupportActionBar().isShowing());
        // The action bar view is captured once; the later checks read this same object after each
        // tab change.
        View bar = main.get().getSupportActionBar().getActionBarView();
        assertNotNull(Screens.findText(bar, "编辑")); // the watchlist's own key
        // 交易 right after it: the trade tab's bar without the watchlist's 编辑
        shortcut(main, "KDS_Trade");
        assertTrue(main.get().getCurrentFragmentClassName() instanceof JiaoYiSherlockFragment);
        // The same bar object must have dropped the watchlist's 编辑 key.
        assertNull(Screens.findText(bar, "编辑"));
        // 行情 from the home tab after 自选: the market overview, under its bar
        shortcut(main, "KDS_ZiXuan");
        // Going to the home tab first makes 行情 arrive from another tab rather than straight after
        // 自选.
        main.get().mBottomBarLayout.findViewWithTag("KDS_HomePage").performClick();
        shortcut(main, "KDS_HangQing");
        assertTrue(main.get().getCurrentFragmentClassName() instanceof HangQingSherlockFragment);
        assertTrue(main.get().getSupportActionBar().isShowing());
        main.pause().stop().destroy();
    }

    /** A home shortcut's tap: its function key handed back to the main screen, shown for a second. */
    private static void shortcut(ActivityController<UserMainActivity> main, String key) {
        // Posts the event, hands the intent it started back to the same activity through
        // newIntent, and runs the looper a second forward so the tab change completes.
        EventCenter.getInstance().post(tap(key));
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
