/*
 * Checks how NewsHotFocusFragment's list and its cache of list 2404 behave across failed and
 * successful requests. serveHotFocusItems copies the stub server's data into a temporary
 * directory, appends generated rows and points the marketserver.data property at that directory.
 * Each test clears the property in finally so that later tests read the stock data. The server
 * runs only inside try-with-resources blocks, so any request made outside them fails. cachedCount
 * reads the cache asynchronously and waits for its callback.
 */
package com.velrodor.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.news.adapter.NewsHotFocusAdapter;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.news.api.storage.NewsDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.atomic.AtomicReference;

import launch.Await;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsHotFocusFragmentTest {

    /** The first page stays cached for offline use after a retry once the network is back, and after a load-more. */
    @Test
    public void firstPageStaysCachedAfterRetryAndLoadMore() throws Exception {
        // the server's data with 25 重点关注 items (list 2404)
        serveHotFocusItems(25);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NewsHotFocusFragment fragment = new NewsHotFocusFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // the first request fails: no server
            fragment.setActiveState(true);
            View loading = activity.findViewById(ResourceIds.up_news_progress_bar);
            assertTrue(Await.until(() -> loading.getVisibility() == View.GONE));
            // The adapter is fetched once, and its list is what every later assertion counts.
            NewsHotFocusAdapter adapter = (NewsHotFocusAdapter) ((RecyclerView) activity.findViewById(ResourceIds.up_news_subject_list_view)).getAdapter();

            try (MarketServer server = MarketServer.start()) {
                // With the server now up, the network callback makes the fragment retry.
                fragment.onNetworkAvailable();
                // Only 20 of the 25 served items arrive, one page's worth, and the cache must hold
                // the same 20.
                assertTrue(Await.until(() -> adapter.getNewsListData().size() == 20));
                assertEquals(20, cachedCount(activity));

                // Load-more brings in the remaining 5, making 25, while the cache must still hold
                // only the first page's 20.
                fragment.onLoadMore(null);
                assertTrue(Await.until(() -> adapter.getNewsListData().size() == 25));
                assertEquals(20, cachedCount(activity));
            }
        } finally {
            // Cleared even on failure so that the next test's server does not read this test's
            // data directory.
            System.clearProperty("marketserver.data");
        }
    }

    /** A load-more that fails while the first page is shown adds nothing: the cached first page is not appended. */
    @Test
    public void failedLoadMoreLeavesTheListAsItWas() throws Exception {
        // Exactly one page's worth, 20 items.
        serveHotFocusItems(20);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NewsHotFocusFragment fragment = new NewsHotFocusFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            NewsHotFocusAdapter adapter = (NewsHotFocusAdapter) ((RecyclerView) activity.findViewById(ResourceIds.up_news_subject_list_view)).getAdapter();
            try (MarketServer server = MarketServer.start()) {
                fragment.setActiveState(true);
                assertTrue(Await.until(() -> adapter.getNewsListData().size() == 20));
            }
            // no server: the load-more fails, and the page's cache is read after it
            UPRefreshLayout layout = activity.findViewById(ResourceIds.up_news_refresh_layout);
            // Starts a load-more through the refresh layout, as a pull would, and state None marks
            // it as finished.
            layout.startLoading();
            assertTrue(Await.until(() -> layout.getState() == RefreshState.None));
            assertEquals(20, cachedCount(activity));
            // Idling delivers the cache read that follows the failure; the list must still hold 20
            // rather than 40, so the cached page was not appended.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(20, adapter.getNewsListData().size());
            // the cache is one store for the whole run: the next test starts with no cached page, once the
            // store's own thread has run the delete
            NewsDatabase.getInstance(activity).deleteNews(2404);
            // This count goes through the same store, so it sees the delete.
            assertEquals(0, cachedCount(activity));
        } finally {
            System.clearProperty("marketserver.data");
        }
    }

    /**
     * i runs from 10 to count + 9, so each appended number has two digits while count is at most
     * 90; a count of 25 gives 10 to 34.
     */
    private static void serveHotFocusItems(int count) throws Exception {
        File data = Files.createTempDirectory("hotfocus").toFile();
        // A relative path, so the test must run from a directory containing
        // stubs/marketserver/data; otherwise listFiles returns null and the loop throws.
        for (File f : new File("stubs/marketserver/data").listFiles()) {
            Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        }
        StringBuilder rows = new StringBuilder();
        for (int i = 10; i < 10 + count; i++) {
            rows.append("2404 H202612110").append(i).append(" 2026121110").append(i).append(" 本地财经 重点关注").append(i).append(" 摘要\n");
        }
        // APPEND keeps the copied articles and adds the new rows after them.
        Files.write(new File(data, "articles.txt").toPath(), rows.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        System.setProperty("marketserver.data", data.getPath());
    }

    /**
     * Counts the cached items of list 2404 by waiting for loadNews's callback, and a cached result
     * with a null news list counts as 0.
     */
    private static int cachedCount(FragmentActivity activity) {
        AtomicReference<NewsListResult> cached = new AtomicReference<>();
        NewsDatabase.getInstance(activity).loadNews(2404, cached::set);
        assertTrue(Await.until(() -> cached.get() != null));
        return cached.get().getNews() == null ? 0 : cached.get().getNews().size();
    }
}
