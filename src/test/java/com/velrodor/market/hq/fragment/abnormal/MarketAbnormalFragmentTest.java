/*
 * Checks both abnormal-movement factory methods. Each page, attached to its own host, must show
 * the three market tabs and must not show the sector tab of the abnormal main page.
 */
package com.velrodor.market.hq.fragment.abnormal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketAbnormalFragmentTest {

    @Test
    public void eachFactoryShowsItsOwnMarketTabs() {
        for (Fragment page : new Fragment[]{MarketDXJLAbnormalFragment.newInstance(), MarketStockAbnormalFragment.newInstance()}) {
            // Each page gets a fresh host, so the texts found come only from that page.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            View decor = host.getWindow().getDecorView();
            // the market tabs 全部/沪市/深市, not the abnormal main page's 板块异动 tab
            for (String tab : new String[]{"全部", "沪市", "深市"}) {
                assertNotNull(tab, Screens.findText(decor, tab));
            }
            assertNull(Screens.findText(decor, "板块异动"));
        }
    }
}
