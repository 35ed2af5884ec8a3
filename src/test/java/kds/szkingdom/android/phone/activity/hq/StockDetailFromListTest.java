/*
 * Builds the stock detail screen the way a tap on a quotes-list row does, then checks its title,
 * its stock and its bottom keys. openDetail gives the list one hand-made row, clicks it, builds
 * the started detail intent and gives the window focus so the bottom bar appears. The buy key,
 * with no trade session, goes through JYLoginActivity, which must survive a pause and resume and
 * still open the buy screen on the stock. With a session, sell opens the trade screen, and the
 * alert key opens the warning setting.
 */
package kds.szkingdom.android.phone.activity.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import brokersite.BrokerSites;

import com.fennovik.android.phone.MyApplication;
import com.fennovik.android.phone.jy.activity.JYLoginActivity;
import com.fennovik.android.phone.jy.activity.TradeSteps;
import com.fennovik.android.phone.jy.activity.wisdom.MyJYTradeActivity;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.android.base.OriginalContext;

import java.time.Duration;
import java.util.Arrays;

import kds.szkingdom.android.phone.util.BundleCustomKeyValue;

import launch.BrokerSiteStart;
import launch.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StockDetailFromListTest {

	/** The detail screen of 浦发银行 as a tap on its row of the quotes list opens it. */
	private static HQStockDataInfoFragmentActivity openDetail() {
		// The static context is set to the test application before the list reads it.
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		Bundle data = new Bundle();
		data.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
		data.putInt("HQ_SHICHANG_MARKETID", 3);
		Intent open = new Intent().putExtras(data);
		HqShiChangActivity list = Robolectric.buildActivity(HqShiChangActivity.class, open).setup().get();
		// The row is sized to the list's dataLen and filled with placeholders, so every column the
		// click reads exists. Only the name, the code and columns 16 and 17 hold values.
		String[] row = new String[list.dataLen];
		Arrays.fill(row, "--");
		row[0] = "浦发银行";
		row[1] = "600000";
		row[16] = "1";
		row[17] = "1";
		// Setting hqData takes the place of a quote reply, and onItemClick at position 0 reads
		// this one row.
		list.hqData = new String[][] { row };
		list.onItemClick(null, null, 0, 0);

		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(HQStockDataInfoFragmentActivity.class.getName(), detail.getComponent().getClassName());
		// shown: its window has the focus, which builds the bottom bar for this kind of stock
		HQStockDataInfoFragmentActivity screen = Robolectric.buildActivity(HQStockDataInfoFragmentActivity.class, detail).setup()
				.windowFocusChanged(true).get();
		// Half a second of main-looper time lets the detail's posted work run before the screen is
		// returned.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return screen;
	}

	/** The app's requests still on their way when a test ends are answered before the next one. */
	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
	}

	@Test
	public void aRowOfTheQuotesListOpensTheDetailOfThatStock() {
		HQStockDataInfoFragmentActivity screen = openDetail();
		assertEquals("浦发银行(600000)", screen.getSupportActionBar().getTitle().toString());
		assertEquals("600000", screen.mCurrentHQStockDataInfoLayout.mStockData.stockCode);
		assertNotNull(screen.mCurrentHQStockDataInfoLayout.mKdsStockDataInfoView);
		assertNotNull(screen.mCurrentHQStockDataInfoLayout.mKdsFKlineZixunLayoutNew);
	}

	/**
	 * Clicks the bottom-bar key with that tag and returns the class name of the activity it
	 * starts. It throws if nothing was started.
	 */
	private static String tapKey(HQStockDataInfoFragmentActivity screen, String key) {
		screen.mBottomBarLayout.findViewWithTag(key).performClick();
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	@Config(application = MyApplication.class)
	public void buyKeysLoginPausedAndResumedBeforeSigningInStillOpensTheBuyScreen() throws Exception {
		HQStockDataInfoFragmentActivity screen = openDetail();
		// The sites come from TradeSteps here and are closed in finally.
		BrokerSites sites = TradeSteps.startSites();
		try {
			screen.mBottomBarLayout.findViewWithTag("KDS_Buy").performClick();
			// The login is built from the intent the buy key started, so the buy screen it opens
			// after signing in comes from that intent.
			ActivityController<JYLoginActivity> login = Robolectric.buildActivity(JYLoginActivity.class,
					shadowOf(screen).getNextStartedActivity()).setup();
			login.pause().resume(); // e.g. the user looked at another app before signing in
			TradeSteps.submit(login.get(), "880001", "123456");
			Activity buy = TradeSteps.opened(login.get());
			assertEquals(MyJYTradeActivity.class, buy.getClass());
			// The buy screen shows the stock as its code, a tab and its name.
			assertTrue(Screens.onScreen(buy.getWindow().getDecorView(), "600000\t浦发银行"));
		} finally {
			sites.close();
			TradeSession.logout();
		}
	}

	@Test
	public void sellAndAlertKeysOpenTheTradeScreenAndTheAlertSettingOnTheStock() {
		HQStockDataInfoFragmentActivity screen = openDetail();
		// With a started session, the sell key goes straight to the trade screen with no login in
		// between.
		TradeSession.start();
		try {
			assertEquals(MyJYTradeActivity.class.getName(), tapKey(screen, "KDS_Sell"));
			// The sell key leaves 1 under JY_MM in preferences.
			assertEquals(1, PreferenceHelper.getInt("JY_MM"));
		} finally {
			TradeSession.logout();
		}

		// The alert key needs no session, so it is tapped after logout.
		assertEquals(GPYJActivity.class.getName(), tapKey(screen, "KDS_WarningSet"));
		// The alert screen is built without the started intent, yet its fragment holds 600000. The
		// stock therefore reaches it through state the key set outside the intent.
		GPYJActivity alert = Robolectric.buildActivity(GPYJActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("600000", ((WarningSettingSherlockFragment) alert.getCurrentFragmentClassName()).stockCode);
	}
}
