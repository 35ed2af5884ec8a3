/*
 * Checks that the capital-flow chart on the grail page stops refreshing once the page is inactive.
 * The active page is attached, the chart is given a height, and the test waits until it draws. It
 * then makes the page inactive, clears the chart, and runs the looper for a while; the chart must
 * stay empty.
 */
package com.velrodor.market.grail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.market.MarketViewIds;
import com.velrodor.market.tree.MarketTreeChartView;

import java.time.Duration;

import launch.Await;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketGrailFragmentTest {

    @Test
    public void theCapitalFlowChartStopsRefreshingWhenThePageIsLeft() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MarketGrailFragment page = new MarketGrailFragment();
            // The page is made active before it is attached, so it starts loading as soon as it is
            // added.
            page.setActiveState(true);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            MarketTreeChartView chart = host.findViewById(MarketViewIds.up_market_grail_zjfy_chart_view);
            // A fixed 300 px height gives the chart room to lay out its children.
            chart.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
            assertTrue(Await.until(() -> chart.getChildCount() > 0));

            page.setActiveState(false);
            // Clearing the data empties the chart, so any refresh after this point would show up
            // as new children.
            chart.setData(null);
            // 100 rounds of 100 ms looper time plus 20 ms real sleep come to 10 s of clock and
            // about 2 s of real time. That gives any refresh timer and server reply a chance to
            // arrive.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertEquals(0, chart.getChildCount());
        }
    }
}
