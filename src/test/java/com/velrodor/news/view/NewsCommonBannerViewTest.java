/*
 * Builds a NewsCommonBannerView by hand: a pager, an indicator and a title view, each given its
 * resource id, are added before onFinishInflate is called, as an inflater would do. Two banner
 * lists are set in turn, with the main looper advanced 100 ms after each. The test then clicks the
 * page the pager is currently showing and checks that the started activity's data is the first
 * link of the second list.
 */
package com.velrodor.news.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base2.ui.widget.UPAutoScrollViewPager;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.news.api.model.NewsItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsCommonBannerViewTest {

    /** After a new banner list the shown page opens the new list's link. */
    @Test
    public void shownPageOpensTheNewListsLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewsCommonBannerView banner = new NewsCommonBannerView(activity);
        UPAutoScrollViewPager pager = new UPAutoScrollViewPager(activity);
        pager.setId(ResourceIds.up_news_viewpager);
        // The pager gets a fixed height of 200 so it has a size and its pages get positions.
        banner.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        UPCirclePageIndicator indicator = new UPCirclePageIndicator(activity);
        indicator.setId(ResourceIds.up_news_index_indicator);
        banner.addView(indicator);
        TextView title = new TextView(activity);
        title.setId(ResourceIds.up_news_banner_title);
        banner.addView(title);
        // onFinishInflate is called directly because no inflater built this view, and it must come
        // after the children are added.
        banner.onFinishInflate();
        activity.setContentView(banner);

        banner.setBannerList(banners("velrodor://search/main", "velrodor://market/stock"));
        // idleFor advances the paused main looper's clock and runs the tasks that come due,
        // letting the banner apply the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        banner.setBannerList(banners("velrodor://settings/main", "velrodor://message/main"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A ViewPager keeps neighbouring pages as children too, so only the child whose left
            // edge equals the current scroll offset, the page on screen, is clicked.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
            }
        }
        assertEquals("velrodor://settings/main", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Makes one NewsItem per link, with both title and target set to the link, so a page's text
     * names where it leads.
     */
    private static List<NewsItem> banners(String... links) {
        List<NewsItem> list = new ArrayList<>();
        for (String link : links) {
            NewsItem item = new NewsItem();
            item.title = link;
            item.toUrl = link;
            list.add(item);
        }
        return list;
    }
}
