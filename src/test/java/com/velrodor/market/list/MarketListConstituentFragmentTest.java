/*
 * Checks, against a local MarketServer, that opening an index's constituent list in the 涨速 ranking
 * shows both the 涨速 and 振幅 columns. The navigator is called from a bare activity, the activity it
 * asks to start is shown through Screens, and the test waits for the first title before it checks
 * the second.
 */
package com.velrodor.market.list;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.velrodor.market.indicator.MarketNavigator;

import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketListConstituentFragmentTest {

    @Test
    public void anIndexsUpSpeedConstituentsShowTheUpSpeedColumns() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            // 上证指数's constituents in the 涨速 ranking (list type 2)
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MarketNavigator.openTopListWithCode(from, 2, 1, "000001", "上证指数");
            // Robolectric records a started activity without launching it, so the recorded intent
            // is handed to Screens.show and that activity's decor view is searched for text.
            View screen = Screens.show(shadowOf(from).getNextStartedActivity()).getWindow().getDecorView();
            assertTrue(Await.until(() -> Screens.findText(screen, "涨速") != null));
            // Checked without a wait only after 涨速 has appeared, so the header row is already in
            // place.
            assertNotNull(Screens.findText(screen, "振幅"));
        }
    }
}
