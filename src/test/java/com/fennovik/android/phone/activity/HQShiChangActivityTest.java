/*
 * Robolectric tests for the market list screens. HQShiChangActivity is fed a hand-built
 * HQPXProtocol page through its listHandler, and its column-header sorting is checked. The
 * auto-refresh timers of HQGangGuActivity and HQQiHuoActivity are counted. setUp points
 * OriginalContext at the test application before any screen is built.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.view.PriceColors;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.util.KFloat;

import java.time.Duration;

import launch.BrokerSiteStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HQShiChangActivityTest {

	@Before
	public void setUp() {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
	}

	/** The loading dialog is shared by all screens: none may outlive a test's screen. */
	@After
	public void tearDown() throws Exception {
		// Stops outstanding requests before the shared dialog is dismissed.
		BrokerSiteStart.stopRequests();
		KdsBaseActivity.dismissLoading();
	}

	/** A page of two stocks: S0 at 9.00 and S1 at 11.00, both with a previous close of 10.00. */
	private static HQPXProtocol page() {
		HQPXProtocol p = new HQPXProtocol("hq_shichang");
		p.resp_wCount = 2;
		p.resp_pszName_s = new String[] { "S0", "S1" };
		p.resp_pszCode_s = new String[] { "600000", "600001" };
		p.resp_wMarketID_s = new short[] { 2, 2 };
		// 900 with 2 decimals is the 9.00 of the page comment, packed into the int form the
		// protocol carries.
		p.resp_nZjcj_s = new int[] { new KFloat(900, 2, 0).float2int(), new KFloat(1100, 2, 0).float2int() };
		p.resp_nZrsp_s = new int[] { new KFloat(1000, 2, 0).float2int(), new KFloat(1000, 2, 0).float2int() };
		return p;
	}

	@Test
	public void aPageShowsItsRowsInServerOrderAndARowOpensItsStock() {
		HQShiChangActivity list = Robolectric.buildActivity(HQShiChangActivity.class).setup().get();
		// The reply handler is called directly with no network, so the list is filled before the
		// next line runs.
		list.listHandler.onSuccess(null, page());

		assertEquals(2, list.stockAdapter.getCount());
		assertEquals("S1", list.rowData[1][0]);
		// Column 2 holds the latest price formatted with two decimals.
		assertEquals("11.00", list.rowData[1][2]);
		// S0 at 9.00 is below its 10.00 close, so its price cell is DOWN; S1 at 11.00 is above it,
		// so its cell is UP.
		assertEquals(PriceColors.DOWN, list.rowIds[0][2]);
		assertEquals(PriceColors.UP, list.rowIds[1][2]);

		// Position 1 is the second row, S1, so the started detail screen must carry its code
		// 600001.
		list.onItemClick(null, null, 1, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals("com.fennovik.android.phone.activity.MyHQStockDataInfoActivity", detail.getComponent().getClassName());
		assertEquals("600001", detail.getStringExtra("HQ_STOCKCODE"));
	}

	@Test
	public void aHeaderSortsByItsColumnAndASecondClickReversesIt() {
		HQShiChangActivity list = Robolectric.buildActivity(HQShiChangActivity.class).setup().get();
		// The screen matches the header by id, so a plain TextView with id 1 drives onClick as the
		// latest-price column.
		TextView price = new TextView(list);
		price.setId(1);

		list.onClick(price);
		// Id 1 selects sortType 5, and the first click sorts with sortOrder 1, shown as a down
		// arrow.
		assertEquals(5, list.sortType);
		assertEquals(1, list.sortOrder);
		assertEquals("最新↓", price.getText().toString());

		// A second click on the same header flips sortOrder to 0 and the arrow to up.
		list.onClick(price);
		assertEquals(0, list.sortOrder);
		assertEquals("最新↑", price.getText().toString());
	}

	/** Auto-refresh on and no trade login: the Hong Kong and futures lists still refresh on its interval. */
	@Test
	public void hkAndFuturesListsFollowTheAutoRefreshSettingNotTheLogin() {
		// An empty customerId means no trade login, and the test requires auto-refresh to be on
		// with that setting.
		AppConfig.customerId = "";
		assertTrue(AppConfig.isAutoRefresh());
		final int[] runs = new int[1];
		Runnable counted = () -> runs[0]++;
		ActivityController<HQGangGuActivity> hk = Robolectric.buildActivity(HQGangGuActivity.class).create();
		// refreshTask is replaced between create and start, so the counter is in place before the
		// screen schedules its refresh.
		hk.get().refreshTask = counted;
		hk.start().postCreate(null).resume().visible();
		ActivityController<HQQiHuoActivity> futures = Robolectric.buildActivity(HQQiHuoActivity.class).create();
		futures.get().refreshTask = counted;
		futures.start().postCreate(null).resume().visible();

		// Advancing the main looper by one refresh interval runs each screen's task once, giving a
		// total of 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KdsSysConfig.hqRefreshTimes));
		assertEquals(2, runs[0]);
	}
}
