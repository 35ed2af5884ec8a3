/*
 * Tests NewsResearchFragment in two ways. The first test follows the failed-load-then-retry path:
 * the empty view shows the network error text first, and after the server is up and the view is
 * clicked it shows the no-data text. The second test skips the fragment and drives
 * NewsCommonListAdapter directly in a RecyclerView. It gives the adapter one banner item and one
 * news item, lays the list out at a fixed 1080x1920 size, and checks that the news title is bound
 * in a row.
 */
package com.velrodor.news.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.ids.ViewIds;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.news.adapter.NewsCommonListAdapter;
import com.velrodor.news.api.model.NewsItem;

import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NewsResearchFragmentTest {

    /** A tap on the network error view asks the server again: its answer (no reports) replaces the error. */
    @Test
    public void tapOnErrorViewRequestsTheNewsAgain() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No arguments are set here; the fragment is added as it is constructed.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsResearchFragment()).commitNow();
        UPEmptyView empty = activity.findViewById(ResourceIds.up_news_empty_view);
        // no server: the request fails
        assertTrue(Await.until(() -> Screens.visibleTexts(empty).contains("网络异常，请检查网络后重试")));

        try (MarketServer server = MarketServer.start()) {
            empty.findViewById(ViewIds.up_common_empty_main).performClick();
            // The same empty view stays on screen and only its text changes, from the error to the
            // no-data text, so the wait checks that view rather than the list.
            assertTrue(Await.until(() -> Screens.visibleTexts(empty).contains("暂无数据")));
        }
    }

    /** The research list shows a banner row and a news row (the stand-in holds no research reports). */
    @Test
    public void listShowsBannerAndNewsRows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The list is built in code, so the test supplies the layout manager itself; without one,
        // RecyclerView lays out no rows.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        NewsCommonListAdapter adapter = new NewsCommonListAdapter(activity, 31);
        list.setAdapter(adapter);
        activity.setContentView(list);
        NewsItem banner = new NewsItem();
        banner.title = "券商晨会纪要";
        adapter.setNewsBannerData(Collections.singletonList(banner));
        NewsItem news = new NewsItem();
        news.title = "银行板块年度策略";
        adapter.setNewsListData(Collections.singletonList(news));
        // measure and layout are called directly with exact specs so that rows are created and
        // bound now, without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the banner row fills the screen: the news row is the next one
        list.scrollToPosition(1);
        // scrollToPosition only records the target position; the row is bound on the next layout
        // pass, so the measure and layout are repeated before the search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertNotNull(Screens.findText(list, "银行板块年度策略"));
    }
}
