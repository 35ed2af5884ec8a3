package com.velrodor.news.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsFlashFragmentTest {

    @Test
    public void theFlashTabListsTheNewsUnderTheirDayWithTimeAndSummary() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsMainFragment()).commitNow();
            View decor = activity.getWindow().getDecorView();
            Screens.tapText(decor, "7x24");
            assertTrue(Await.until(() -> Screens.findText(decor, "【收盘】沪指涨0.6%，深成指涨0.4%，创业板指涨0.3%") != null));
            assertNotNull(Screens.findText(decor, "三大指数集体收涨。"));
            assertNotNull(Screens.findText(decor, "15:00"));
            assertNotNull(Screens.findText(decor, "12月11日"));
        }
    }
}
