/*
 * Tests the price-alert setting page against the broker sites. setUp copies the code table, starts
 * the sites, seeds the static ViewParams.bundle with warningFlag 1 and stock 600000, builds
 * GPYJActivity, and takes its setting fragment with a fixed current price of 10.00. submit
 * validates, marks the page busy, and waits for the reply to clear that flag or for the stock's
 * warning flag to turn 1. Other tests open the reminders page, the user's alert list under
 * warningFlag 2, the add-alert search, the name lookup and the refused cases.
 */
package kds.szkingdom.android.phone.activity.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import brokersite.BrokerSites;

import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.common.android.base.OriginalContext;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kds.fennovik.android.phone.util.WarningInfoItem;

import launch.Await;
import launch.BrokerSiteStart;
import launch.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 股价预警：设置页把预警条件作为委托发往系统站点（stubs/brokersite），行情满足条件时站点生成提醒，提醒页显示 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WarningSettingTest {
	private BrokerSites sites;
	private WarningSettingSherlockFragment page;

	@Before
	public void setUp() throws Exception {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		// the code table the start screen puts in place (KdsInitActivity.checkKeyboardDb)
		KeyboardElfDBUtil.copyDbFile(RuntimeEnvironment.getApplication(), "KeyBoardElf", RuntimeEnvironment.getApplication().getPackageName());
		sites = BrokerSiteStart.start();
		// GPYJActivity reads this static bundle when it is built; warningFlag 1 opens the setting
		// page, and 2 opens the user's alerts.
		ViewParams.bundle.putInt("warningFlag", 1);
		ViewParams.bundle.putBoolean("isModified", false);
		ViewParams.bundle.putString("HQ_STOCKCODE", "600000");
		ViewParams.bundle.putInt("HQ_MARKETID", 2);
		ViewParams.bundle.putString("HQ_STOCKTYPE", "1");
		GPYJActivity activity = Robolectric.buildActivity(GPYJActivity.class).setup().get();
		// Idling lets the fragment be attached before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		page = (WarningSettingSherlockFragment) activity.getCurrentFragmentClassName();
		// With a fixed current price, the target checks compare against 10.00.
		page.tv_current_price.setText("10.00");
		page.stockName = "浦发银行";
	}

	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
		sites.close();
	}

	/**
	 * Polls up to 300 times, 10 ms apart, running the main looper each time. That is about three
	 * seconds, and on time-out it returns quietly, so callers assert afterwards.
	 */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The warning flag of 600000 in the watchlist (columns: id, name, code, market, type, group, warning ...). */
	private String warningFlag() {
		// The first row with code 600000 gives its column 6, and null means the stock is not
		// listed.
		for (String[] row : UserStockSQLMgr.queryAllInvert(page.mActivity)) {
			if ("600000".equals(row[2])) {
				return row[6];
			}
		}
		return null;
	}

	private void submit() throws Exception {
		if (!page.validateInput()) {
			// A failed validation fails the test, with the toast text as its message.
			throw new AssertionError(ShadowToast.getTextOfLatestToast());
		}
		page.isRepeatClick = true; // as the done button sets it
		page.submitWarnings();
		// Done once the page is no longer busy, which happens when the reply came whether it
		// succeeded or not, or once the flag shows success.
		await(() -> !page.isRepeatClick || "1".equals(warningFlag()));
	}

	@Test
	public void dayRiseRuleMetByTheQuoteBecomesAMessageOnTheRemindersPage() throws Exception {
		KdsUserAccount.setUsername("13800000000"); // a user of users.txt
		// Listed with flag 0, so a flag of 1 shows the alert was stored against the stock.
		UserStockSQLMgr.insertData(page.mActivity, "浦发银行", "600000", "1", "1", "自选", "0", "", "");
		page.et_day_rise.requestFocus(); // switches its rule on, the empty price target's off
		page.et_day_rise.setText("5"); // 600000 is up 11.25% in the quote data
		submit();
		assertEquals("1", warningFlag());

		final PreWarningInfoActivity reminders = Robolectric.buildActivity(PreWarningInfoActivity.class).setup().get();
		final List<WarningInfoItem> items = reminders.preWarningInfoSherlockFragment.warningInfoItemArrayList;
		// The reminders load asynchronously.
		await(() -> !items.isEmpty());
		assertEquals(1, items.size());
		assertEquals("600000", items.get(0).tv_stockCode);
		// The message carries the quoted 11.25% rise and the 5% threshold that it passed.
		assertEquals("浦发银行(600000)今日涨11.25%，已达到您设置的涨幅5%", items.get(0).tv_warning_message);
	}

	@Test
	public void aPriceTargetSetIsListedOnMyAlerts() throws Exception {
		KdsUserAccount.setUsername("13900000000"); // a user of users.txt
		page.et_shares_rise_up.requestFocus();
		page.et_shares_rise_up.setText("12.50");
		submit();

		// 股价预警 on the home page opens the user's alerts (warningFlag 2)
		ViewParams.bundle.putInt("warningFlag", 2);
		GPYJActivity alerts = Robolectric.buildActivity(GPYJActivity.class).setup().get();
		final WarningShowSherlockFragment list = alerts.mWarningShowSherlockFragment;
		// The user's alerts arrive from the site asynchronously.
		await(() -> list.mMyWarningAdapter.getCount() > 0);
		assertEquals(1, list.mMyWarningAdapter.getCount());
		// the row: the stock's name (the reply has only its code and market), its code, the condition
		List<String> shown = Screens.visibleTexts(alerts.getWindow().getDecorView());
		int row = shown.indexOf("浦发银行");
		// The name, code and condition must be consecutive visible texts, starting at the name.
		assertTrue(shown.toString(), row >= 0 && shown.subList(row, row + 3).equals(Arrays.asList("浦发银行", "600000", "股价涨到12.50")));
	}

	/** Back on 我的提醒 from the setting its row opened, the alerts list is still the page shown. */
	@Test
	public void myAlertsStayShownAfterTheSettingTheirRowOpened() throws Exception {
		KdsUserAccount.setUsername("13900000000"); // a user of users.txt
		page.et_shares_rise_up.requestFocus();
		page.et_shares_rise_up.setText("12.50");
		submit();

		ViewParams.bundle.putInt("warningFlag", 2);
		ActivityController<GPYJActivity> alerts = Robolectric.buildActivity(GPYJActivity.class).setup();
		final WarningShowSherlockFragment list = alerts.get().mWarningShowSherlockFragment;
		await(() -> list.mMyWarningAdapter.getCount() > 0);
		// Tapping the first row starts another GPYJActivity for that alert's setting.
		list.OnitemClickListener.onItemClick(null, null, 0, 0);
		assertEquals(GPYJActivity.class.getName(), shadowOf(alerts.get()).getNextStartedActivity().getComponent().getClassName());
		// Leaving for that setting and coming back runs the full lifecycle, after which the same
		// fragment instance must still be current.
		alerts.pause().stop().restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(list, alerts.get().getCurrentFragmentClassName());
	}

	/** A user's 添加预警 opens the stock search; the stock picked there opens its alert setting. */
	@Test
	public void addAlertOpensTheSearchWhosePickedStockOpensItsSetting() throws Exception {
		KdsUserAccount.setUsername("13800000000"); // a user of users.txt
		ViewParams.bundle.putInt("warningFlag", 2);
		GPYJActivity alerts = Robolectric.buildActivity(GPYJActivity.class).setup().get();
		alerts.mWarningShowSherlockFragment.add_my_warning.performClick();
		// started returns the activity that the click launched.
		Activity search = Screens.started();
		((WarningSearchFragment) search.getFragmentManager().findFragmentById(android.R.id.content)).editText.setText("600000");
		// Typing the code starts a search whose results arrive asynchronously.
		assertTrue(Await.until(() -> Screens.findText(search.getWindow().getDecorView(), "浦发银行") != null));
		Screens.tapText(search.getWindow().getDecorView(), "浦发银行");
		Intent setting = shadowOf(search).getNextStartedActivity();
		assertEquals(GPYJActivity.class.getName(), setting.getComponent().getClassName());
		assertEquals("600000", setting.getStringExtra("HQ_STOCKCODE"));
		// warningFlag 1 in the intent makes the new GPYJActivity open the setting page.
		assertEquals(1, setting.getIntExtra("warningFlag", 0));
	}

	/** The name the quote gives is the name every alert order sends (and the reminders show). */
	@Test
	public void theQuotedStockNameIsSentWhole() throws Exception {
		// The name is cleared so that only the quote reply can set it again.
		page.stockName = null;
		page.requestStockInfo("600000", 2);
		await(() -> page.stockName != null);
		assertEquals("浦发银行", page.stockName);
	}

	@Test
	public void targetUnderThePriceIsRefusedAndAnOrderWithoutAUserAllowsRetrying() throws Exception {
		// With the rise rule switched on, its target is checked against the current price of
		// 10.00, and 1.00 lies below it.
		page.mKdsSlipButton1.setChecked(true);
		page.et_shares_rise_up.setText("1.00");
		assertFalse(page.validateInput());
		assertEquals("上涨目标价低于最新价", ShadowToast.getTextOfLatestToast());

		// With an empty user name the site refuses the order, and isRepeatClick is cleared so the
		// done button works again.
		KdsUserAccount.setUsername("");
		page.et_shares_rise_up.setText("12.50");
		submit();
		assertTrue(ShadowToast.showedToast("服务器设置失败"));
		assertFalse(page.isRepeatClick);
	}
}
