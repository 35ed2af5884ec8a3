package com.velrodor.news.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.ids.ViewIds;
import com.velrodor.ids2.ResourceIds;

import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsResearchFragmentTest {

    /** A tap on the network error view asks the server again: its answer (no reports) replaces the error. */
    @Test
    public void tapOnErrorViewRequestsTheNewsAgain() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsResearchFragment()).commitNow();
        UPEmptyView empty = activity.findViewById(ResourceIds.up_news_empty_view);
        // no server: the request fails
        assertTrue(Await.until(() -> Screens.visibleTexts(empty).contains("网络异常，请检查网络后重试")));

        try (MarketServer server = MarketServer.start()) {
            empty.findViewById(ViewIds.up_common_empty_main).performClick();
            assertTrue(Await.until(() -> Screens.visibleTexts(empty).contains("暂无数据")));
        }
    }
}
