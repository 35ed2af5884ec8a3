package kds.szkingdom.modemain.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.evsanor.cardbox.event.EventCenter;
import com.evsanor.common.model.FunctionEvent;
import com.fennovik.android.phone.MyApplication;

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

    @Test
    public void shortcutTapOpensItsFunctionNowOrWhenTheMainScreenReturns() {
        // a debug build: the main screen's tamper check stands aside
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ActivityController<UserMainActivity> main = Robolectric.buildActivity(UserMainActivity.class).setup();
        ShadowActivity shadow = shadowOf(main.get());
        while (shadow.getNextStartedActivity() != null) {
        }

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
}
