/*
 * Runs the news API with no server. loadNews reports failure, then a news list saved to
 * NewsDatabase under a tab id is loaded back. A tab id with nothing saved loads as null or an
 * empty list. Each result is waited for with await, which idles the main looper so that results
 * posted there are delivered.
 */
package com.velrodor.news.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.news.api.storage.NewsDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** The news tabs' path without a server: the request fails, the tab falls back to its cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsApiOfflineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 1000 times, 10 ms apart, for about ten seconds in all, and idles the main looper
     * each round so that callbacks posted to it run. It returns whatever the reference holds at
     * the end, which is null if nothing arrived.
     */
    private static <T> T await(AtomicReference<T> ref) {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and returns the current value.
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    @Test
    public void failedLoadFallsBackToCachedNewsOrEmpty() {
        final AtomicReference<NewsListResult> net = new AtomicReference<>();
        // No server is started in this test, so the request can only fail.
        NewsApi.loadNews(context, "", 2404, "-1", 0, 20, "", new NewsListCallback() {
            @Override
            public void onResult(NewsListResult result) {
                net.set(result);
            }
        });
        assertFalse(await(net).isSuccess());

        NewsItem item = new NewsItem();
        item.newsId = "n1";
        item.title = "cached";
        // Saving first lets the load below find the cached item under the same id, 2404.
        NewsDatabase.getInstance(context).saveNews(2404, Collections.singletonList(item), false);
        final AtomicReference<NewsListResult> cached = new AtomicReference<>();
        NewsDatabase.getInstance(context).loadNews(2404, cached::set);
        assertEquals("cached", await(cached).getNews().get(0).title);

        final AtomicReference<NewsListResult> empty = new AtomicReference<>();
        NewsDatabase.getInstance(context).loadNews(18, empty::set);
        NewsListResult none = await(empty);
        // Accepts either a null list or an empty one for an id that nothing was saved under.
        assertTrue(none.getNews() == null || none.getNews().isEmpty());
    }
}
