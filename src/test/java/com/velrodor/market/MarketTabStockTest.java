package com.velrodor.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.hq.fragment.MarketHqHSJFragment;
import com.velrodor.market.stock.MarketStockActivity;
import com.velrodor.sdk.market.internal.codedb.CodeDatabase;
import com.velrodor.sdk.market.internal.quote.CodeEntity;

import java.util.Collections;

import datong.fennovik.android.phone.R;
import launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The market tab lists the indexes offline and refreshes only the page shown; a tap and a velrodor:// link both open the stock screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketTabStockTest {

    @Test
    public void marketTabOpensIndexDetail() {
        MarketMainFragment.goMarket("market", "hs", null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketMainFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ((View) Screens.findText(host.getWindow().getDecorView(), "上证指数").getParent()).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MarketStockActivity.class.getName(), next.getComponent().getClassName());
        MarketData index = next.<MarketData>getParcelableArrayListExtra("data").get(next.getIntExtra("default", -1));
        assertEquals("000001", index.code);
        assertEquals(1, index.setCode);
    }

    @Test
    public void shownMarketPageRefreshesAndStopsWhenTheWatchlistIsShown() {
        MarketMainFragment.goMarket("market", "hs", null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketMainFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        UPCommonFragment hsj = find(host.getSupportFragmentManager(), MarketHqHSJFragment.class);
        assertTrue(hsj.isVisibleToUser());

        Screens.findText(host.getWindow().getDecorView(), "自选").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hsj.isVisibleToUser());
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
    public void stockLinkShowsTheStockName() {
        CodeEntity stock = new CodeEntity();
        stock.setCode = 1;
        stock.code = stock.normalizedCode = "600000";
        stock.name = stock.normalizedName = "浦发银行";
        CodeDatabase.getInstance(RuntimeEnvironment.getApplication()).saveCodeEntities(Collections.singletonList(stock));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(CommonWebHelper.openUrl(host, "velrodor://market/stock?setcode=1&code=600000"));
        Intent link = shadowOf(host).getNextStartedActivity();
        MarketStockActivity detail = Robolectric.buildActivity(MarketStockActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("浦发银行", ((TextView) detail.findViewById(MarketViewIds.up_market_stock_name)).getText().toString());
    }
}
