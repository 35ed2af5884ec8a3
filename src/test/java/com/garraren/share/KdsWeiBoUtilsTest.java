package com.garraren.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Weibo sharing on the Weibo SDK stand-in, where the Weibo app is never installed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KdsWeiBoUtilsTest {

    @Test
    public void sharingWithoutTheWeiboAppAsksToInstallIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new KdsWeiBoUtils(activity).shareText("新闻标题", null);
        assertEquals("请先安装微博", ShadowToast.getTextOfLatestToast());
    }
}
