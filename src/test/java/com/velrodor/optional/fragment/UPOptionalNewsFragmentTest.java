package com.velrodor.optional.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.sdk.user.internal.OptionalDataHelper;
import com.velrodor.sdk.user.internal.UserManager;
import com.velrodor.service.UserStateMonitor;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.OptionalFacadeTest;
import com.velrodor.user.api.Result;
import com.velrodor.user.model.FlagMessage;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import launch.Await;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UPOptionalNewsFragmentTest {

    /** A pull answered after the user has left the page still ends: the header closes. */
    @Test
    public void pullAnsweredWhileHiddenEnds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the watchlist and the monitor that hands it the signed-in user start with this application: the sign-out below
        // gives the watchlist back to the device, as it was, for the tests after this one
        OptionalFacadeTest.newProcess(OptionalDataHelper.class, UserStateMonitor.class);
        UserStateMonitor.initialize(context);
        try (MarketServer server = MarketServer.start()) {
            AtomicReference<Result<FlagMessage>> sent = new AtomicReference<>();
            UserManager.getInstance(context).requestLoginCode(context, "13800000001", sent::set);
            assertTrue(Await.until(() -> sent.get() != null));
            UserManager.getInstance(context).phoneLogin(context, "13800000001", "246810", sent.get().getData().content, null, null);
            assertTrue(Await.until(() -> OptionalFacade.containsOptionalIn(context, 1, "600519", 0)));
            int[] added = {-1};
            OptionalFacade.addGroupItem(context, 1, "600000", "浦发银行", 0, code -> added[0] = code);
            assertTrue(Await.until(() -> added[0] == 0));

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            UPOptionalNewsFragment fragment = UPOptionalNewsFragment.instance(0);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            fragment.setActiveState(true);
            // the first load is answered: the stand-in has no news list, so the error view shows
            assertTrue(Await.until(() -> activity.findViewById(OptionalResourceIds.up_market_news_no_data).getVisibility() == View.VISIBLE));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            UPRefreshLayout refresh = activity.findViewById(OptionalResourceIds.up_market_refresh_layout);
            refresh.startRefreshing();
            fragment.setActiveState(false);
            assertTrue(Await.until(() -> refresh.getState() == RefreshState.None));
            UserManager.getInstance(context).logout(context, null);
            assertTrue(Await.until(() -> !OptionalFacade.containsOptionalIn(context, 1, "600519", 0)));
        }
    }
}
