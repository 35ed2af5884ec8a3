package kds.szkingdom.modemain.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.evsanor.cardbox.event.EventCenter;
import com.evsanor.common.model.FunctionEvent;
import com.fennovik.android.phone.MyApplication;
import com.fennovik.android.phone.ViewParams;

import kds.szkingdom.android.phone.activity.hq.GPYJActivity;
import kds.szkingdom.android.phone.activity.hq.KdsUserStockSherlockFragment;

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

    static FunctionEvent tap(String key) {
        FunctionEvent event = new FunctionEvent();
        event.setUniqueId(key);
        event.setGoodsCode("600000");
        return event;
    }

    /** The main screen of a debug build (its tamper check stands aside), with what it started at once dropped. */
    static ActivityController<UserMainActivity> mainScreen() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ActivityController<UserMainActivity> main = Robolectric.buildActivity(UserMainActivity.class).setup();
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
        }
        return main;
    }

    @Test
    public void shortcutTapOpensItsFunctionNowOrWhenTheMainScreenReturns() {
        ActivityController<UserMainActivity> main = mainScreen();
        ShadowActivity shadow = shadowOf(main.get());

        EventCenter.getInstance().post(tap("KDS_HangQing"));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(UserMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("KDS_HangQing", next.getStringExtra("InputContentKey"));
        assertEquals("600000", next.getStringExtra("stockCode"));

        // posted from another screen: kept until the main screen is in front again
        main.pause();
        EventCenter.getInstance().post(tap("KDS_Trade"));
        assertNull(shadow.getNextStartedActivity());
        main.resume();
        assertEquals("KDS_Trade", shadow.getNextStartedActivity().getStringExtra("InputContentKey"));
        main.pause().stop().destroy();
    }

    @Test
    public void functionKeysOpenTheAlertsAndTheWatchlistTab() {
        ActivityController<UserMainActivity> main = mainScreen();
        ShadowActivity shadow = shadowOf(main.get());

        EventCenter.getInstance().post(tap("KDS_WarningSet")); // 股价预警: the user's alerts
        assertEquals(GPYJActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, ViewParams.bundle.getInt("warningFlag"));

        // 自选: handed back to this singleTask screen, which shows the quotes tab's watchlist
        EventCenter.getInstance().post(tap("KDS_ZiXuan"));
        main.newIntent(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.get().getCurrentFragmentClassName() instanceof KdsUserStockSherlockFragment);
        assertTrue(main.get().getSupportActionBar().isShowing());
        main.pause().stop().destroy();
    }
}
