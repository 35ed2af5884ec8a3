/*
 * One Robolectric scenario for the browsing-footprint page. Opening a stock's screen records a
 * footprint, and the mine page's footprint entry then opens a list whose row shows quote values
 * served by the local market server. The row's figure columns scroll sideways under a swipe. After
 * the footprint is uploaded, a second visit must still show the list while the server's answer and
 * the page's local refill race each other.
 */
package com.velrodor.user.footprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.common.footprint.FootprintApi;
import com.velrodor.common.footprint.db.FootprintStore;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.stock.MarketStockActivity;
import com.velrodor.user.MineMainFragment;
import com.velrodor.user.activity.UserInfoActivity;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserFootprintInfoFragmentTest {

    @Test
    public void aVisitedStockIsListedWithItsQuote() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            // A bare FragmentActivity hosts both the navigation call and the mine fragment.
            // Robolectric does not launch started activities, so each one is taken from the host's
            // shadow and built by hand.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // a visit to 隆基绿能's stock screen leaves a footprint
            MarketData stock = new MarketData(1, "601012");
            stock.name = "隆基绿能";
            MarketNavigator.openSingleStock(host, stock);
            // Building the stock activity from the intent openSingleStock started is what records
            // the visit.
            Robolectric.buildActivity(MarketStockActivity.class, shadowOf(host).getNextStartedActivity()).setup();

            // 我的 → 浏览足迹: its row shows the last price, the change and the change ratio
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineMainFragment()).commitNow();
            assertTrue(Await.until(() -> Screens.findText(host.getWindow().getDecorView(), "浏览足迹") != null));
            Screens.tapText(host.getWindow().getDecorView(), "浏览足迹");
            UserInfoActivity footprints = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            View list = footprints.getWindow().getDecorView();
            assertTrue(Await.until(() -> Screens.findText(list, "隆基绿能") != null && Screens.findText(list, "+9.64%") != null));
            assertTrue(Screens.findText(list, "21.05") != null && Screens.findText(list, "+1.85") != null);
            // the 涨幅 cell without a second price; the columns scroll sideways beside the name, and a swipe brings 换手率's figure whole into view
            assertEquals(1, Collections.frequency(Screens.visibleTexts(list), "21.05"));
            long now = SystemClock.uptimeMillis();
            // The swipe goes down at x 300, then makes twelve moves from 280 to 60 in steps of 20.
            // Each move is stamped 320 - x ms after the down, from 40 at x 280 to 260 at x 60. The
            // up comes at x 60 and 300 ms. y stays 200, so the drag is purely horizontal.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 200, 0));
            for (int x = 280; x >= 60; x -= 20) {
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 320 - x, MotionEvent.ACTION_MOVE, x, 200, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 60, 200, 0));
            TextView turnover = Screens.findText(list, "0.35%");
            Rect shown = new Rect();
            // The cell is whole in view when its visible rect is as wide as the view itself; a
            // clipped cell would report a narrower rect.
            assertTrue(Await.until(() -> turnover.getGlobalVisibleRect(shown) && shown.width() == turnover.getWidth()));

            // once the footprint has gone up to the server, the next visit to 浏览足迹 takes the list back from it and still shows it
            FootprintStore store = FootprintStore.getInstance(host);
            // Rows present for the empty uid and none in the failed table means the upload has
            // completed.
            assertTrue(Await.until(() -> !store.queryByUid("").isEmpty() && store.queryFailedByUid("").isEmpty()));
            Screens.tapText(host.getWindow().getDecorView(), "浏览足迹");
            // The activity is only created and started here, so the listener can be set before
            // onResume sends the request.
            ActivityController<UserInfoActivity> second = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(host).getNextStartedActivity()).create().start();
            // the page's getFootMark answer (asked for when it resumes) is handed to it as the app does, and seen; the first visit's
            // answer may be the one seen, and the page's own then empties and refills the rows off the main thread, so the stock is waited for
            UserFootprintInfoFragment page = (UserFootprintInfoFragment) second.get().getSupportFragmentManager().getFragments().get(0);
            AtomicBoolean answered = new AtomicBoolean();
            // The listener records that an answer came and passes its items to the page's
            // onFootprintDataChange.
            FootprintApi.setListener(host, items -> {
                answered.set(true);
                page.onFootprintDataChange(items);
            });
            View again = second.postCreate(null).resume().visible().get().getWindow().getDecorView();
            assertTrue(Await.until(() -> Screens.findText(again, "21.05") != null));
            assertTrue(Await.until(answered::get));
            // A single stored row after the second visit means the server's list added no
            // duplicate of the local footprint.
            assertTrue(Await.until(() -> Screens.findText(again, "隆基绿能") != null && store.queryByUid("").size() == 1));
        }
    }
}
