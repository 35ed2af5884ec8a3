/*
 * Exercises the news screens against a local MarketServer: the 7x24 flash tab with its day header
 * and rows, and the 推荐 and 日历 tabs. It also covers the day's audio playback, observed through
 * Robolectric's ShadowMediaPlayer. The audio tests register a create listener that keeps the
 * latest player's shadow. They then drive the day's control button and the player's own buttons by
 * clicks, waiting on the player's state with Await. The last test checks that a tab strip over a
 * pager with no pages still lays out.
 */
package com.velrodor.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.MainActivity;
import com.velrodor.base2.ui.widget.UPTabLayout;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.ids2.DrawableRes;
import com.velrodor.ids2.ResourceIds;

import datong.fennovik.android.phone.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import launch.Audio;
import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NewsFlashFragmentTest {

    @Test
    public void theFlashTabListsTheNewsUnderTheirDayWithTimeAndSummary() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NewsMainFragment news = new NewsMainFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
            View decor = activity.getWindow().getDecorView();
            // The tab is switched by tapping its visible text, and the rows come from the server
            // afterwards, hence the wait.
            Screens.tapText(decor, "7x24");
            assertTrue(Await.until(() -> Screens.findText(decor, "【收盘】沪指涨0.6%，深成指涨0.4%，创业板指涨0.3%") != null));
            assertNotNull(Screens.findText(decor, "三大指数集体收涨。"));
            assertNotNull(Screens.findText(decor, "15:00"));
            assertNotNull(Screens.findText(decor, "12月11日"));

            // 推荐 lists its own rows, one item high each: the first and the third on screen
            Screens.tapText(decor, "推荐");
            // onScreen rather than findText, so the row must be visible in the window and not
            // merely present in the tree.
            assertTrue(Await.until(() -> Screens.onScreen(decor, "沪指收涨0.6%，银行板块午后走强")));
            assertTrue(Screens.onScreen(decor, "白酒板块震荡，贵州茅台小幅收高"));
            // 日历 shows its own calendar page, not the 自选 tab's empty state
            Screens.tapText(decor, "日历");
            // calendarPage returns the first NewsWebFragment among the news fragment's children;
            // if there is none it returns null and getView throws.
            View calendar = calendarPage(news).getView();
            // Waits until the calendar page's view reports a visible rectangle on screen.
            assertTrue(Await.until(() -> calendar.getGlobalVisibleRect(new Rect())));
            assertFalse(Screens.onScreen(decor, "暂无自选股资讯"));
            // The WebView is found by walking the page's view tree, and its shadow keeps the last
            // URL passed to it.
            assertEquals("https://calendar.example/tzrl/rebuild", shadowOf(webView(calendar)).getLastLoadedUrl());
        }
    }

    @Test
    public void theDaysPlayPlaysItsItemsOneAfterTheOther() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            Audio.playAddresses();
            AtomicReference<ShadowMediaPlayer> media = new AtomicReference<>();
            // Each MediaPlayer created overwrites the held shadow, so media tracks the most
            // recently created player.
            ShadowMediaPlayer.setCreateListener((player, shadow) -> media.set(shadow));
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View decor = main.getWindow().getDecorView();
            // The 资讯 tab is found by its text inside the main tab bar only.
            Screens.tapText(main.findViewById(R.id.main_tab), "资讯");
            assertTrue(Await.until(() -> Screens.findText(decor, "7x24") != null));
            Screens.tapText(decor, "7x24");
            assertTrue(Await.until(() -> Screens.findText(decor, "【收盘】沪指涨0.6%，深成指涨0.4%，创业板指涨0.3%") != null));
            // the day's 播放 plays its first item: the day's button and the player's show up_news_play, the picture that reads 暂停
            decor.findViewById(ResourceIds.up_news_audio_control_view).performClick();
            // media is checked for null first, because no player exists until the click creates
            // one asynchronously.
            assertTrue(Await.until(() -> media.get() != null && media.get().getState() == ShadowMediaPlayer.State.STARTED));
            assertEquals(DataSource.toDataSource("http://127.0.0.1:8080/audio/N20261211101.wav"), media.get().getDataSource());
            ViewGroup content = main.findViewById(android.R.id.content);
            // Reaches the player's image by position: the content frame's last child, then that
            // child's first child, then that view's second child. Any change in that view order
            // breaks this path.
            ImageView player = (ImageView) ((ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0)).getChildAt(1);
            assertEquals(DrawableRes.up_news_play, picture(player));
            assertEquals(DrawableRes.up_news_play, picture(decor.findViewById(ResourceIds.up_news_audio_control_view)));
            // its 暂停 pauses it; the player's 播放 goes on, and at the item's end the next one plays
            decor.findViewById(ResourceIds.up_news_audio_control_view).performClick();
            // Checked without a wait, so the click must pause the player synchronously.
            assertEquals(ShadowMediaPlayer.State.PAUSED, media.get().getState());
            assertEquals(DrawableRes.up_news_pause, picture(player));
            player.performClick();
            // STARTED alone would already hold after the resume, so the data source is also
            // checked to confirm playback moved on to the next item.
            assertTrue(Await.until(() -> media.get().getState() == ShadowMediaPlayer.State.STARTED
                    && DataSource.toDataSource("http://127.0.0.1:8080/audio/N20261211102.wav").equals(media.get().getDataSource())));
            // the player's ✕ hides it; the day's 播放 shows it again with 暂停, and so it does after the day's last item ends
            ((ViewGroup) player.getParent()).getChildAt(3).performClick();
            assertFalse(player.isShown());
            // Two passes: the first reopens the player after the ✕, and the second does so after
            // the first pass has played to the day's end and the player has hidden itself.
            for (int i = 0; i < 2; i++) {
                decor.findViewById(ResourceIds.up_news_audio_control_view).performClick();
                assertTrue(Await.until(() -> media.get().getState() == ShadowMediaPlayer.State.STARTED));
                assertTrue(player.isShown());
                assertEquals(DrawableRes.up_news_play, picture(player));
                // Waits for the last item to end and the player to hide, so the next pass starts
                // from the same state as the one after the ✕.
                assertTrue(Await.until(() -> !player.isShown()));
            }
        }
    }

    /** Leaving the screen while an item plays, with the player still open, stops the audio and frees the player. */
    @Test
    public void leavingTheScreenWhilePlayingReleasesThePlayer() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            Audio.playAddresses();
            AtomicReference<ShadowMediaPlayer> media = new AtomicReference<>();
            ShadowMediaPlayer.setCreateListener((player, shadow) -> media.set(shadow));
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            View decor = main.get().getWindow().getDecorView();
            Screens.tapText(main.get().findViewById(R.id.main_tab), "资讯");
            assertTrue(Await.until(() -> Screens.findText(decor, "7x24") != null));
            Screens.tapText(decor, "7x24");
            assertTrue(Await.until(() -> Screens.findText(decor, "【收盘】沪指涨0.6%，深成指涨0.4%，创业板指涨0.3%") != null));
            decor.findViewById(ResourceIds.up_news_audio_control_view).performClick();
            assertTrue(Await.until(() -> media.get() != null && media.get().getState() == ShadowMediaPlayer.State.STARTED));
            // Runs the activity through pause, stop and destroy; END is the shadow's state once
            // the player is released, and it is checked straight after destroy with no wait.
            main.pause().stop().destroy();
            assertEquals(ShadowMediaPlayer.State.END, media.get().getState());
        }
    }

    @Test
    public void aTabStripOverAPagerWithNoPagesLaysOut() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The adapter is given no fragments, so the pager has zero pages.
        pager.setAdapter(new UPCommonPagerAdapter(activity.getSupportFragmentManager()));
        UPTabLayout tabs = new UPTabLayout(activity);
        // Only the strip is placed in the window; the pager itself is never attached.
        activity.setContentView(tabs);
        tabs.setupWithViewPager(pager);
        // the next layout runs the strip's global-layout callback
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(tabs.isShown());
    }

    /**
     * Reads, through the drawable's Robolectric shadow, the resource id the image was created
     * from; the cast fails if the view is not an ImageView.
     */
    private static int picture(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static NewsWebFragment calendarPage(NewsMainFragment news) {
        for (Fragment page : news.getChildFragmentManager().getFragments()) {
            if (page instanceof NewsWebFragment) {
                return (NewsWebFragment) page;
            }
        }
        return null;
    }

    /**
     * Depth-first search that includes v itself, returning the first WebView found or null if
     * there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
