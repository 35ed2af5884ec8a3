/*
 * Drives the whole app against the local sites to cover the trade path: a watchlist tap opens a
 * stock page, the buy key opens a trade login, and the trade screen then buys and sells a holding.
 * BrokerStart starts the sites and launches the main screen. Each step waits for asynchronous
 * requests with settle, Await.until or bounded retry loops before asserting. The steps must run in
 * order because the session, holdings and funds carry from one to the next. tearDown stops the
 * sites and ends the static trade session so the next test starts logged out.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.android.phone.MyApplication;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYLoginActivity;
import com.fennovik.android.phone.jy.activity.TradeSteps;
import com.fennovik.common.account.session.TradeSession;

import java.time.Duration;
import java.util.Arrays;

import kds.fennovik.modeinit.android.phone.BrokerStart;
import kds.szkingdom.android.phone.activity.hq.HQStockDataInfoFragmentActivity;
import kds.szkingdom.modemain.android.phone.UserMainActivity;

import launch.Await;
import launch.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 行情页的买入键：从启动进自选（其行不存股票名称），点浦发银行（沪市）进行情页；未登录交易时先交易登录（只打开一次），
 * 然后是买卖页（5401），带着行情页上那只股票的代码、名称；点表单下持仓里的平安银行（深市），换成它的行情（五档），
 * 用该行的股东代码查可买量；买入确认后委托发往交易站点（stubs/brokersite），结果框给出合同序号，持仓里有这笔，可买量按成交后的资金重查；
 * 登录页交给买卖页时关闭，买卖页返回后回到行情页；行情页的卖出键打开卖出页，点持仓里的平安银行卖出它的可用股份
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyJYTradeActivityTest {

	/**
	 * Holds one launcher per test: startSites and stopSites bracket the test, and run launches the
	 * app whose main activity is reachable as main.
	 */
	private final BrokerStart start = new BrokerStart();

	@After
	public void tearDown() throws Exception {
		// Runs even when an assertion fails midway, so a logged-in TradeSession never leaks into
		// another test.
		start.stopSites();
		TradeSession.logout();
	}

	@Test
	public void buyKeyOfAStockPageOpensTheTradeScreenOnThatStockAndAHoldingRowTradesWithItsHolder() throws Exception {
		start.startSites();
		UserMainActivity main = (UserMainActivity) start.run(15000);
		// Chooses the quotes tab by its tag; the settle after it gives the tab's requests and
		// layout time to finish before the action bar is searched for text.
		main.mBottomBarLayout.findViewWithTag("KDS_HangQing").performClick();
		BrokerStart.settle(1000);
		Screens.tapText(main.getSupportActionBar().getActionBarView(), "自选");
		BrokerStart.settle(2000);
		// Taps through touch events, not performClick, so the list's own item-click handling opens
		// the stock page.
		tapRow(main, "浦发银行");
		BrokerStart.settle(500);
		// Pauses and stops the launcher screen, as happens once the stock page covers it.
		start.main.pause().stop();
		HQStockDataInfoFragmentActivity stock = (HQStockDataInfoFragmentActivity) TradeSteps.opened(main); // 窗口得到焦点时建起底部栏
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // 行情页在布局后建起股票视图
		stock.mBottomBarLayout.findViewWithTag("KDS_Buy").performClick();
		// No trade login exists yet, so the buy key leads to the login screen instead of the trade
		// screen.
		JYLoginActivity login = (JYLoginActivity) TradeSteps.opened(stock);
		assertNull(shadowOf(login).getNextStartedActivity()); // 登录页不再打开登录页
		TradeSteps.submit(login, "880001", "123456");
		// The trade screen is started by the login screen, not by the stock page, once the login
		// with account 880001 succeeds.
		MyJYTradeActivity buy = (MyJYTradeActivity) TradeSteps.opened(login);
		// The field holds code and name separated by a tab, taken from the stock page where buy
		// was pressed (600000).
		assertEquals("600000\t浦发银行", buy.stockInfoEdit.getText().toString());
		// Waits until the quote helper exists and the first available-quantity query has answered;
		// every later check depends on that first round.
		assertTrue(Await.until(() -> buy.quoteHelper != null && buy.availableView.getText().length() > 0));
		tapRow(buy, "平安银行");
		// Checks the code prefix as well, because the quantity left over from 600000 would already
		// satisfy the length check alone.
		assertTrue(Await.until(() -> buy.stockInfoEdit.getText().toString().startsWith("000001") && buy.availableView.getText().length() > 0));

		assertEquals("000001\t平安银行", buy.stockInfoEdit.getText().toString());
		// 平安银行：卖一14.87，买一14.86；可用资金200000元按卖一价可买13400股（用该行的深市股东代码查得）
		assertEquals("14.87", buy.upperLevelViews[0][0].getText().toString());
		assertEquals("14.86", buy.lowerLevelViews[0][0].getText().toString());
		// 200000 / 14.87 ≈ 13449, and the expected 13400 is that amount in whole hundreds at the
		// ask price.
		assertEquals("13400", buy.availableView.getText().toString());
		buy.priceEdit.setText("15.00");
		buy.quantityEdit.setText("100");
		// On the buy screen this button opens the confirmation dialog that the next lines read.
		buy.findViewById(R.id.jy_sell_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The holder code in the confirmation comes from the tapped holding row, not from the
		// stock page that opened the screen.
		assertTrue(shadowOf(confirm).getMessage().toString().contains("股东代码：0880001001\n证券代码：000001\n证券名称：平安银行"));
		// The dialog that follows the positive button must report a contract number, which shows
		// the order reached the trade site.
		assertTrue(shadowOf(TradeSteps.result(confirm.getButton(DialogInterface.BUTTON_POSITIVE))).getMessage().toString()
				.startsWith("委托已提交，合同序号："));
		// 买入价不低于最新价14.86：按14.86成交，深市持仓的1000股加这100股
		for (int i = 0; i < 2000 && !Arrays.asList(buy.quoteHelper.quantities).contains("1100"); i++) {
			// Each settle lets the order and the holdings refresh move forward; the loop allows up
			// to 2000 rounds, after which the assertion below fails.
			TradeSteps.settle();
		}
		// codes and quantities are parallel arrays, so the index of 000001 picks its holding: 1000
		// before plus the 100 just bought.
		assertEquals("1100", buy.quoteHelper.quantities[Arrays.asList(buy.quoteHelper.codes).indexOf("000001")]);
		assertTrue(buy.findViewById(R.id.jy_sell_listview).isShown()); // the holdings under the form
		// 可买量按成交后的资金重查：200000-1486=198514元按委托价15.00可买13200股
		for (int i = 0; i < 2000 && buy.availableView.getText().toString().equals("13400"); i++) {
			// Loops until the post-trade fund query replaces 13400.
			TradeSteps.settle();
		}
		// 198514 / 15.00 ≈ 13234, giving 13200; after the fill the order price 15.00 is used, not
		// the ask.
		assertEquals("13200", buy.availableView.getText().toString());

		// 登录页交给买卖页时已关闭：返回离开交易页，回到行情页，不再见登录页
		assertTrue(login.isFinishing());
		// Back finishes the trade screen without starting another screen, so the user lands on the
		// stock page still underneath it.
		Screens.tapText(buy.getWindow().getDecorView(), "返回");
		assertTrue(buy.isFinishing());
		assertNull(shadowOf(buy).getNextStartedActivity());
		assertFalse(stock.isFinishing());

		// 卖出页（开自浦发银行）的持仓里点平安银行：可卖量与数量为它的可用股份1000股，按买一14.86卖出，用深市股东代码，成交后余今天买的100股
		stock.mBottomBarLayout.findViewWithTag("KDS_Sell").performClick();
		// The session is already logged in, so the sell key opens the trade screen directly, with
		// no login screen between.
		MyJYTradeActivity sell = (MyJYTradeActivity) TradeSteps.opened(stock);
		assertTrue(Await.until(() -> sell.quoteHelper != null && sell.availableView.getText().length() > 0));
		tapRow(sell, "平安银行");
		// Sellable is 1000, not 1100, because today's 100 shares cannot be sold yet.
		assertTrue(Await.until(() -> sell.stockInfoEdit.getText().toString().startsWith("000001") && sell.availableView.getText().toString().equals("1000")));
		// Quantity defaults to all sellable shares and price to the bid.
		assertEquals("1000", sell.quantityEdit.getText().toString());
		assertEquals("14.86", sell.priceEdit.getText().toString());
		sell.findViewById(R.id.jy_sell_button).performClick();
		confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("股东代码：0880001001\n证券代码：000001\n证券名称：平安银行"));
		assertTrue(shadowOf(TradeSteps.result(confirm.getButton(DialogInterface.BUTTON_POSITIVE))).getMessage().toString()
				.startsWith("委托已提交，合同序号："));
		// 1100 − 1000 leaves the 100 bought today in the holding.
		assertTrue(Await.until(() -> "100".equals(sell.quoteHelper.quantities[Arrays.asList(sell.quoteHelper.codes).indexOf("000001")])));
	}

	/** 点列表里显示该文字的行，如手指所点 */
	private static void tapRow(Activity screen, String text) {
		// Finds the row by its text and touches the window 5 px inside the row's top-left corner;
		// DOWN and UP share one timestamp, so this counts as a tap, not a long press.
		View row = Screens.findText(screen.getWindow().getDecorView(), text);
		int[] at = new int[2];
		row.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) { // 点在行上
			screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 5, at[1] + 5, 0));
		}
	}
}
