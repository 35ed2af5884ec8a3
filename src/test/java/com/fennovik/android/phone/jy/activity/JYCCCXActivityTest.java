/*
 * Robolectric trade tests against the local broker sites started by TradeSteps, after logging in
 * account 880001. The position query screen must show three positions, with market value and
 * profit computed from the latest price. Picking a past date range in the deal query screen must
 * open a list of that range's deals. tearDown stops requests, closes the sites and logs the
 * session out.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import brokersite.BrokerSites;

import com.fennovik.android.phone.R;
import com.fennovik.common.account.session.TradeSession;

import launch.BrokerSiteStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 持仓查询（1020）：登录后持仓来自交易服务器（201，本机站点），市值与盈亏按最新价算出 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JYCCCXActivityTest {

	/**
	 * Assigned inside each test and closed in tearDown, so every test must start the sites first.
	 */
	private BrokerSites sites;

	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
		sites.close();
		TradeSession.logout();
	}

	@Test
	public void positionsComeFromTheTradeServer() throws Exception {
		sites = TradeSteps.startSites();
		TradeSteps.login("880001", "123456");

		String[][] rows = TradeSteps.shownRows(Robolectric.buildActivity(JYCCCXActivity.class).setup().get());

		assertEquals(3, rows.length);
		// 招商银行 2000股，成本20.15，最新价21.92
		assertEquals("600036", rows[0][1]);
		// 2000 shares at the latest price of 21.92 give 43840.00 market value, and at a cost of
		// 20.15 the profit is (21.92 - 20.15) * 2000 = 3540.00.
		assertEquals("43840.00", rows[0][7]);
		assertEquals("3540.00", rows[0][6]);
		assertEquals("A880001001", rows[0][9]);
	}

	private static void pickDate(JYCJCXActivity screen, int button, int year, int month, int day) throws Exception {
		screen.findViewById(button).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so June is passed as 5.
		picker.updateDate(year, month - 1, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TradeSteps.settle();
	}

	/** 成交查询（1050）选定过去的起止日期：历史成交列表（1051）列出这段日期的成交，而不是当日成交 */
	@Test
	public void pastRangeListsTheDealsOfThatRange() throws Exception {
		sites = TradeSteps.startSites();
		TradeSteps.login("880001", "123456");
		JYCJCXActivity dates = Robolectric.buildActivity(JYCJCXActivity.class).setup().get();
		pickDate(dates, R.id.jy_date_from_btn, 2026, 6, 1);
		pickDate(dates, R.id.jy_date_to_btn, 2026, 6, 15);
		// Toasts shown while picking dates are cleared so the final check sees only what the query
		// shows.
		ShadowToast.reset();
		dates.findViewById(R.id.jy_weituo_query_btn).performClick();

		JYQueryActivity list = (JYQueryActivity) TradeSteps.opened(dates);
		TradeSteps.shownRows(list);
		BrokerSiteStart.stopRequests(); // every request sent is answered
		TradeSteps.settle();

		// 880001 在6月1日至15日成交3笔（stubs/brokersite/data/trades.txt），今天没有成交
		assertEquals(3, list.cellStrings.length);
		assertEquals("600036", list.cellStrings[0][1]);
		// The empty-result toast must not appear, which shows the list came from the range query
		// and not from today's deals.
		assertFalse(ShadowToast.showedToast("没有成交记录"));
	}
}
