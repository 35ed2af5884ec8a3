/*
 * Checks the global market page against the local server. Its three group titles must appear, and
 * clicking the first global index must open a stock screen for DJI in market 17. The groups must
 * then fill with quotes, which the test waits for by looking for one known last price.
 */
package com.velrodor.market.hq.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.MarketData;

import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketHqGlobalFragmentTest {

    @Test
    public void theGlobalPageShowsItsGroupsAndQuotesAndOpensAnIndexInItsOwnMarket() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MarketHqGlobalFragment page = new MarketHqGlobalFragment();
            page.setActiveState(true);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            View decor = host.getWindow().getDecorView();
            // Each group title must be on screen; the title doubles as the failure message.
            for (String title : new String[]{"沪深指数", "全球指数", "汇率"}) {
                assertNotNull(title, Screens.findText(decor, title));
            }

            // 全球指数's first block is 道琼斯 (DJI), quoted in market 17
            ((ViewGroup) host.findViewById(MarketViewIds.up_market_global_index_0)).getChildAt(0).performClick();
            // The stock screen is handed a list under "data" and an index under "default"; the
            // item at that index is the quote that was clicked.
            Intent stock = shadowOf(host).getNextStartedActivity();
            MarketData dji = stock.<MarketData>getParcelableArrayListExtra("data").get(stock.getIntExtra("default", -1));
            assertEquals("DJI", dji.code);
            assertEquals(17, dji.setCode);

            // the groups take their quotes, 沪深指数's three indices on its first row: 上证指数 at its last price
            assertTrue(Screens.visibleTexts(decor).toString(), Await.until(() -> Screens.findText(decor, "3607.74") != null));
        }
    }
}
