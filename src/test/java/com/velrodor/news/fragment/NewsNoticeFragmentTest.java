/*
 * Checks that NewsNoticeFragment recovers from a failed load. With no server running, the first
 * request fails and the empty view shows the network error text. After a MarketServer starts, a
 * click on the empty view's main child sends the request again, and a known headline appears in
 * the recycler view.
 */
package com.velrodor.news.fragment;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
public class NewsNoticeFragmentTest {

    /** A tap on the network error view asks the server again and lists what it sends. */
    @Test
    public void tapOnErrorViewRequestsTheNewsAgain() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsNoticeFragment fragment = new NewsNoticeFragment();
        Bundle args = new Bundle();
        args.putInt("news_type", 2343);
        // The arguments go on before the add, because the fragment manager rejects new arguments
        // once the fragment's state has been saved.
        fragment.setArguments(args);
        // commitNow runs the transaction synchronously, so the fragment's views exist when they
        // are looked up on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        UPEmptyView empty = activity.findViewById(ResourceIds.up_news_empty_view);
        // no server: the request fails
        assertTrue(Await.until(() -> Screens.visibleTexts(empty).contains("网络异常，请检查网络后重试")));

        // try-with-resources closes the server when the block ends, even if an assertion fails, so
        // later tests start without it.
        try (MarketServer server = MarketServer.start()) {
            empty.findViewById(ViewIds.up_common_empty_main).performClick();
            RecyclerView list = activity.findViewById(ResourceIds.up_news_recycler_view);
            assertTrue(Await.until(() -> Screens.findText(list, "沪指收涨0.6%，银行板块午后走强") != null));
        }
    }
}
