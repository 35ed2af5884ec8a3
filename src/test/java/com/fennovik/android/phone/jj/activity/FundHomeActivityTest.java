/*
 * Walks the fund screens end to end against the local broker sites after a trade login. The path
 * runs from the trade home's quotes key to the tab host, its first tab's grid and the fund home.
 * From there the test runs the share and deal queries, a conversion, a subscription, the day's
 * order query and a purchase. Every wait for a site answer polls TradeSteps.settle up to 2000
 * times, since the sites answer on other threads and the screens update on the main looper. One
 * queries screen is reused for all the query rows, and the order query runs after the subscription
 * so the new order is in it.
 */
package com.fennovik.android.phone.jj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import brokersite.BrokerSites;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.jy.activity.JYHomeActivity;
import com.fennovik.android.phone.jy.activity.TradeSteps;
import com.fennovik.common.account.session.TradeSession;

import java.util.Arrays;
import java.util.List;

import launch.BrokerSiteStart;
import launch.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 基金（交易站点201，stubs/brokersite）：交易首页底栏的“行情”打开旧版首页的标签宿主（MainTabActivity，9），其首个标签的格子（11）的“基金”打开掌上基金（2000）；
 * 基金份额查询列出持有的基金，基金成交查询列出此前的成交，基金转换查出可转换的持有份额、确认后给出委托编号，基金认购输入代码查出基金、填金额后到认购确认页（2002，各值带名称），确定后结果框给出委托编号，
 * 基金委托查询的当日委托列出这笔；基金申购按“申购”先查出基金、填金额再按，到申购确认页（2004），确定后也给出委托编号
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FundHomeActivityTest {

	private BrokerSites sites;

	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
		sites.close();
		KdsBaseActivity.dismissLoading();
		TradeSession.logout();
	}

	/** 点列表的第position行，返回它打开的页面 */
	private static Activity tapRow(Activity screen, int listId, int position) throws Exception {
		ListView list = (ListView) screen.findViewById(listId);
		// getChildAt(position) is that row only while the list is at its top, because children are
		// indexed from the first visible row.
		list.performItemClick(list.getChildAt(position), position, position);
		// Returns null when the tap started nothing.
		return TradeSteps.opened(screen);
	}

	private static List<String> shownAfter(Activity screen, String text) throws Exception {
		View root = screen.getWindow().getDecorView();
		// Up to 2000 settles of about 10 ms each; the texts are returned even when the wanted text
		// never appeared, so the caller's asserts report the failure.
		for (int i = 0; i < 2000 && !Screens.visibleTexts(root).contains(text); i++) {
			TradeSteps.settle();
		}
		return Screens.visibleTexts(root);
	}

	/** 等screen打开的确认页（它在站点回答后打开） */
	private static Activity confirmPage(Activity screen) throws Exception {
		Activity page = null;
		// The confirm page is started only after the site answers, so this polls for it; it stays
		// null if nothing was started within the wait.
		for (int i = 0; i < 2000 && page == null; i++) {
			TradeSteps.settle();
			page = TradeSteps.opened(screen);
		}
		return page;
	}

	@Test
	public void fundHomeFromTheHomeGridShowsHoldingsAndSubscribesThroughTheConfirmPageToTodaysOrders() throws Exception {
		sites = TradeSteps.startSites();
		TradeSteps.login("880001", "123456");
		JYHomeActivity trade = Robolectric.buildActivity(JYHomeActivity.class).setup().get();
		Screens.tapText(trade.getWindow().getDecorView(), "行情");
		MainTabActivity host = (MainTabActivity) TradeSteps.opened(trade);
		// Robolectric's TabHost starts no tab screen: the first tab's own intent is started as the platform's would
		Activity home = Screens.show(shadowOf(shadowOf(host.getTabHost()).getSpecByTag("TAB_HOME_DAOHANG")).getContentAsIntent());
		GridView grid = (GridView) home.findViewById(R.id.navGrid);
		// The item is found by its label rather than a fixed position, so the order of the grid
		// does not matter.
		int fundItem = grid.getPositionForView(Screens.findText(grid, "基金"));
		grid.performItemClick(grid.getChildAt(fundItem), fundItem, fundItem);
		FundHomeActivity fund = (FundHomeActivity) TradeSteps.opened(home);

		Activity queries = tapRow(fund, R.id.fund_listview, 6); // 基金查询
		Activity shares = tapRow(queries, R.id.fund_cx_list, 0); // 基金份额查询
		// 880001 持有易方达消费行业 1200 份
		List<String> held = shownAfter(shares, "易方达消费行业");
		// The held quantity is the text shown right after the fund code.
		assertEquals("1200.00", held.get(held.indexOf("110022") + 1));
		// 基金成交查询：此前按净值3.4870申购1200份，4184.40元
		List<String> deals = shownAfter(tapRow(queries, R.id.fund_cx_list, 2), "易方达消费行业");
		int deal = deals.indexOf("易方达消费行业");
		// The three texts after the fund name are the code, the kind and the amount: 1200 shares ×
		// 3.4870 = 4184.40.
		assertEquals(Arrays.asList("110022", "申购", "4184.40"), deals.subList(deal + 1, deal + 4));

		// 基金转换：转出基金的可转换份额是持有的份额
		FundChangeActivity change = (FundChangeActivity) tapRow(fund, R.id.fund_listview, 4);
		((EditText) change.findViewById(R.id.fund_change_code)).setText("110022");
		EditText available = (EditText) change.findViewById(R.id.fund_change_available);
		// Entering the code makes the screen look up the holding, and the available field stays
		// empty until the site answers.
		for (int i = 0; i < 2000 && available.getText().length() == 0; i++) {
			TradeSteps.settle();
		}
		assertEquals("1200.00", available.getText().toString());
		// 转换100份为天弘余额宝：确认页确定后给出委托编号
		((EditText) change.findViewById(R.id.fund_change_amount)).setText("100");
		((EditText) change.findViewById(R.id.fund_change_target)).setText("000198");
		Screens.tapText(change.getWindow().getDecorView(), "转换");
		FundChangeConfirmActivity changeConfirm = (FundChangeConfirmActivity) confirmPage(change);
		// result taps the confirm key and returns the titled result dialog, whose message carries
		// the order number.
		String changed = shadowOf(TradeSteps.result(changeConfirm.rightButton2)).getMessage().toString();
		// Requiring the text not to end with "null" rejects a message where a missing number was
		// joined in as null.
		assertTrue(changed, changed.contains("委托编号：") && !changed.endsWith("null"));

		FundRGActivity subscribe = (FundRGActivity) tapRow(fund, R.id.fund_listview, 0); // 基金认购
		EditText code = (EditText) subscribe.findViewById(R.id.fund_code);
		code.requestFocus();
		// Digits are sent as key events, which also reach an OnKeyListener that setText never
		// calls; KEYCODE_0 + digit - '0' turns '1' into KEYCODE_1.
		for (char digit : "000001".toCharArray()) {
			code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit - '0'));
			code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + digit - '0'));
		}
		shownAfter(subscribe, "华夏成长");
		((EditText) subscribe.findViewById(R.id.rgje)).setText("5000");
		subscribe.findViewById(R.id.submit).performClick();
		FundRGConfirmActivity confirm = (FundRGConfirmActivity) confirmPage(subscribe);
		List<String> page = Screens.visibleTexts(confirm.getWindow().getDecorView());
		// The confirm page shows label and value pairs, so each value is the text right after its
		// label.
		assertEquals("5000", page.get(page.indexOf("认购金额") + 1));
		assertEquals("华夏成长", page.get(page.indexOf("基金名称") + 1));
		String message = shadowOf(TradeSteps.result(confirm.rightButton2)).getMessage().toString(); // 确定
		assertTrue(message.contains("委托编号："));

		// 基金委托查询：起止日期都是今天，当日委托里有这笔（在先前的转换之后）
		Activity dates = tapRow(queries, R.id.fund_cx_list, 1);
		dates.findViewById(R.id.Button01).performClick();
		FundWTCXListActivity orders = (FundWTCXListActivity) TradeSteps.opened(dates);
		shownAfter(orders, "华夏成长");
		// Row 1 is checked rather than row 0 because the conversion placed earlier is also one of
		// today's orders and comes first.
		assertEquals(Arrays.asList("华夏成长", "000001", "认购", "5000.00"), Arrays.asList(orders.resultTable[1]).subList(0, 4));
		// The number follows the five-character label 委托编号： in the message, so the substring
		// starts 5 past that label; column 8 of the row must hold the same number.
		assertEquals(message.substring(message.indexOf("委托编号：") + 5), orders.resultTable[1][8]);

		FundSGActivity purchase = (FundSGActivity) tapRow(fund, R.id.fund_listview, 1); // 基金申购
		((EditText) purchase.findViewById(R.id.fund_sg_code)).setText("000198");
		// This first submit only looks up the fund by its code.
		purchase.findViewById(R.id.submit).performClick();
		shownAfter(purchase, "天弘余额宝");
		((EditText) purchase.findViewById(R.id.sgje)).setText("1000");
		// The second submit, made with the amount filled in, leads to the confirm page.
		purchase.findViewById(R.id.submit).performClick();
		FundSGConfirmActivity purchaseConfirm = (FundSGConfirmActivity) confirmPage(purchase);
		String purchased = shadowOf(TradeSteps.result(purchaseConfirm.rightButton2)).getMessage().toString();
		assertTrue(purchased, purchased.contains("委托编号：") && !purchased.endsWith("null"));
	}
}
