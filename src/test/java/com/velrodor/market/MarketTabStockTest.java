package com.velrodor.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPFixedColumnAdapter;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.hq.fragment.MarketHqHSJFragment;
import com.velrodor.market.stock.MarketStockActivity;
import com.velrodor.sdk.market.internal.codedb.CodeDatabase;
import com.velrodor.sdk.market.internal.quote.CodeEntity;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.indicator.KLineChart;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The market tab and the stock screen against the market server stand-in (stubs/marketserver, whose
 * data the expected values come from): index prices, the rise list sorted by the server and sorted
 * the other way by a tap on its column; a tap and a velrodor:// link open the stock screen. Only the
 * market page shown refreshes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketTabStockTest {

    @Test
    public void marketTabListsPricesSortedAndOpensIndexDetail() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity host = showMarketTab();
            View decor = host.getWindow().getDecorView();

            // 上证指数's last minute price, and the A-share list by change ratio, highest first
            waitFor(() -> Screens.findText(decor, "3607.74") != null && "五粮液".equals(firstShownName(decor)));
            List<MarketData> rise = rows(decor);
            assertEquals(155.0, rise.get(0).nowPrice, 1e-9);
            assertSorted(rise, -1);

            Screens.findText(decor, "涨幅").performClick();
            waitFor(() -> "格力电器".equals(firstShownName(decor)));
            assertSorted(rows(decor), 1);

            ((View) Screens.findText(decor, "上证指数").getParent()).performClick();
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(MarketStockActivity.class.getName(), next.getComponent().getClassName());
            MarketData index = next.<MarketData>getParcelableArrayListExtra("data").get(next.getIntExtra("default", -1));
            assertEquals("000001", index.code);
            assertEquals(1, index.setCode);
        }
    }

    @Test
    public void shownMarketPageRefreshesAndStopsWhenTheWatchlistIsShown() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity host = showMarketTab();
            shadowOf(Looper.getMainLooper()).idle();
            UPCommonFragment hsj = find(host.getSupportFragmentManager(), MarketHqHSJFragment.class);
            assertTrue(hsj.isVisibleToUser());

            Screens.findText(host.getWindow().getDecorView(), "自选").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(hsj.isVisibleToUser());
        }
    }

    /** The market tab's 沪深 page in a bare activity. */
    private static FragmentActivity showMarketTab() {
        MarketMainFragment.goMarket("market", "hs", null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketMainFragment()).commitNow();
        return host;
    }

    private static UPCommonFragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            UPCommonFragment found = type.isInstance(fragment) ? (UPCommonFragment) fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void stockLinkShowsTheStockAndItsDailyKLine() throws Exception {
        CodeEntity stock = new CodeEntity();
        stock.setCode = 1;
        stock.code = stock.normalizedCode = "600000";
        stock.name = stock.normalizedName = "浦发银行";
        CodeDatabase.getInstance(RuntimeEnvironment.getApplication()).saveCodeEntities(Collections.singletonList(stock));

        try (MarketServer server = MarketServer.start()) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            assertTrue(CommonWebHelper.openUrl(host, "velrodor://market/stock?setcode=1&code=600000&trend=day"));
            Intent link = shadowOf(host).getNextStartedActivity();
            MarketStockActivity detail = Robolectric.buildActivity(MarketStockActivity.class, link).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            TextView name = detail.findViewById(MarketViewIds.up_market_stock_name);
            assertEquals("浦发银行", name.getText().toString());
            assertTrue("the title is laid out", name.getHeight() > 0);

            // one bar a day of the 120 trading days in the data
            waitFor(() -> dailyBars(detail.getWindow().getDecorView()) == 120);
        }
    }

    /** Runs the main looper until the condition holds, 20 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void assertSorted(List<MarketData> rows, int direction) {
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).name + " before " + rows.get(i).name, Double.compare(rows.get(i).changeRatio, rows.get(i - 1).changeRatio) * direction >= 0);
        }
    }

    /** The rows of the first stock list that has any. */
    @SuppressWarnings("unchecked")
    private static List<MarketData> rows(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof UPFixedColumnAdapter) {
            List<MarketData> data = ((UPFixedColumnAdapter<MarketData>) ((RecyclerView) v).getAdapter()).getData();
            if (data != null && !data.isEmpty()) {
                return data;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                List<MarketData> found = rows(((ViewGroup) v).getChildAt(i));
                if (!found.isEmpty()) {
                    return found;
                }
            }
        }
        return Collections.emptyList();
    }

    /** The name in the first row laid out on screen of the first stock list that has one. */
    private static String firstShownName(View v) {
        if (v instanceof RecyclerView && v.getHeight() > 0 && ((RecyclerView) v).getChildCount() > 0) {
            TextView name = ((RecyclerView) v).getChildAt(0).findViewById(MarketViewIds.up_market_name);
            return name != null && name.isShown() ? name.getText().toString() : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String found = firstShownName(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The bars the K-line chart laid out on screen holds, or -1 when none is. */
    private static int dailyBars(View v) {
        if (v instanceof UPMarketUIStockTrendView && v.getWidth() > 0 && v.getHeight() > 0 && ((UPMarketUIStockTrendView) v).getMainRender() instanceof KLineChart) {
            return ((UPMarketUIStockTrendView) v).getMainRender().items.size();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                int bars = dailyBars(((ViewGroup) v).getChildAt(i));
                if (bars >= 0) {
                    return bars;
                }
            }
        }
        return -1;
    }
}
