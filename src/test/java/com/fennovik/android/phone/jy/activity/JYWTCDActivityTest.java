/*
 * Follows one buy order through the trade home's menu. A stock picked from the recently browsed
 * list fills in the buy screen. A buy below the latest price is placed and stays unfilled, the
 * day's order query lists it, and the cancel screen cancels it until no orders remain. The buy
 * screen's pause and resume are driven by hand through its controller around the screens opened on
 * top of it. Every site answer is awaited by polling TradeSteps.settle.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import brokersite.BrokerSites;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.sql.KdsMyfootprintSQLMgr;
import com.fennovik.common.account.session.TradeSession;

import java.util.Arrays;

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
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 交易首页的买入委托：点代码框打开最近浏览（102），点其中的股票打开它的行情页（111），返回买入页时它带着代码、名称，
 * 查出最新价、五档与可买数量（站点stubs/brokersite）；低于最新价的买单未成交，当日委托查询与委托撤单页列出它，点它确认后撤销
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JYWTCDActivityTest {

	private BrokerSites sites;

	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
		sites.close();
		TradeSession.logout();
	}

	/**
	 * Searches depth first for the first ListView at or under v, and returns null when there is
	 * none.
	 */
	private static ListView list(View v) {
		if (v instanceof ListView) {
			return (ListView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ListView found = list(((ViewGroup) v).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void stockChosenFromTheRecentlyBrowsedListIsBoughtListedInTodaysOrdersThenCancelled() throws Exception {
		sites = TradeSteps.startSites();
		TradeSteps.login("880001", "123456");
		// 浦发银行的行情页看过：行情页记下的浏览足迹
		KdsMyfootprintSQLMgr.insertData(RuntimeEnvironment.getApplication(), "600000", "浦发银行", "2");
		JYHomeActivity home = Robolectric.buildActivity(JYHomeActivity.class).setup().get();
		GridView menu = (GridView) home.findViewById(R.id.jy_home_menu_gridview);
		menu.performItemClick(menu.getChildAt(2), 2, 2); // 买入委托
		// The buy screen is built from the intent that the menu tap started; its controller is
		// kept so the screen can be paused and resumed.
		ActivityController<JYTradeActivity> shown = Robolectric.buildActivity(JYTradeActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		JYTradeActivity buy = shown.get();

		buy.stockCodeEdit.performClick();
		// Paused before the browse screen is shown on top of it.
		shown.pause();
		Activity browse = TradeSteps.opened(buy);
		assertTrue(Screens.onScreen(browse.getWindow().getDecorView(), "最近浏览"));
		ListView rows = list(browse.getWindow().getDecorView());
		for (int i = 0; i < 2000 && rows.getCount() == 0; i++) {
			TradeSteps.settle();
		}
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		// The stock's quote screen is closed first, then the browse screen, and only then is the
		// buy screen resumed.
		TradeSteps.opened(browse).onBackPressed(); // 浦发银行的行情页
		browse.onBackPressed();
		shown.resume();
		TextView available = (TextView) buy.findViewById(R.id.jy_trade_available_quantity);
		// Waits on the available quantity, which stays empty until the site has answered.
		for (int i = 0; i < 2000 && available.getText().length() == 0; i++) {
			TradeSteps.settle();
		}
		assertEquals("600000\t浦发银行", buy.stockCodeEdit.getText().toString());
		// 浦发银行最新价8.90，卖一8.91；可用资金200000元按卖一价可买22400股
		assertEquals("8.91", ((TextView) buy.findViewById(R.id.jy_trade_price5)).getText().toString());
		// 200000 / 8.91 ≈ 22446.7 shares; the expected 22400 is that count taken down to whole
		// hundreds.
		assertEquals("22400", available.getText().toString());
		((EditText) buy.findViewById(R.id.jy_trade_price)).setText("8.80");
		((EditText) buy.findViewById(R.id.jy_trade_amount)).setText("100");
		buy.findViewById(R.id.jy_trade_operate_button).performClick();
		String message = shadowOf(TradeSteps.result(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)))
				.getMessage().toString();
		// The contract number follows the five-character label 合同序号： in the result message.
		String orderNo = message.substring(message.indexOf("合同序号：") + 5);

		menu.performItemClick(menu.getChildAt(5), 5, 5); // 委托查询：起止日期都是今天，查当日委托
		JYWTCXActivity query = (JYWTCXActivity) TradeSteps.opened(home);
		query.findViewById(R.id.jy_weituo_query_btn).performClick();
		String[][] today = TradeSteps.shownRows((JYWTCXListActivity) TradeSteps.opened(query));
		assertEquals(Arrays.asList("浦发银行", "600000", "买入", "8.80", "100"), Arrays.asList(today[0]).subList(0, 5));
		// Column 10 of the query row holds the same contract number.
		assertEquals(orderNo, today[0][10]);

		menu.performItemClick(menu.getChildAt(4), 4, 4); // 委托撤单
		JYWTCDActivity cancel = (JYWTCDActivity) TradeSteps.opened(home);
		for (int i = 0; i < 2000 && !cancel.loaded; i++) {
			TradeSteps.settle();
		}
		assertEquals(orderNo, cancel.orderIds[0]);
		assertEquals("已报", cancel.cellValues[0][7]);
		ListView orders = list(cancel.resultListView);
		orders.performItemClick(orders.getChildAt(0), 0, 0);
		// The flag is cleared before confirming, so the wait below ends on the list reloaded after
		// the cancel and not on the earlier load.
		cancel.loaded = false;
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		for (int i = 0; i < 2000 && !cancel.loaded; i++) {
			TradeSteps.settle();
		}
		// No order ids are left, because the day's only order was cancelled.
		assertEquals(0, cancel.orderIds.length);
	}
}
