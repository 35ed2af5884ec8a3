/*
 * Runs the splash ad end to end against the local market server. A first launch accepts the
 * consent dialog, pages through the guide, and opens the main screen, which fetches the splash ad
 * and caches its picture. A second simulated launch, after the server is closed, must show that
 * cached ad with its count-down. Another test fetches the ad for a different position and checks
 * it is cached under that position only. The static launch flags are reset by reflection between
 * runs, and the main looper is advanced by hand throughout.
 */
package com.velrodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrodor.common.ad.AdLoader;
import com.velrodor.common.ad.AdPositionStore;
import com.velrodor.common.ad.AdResult;
import com.velrodor.common.ad.AdUtil;
import com.velrodor.common.setting.CacheSizeHelper;
import com.velrodor.sdk.service.ad.UPADMaterialInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import datong.fennovik.android.phone.R;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = UPApplication.class)
public class SplashAdTest {

    @Test
    public void theSplashAdFetchedOnTheFirstStartIsShownOnTheNext() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The server is closed at the end of this block, so the second launch below can only show
        // what was cached during the first.
        try (MarketServer server = MarketServer.start()) {
            newProcess();
            Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            settle();
            // Accepts the consent dialog, which is the latest dialog on the first launch.
            Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意并继续").performClick();
            settle();
            ViewPager pager = launch.findViewById(R.id.view_pager);
            // Jumps straight to the last guide page, where the start button is found.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            settle();
            Screens.findText(pager, "立即体验").performClick();
            // The intent the launch screen started is used to build the main screen, as a real
            // start would.
            Intent next = shadowOf(launch).getNextStartedActivity();
            // the main screen fetches the splash ad (position 894) and downloads its picture
            Robolectric.buildActivity(MainActivity.class, next).setup();
            File cacheDir = CacheSizeHelper.getCacheDir(context, "image");
            // Polls for up to 20 s of real time. Each round runs pending main-looper work, sleeps
            // 50 ms so background download work can progress, then reads the saved material and
            // resolves its cached file. The loop ends as soon as a file is found.
            long end = System.currentTimeMillis() + 20000;
            File picture = null;
            while (picture == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                UPADMaterialInfo saved = AdUtil.fromJson(AdPositionStore.getPosition(context, AdPositionStore.positionId));
                picture = saved == null ? null : AdUtil.getCachedFile(context, cacheDir, saved.imageUrl);
            }
            assertNotNull("the splash ad was not fetched", picture);
            // The cached picture must have the same byte length as the stub image the server
            // serves.
            assertEquals(new File("stubs/marketserver/data/ad_splash.png").length(), picture.length());
        }

        newProcess();
        Activity second = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // the splash waits a second, then shows the ad with a three-second count-down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        View ad = second.findViewById(R.id.splash_ad_image_view);
        // the running ad of highest priority in data/ads.txt, with its link
        assertEquals("velrodor://market/list", ((UPADMaterialInfo) ad.getTag()).url);
        TextView skip = second.findViewById(R.id.tv_count_down);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("跳过 3", skip.getText().toString());
    }

    @Test
    public void anAdFetchedForAnotherPositionIsCachedUnderThatPosition() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<AdResult> fetched = new AtomicReference<>();
        AtomicReference<AdResult> cached = new AtomicReference<>();
        try (MarketServer server = MarketServer.start()) {
            // position 888 is the news banner
            new AdLoader(context).fetchAd("888", fetched::set);
            long end = System.currentTimeMillis() + 20000;
            // Same polling as the splash test: idle the looper, sleep 50 ms, and give up after 20
            // s.
            while (fetched.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
        assertTrue("the banner ad was not fetched", fetched.get() != null && fetched.get().isSuccess());
        // Runs after the server is closed, so a successful result can only come from the cache.
        new AdLoader(context).loadCached("888", cached::set);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cached.get().isSuccess());
        assertEquals(fetched.get().material.url, cached.get().material.url);
        // The splash position slot stays empty, showing the banner fetch wrote nothing under the
        // splash position id.
        assertNull(AdPositionStore.getPosition(context, AdPositionStore.positionId));
    }

    /** Neither screen has run yet, as in a new process. */
    private static void newProcess() throws Exception {
        // Each screen keeps a static sLaunched flag; it is cleared by reflection with a null
        // receiver, since the field is static.
        for (Class<?> screen : new Class<?>[]{LaunchActivity.class, MainActivity.class}) {
            Field launched = screen.getDeclaredField("sLaunched");
            launched.setAccessible(true);
            launched.setBoolean(null, false);
        }
    }

    /**
     * Advances the main looper's clock by 5 s, running every task posted or delayed within that
     * time.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
