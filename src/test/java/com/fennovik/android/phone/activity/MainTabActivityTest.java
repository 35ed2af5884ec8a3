/*
 * Runs the old home tab host end to end against the local broker sites. After a trade login, the
 * trade screen's quotes key opens MainTabActivity, and the test then checks its index ribbon, its
 * watchlist tab and its news tab. A tab is opened by tapping its label and then building the tab
 * spec's own intent. The news tab is driven through its WebView's client and the host's back key.
 * Every wait polls with Await.until because the sites answer asynchronously. tearDown stops
 * requests, closes the sites, dismisses the loading dialog and logs out.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import brokersite.BrokerSites;

import com.fennovik.android.phone.jy.activity.JYHomeActivity;
import com.fennovik.android.phone.jy.activity.TradeSteps;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.common.account.session.TradeSession;

import java.util.Arrays;
import java.util.List;

import launch.Await;
import launch.BrokerSiteStart;
import launch.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * 旧版首页（MainTabActivity，站点stubs/brokersite）：交易中心的“行情”打开它；指数条显示站点的指数行情，自选页列出自选股的行情，
 * 资讯页列出站点的资讯，点一条显示它的正文，返回键回到列表
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class MainTabActivityTest {

	/**
	 * Started inside the test and closed in tearDown.
	 */
	private BrokerSites sites;

	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
		sites.close();
		KdsBaseActivity.dismissLoading();
		TradeSession.logout();
	}

	/** 点该页的标签按钮，像平台的TabHost那样打开它的页面 */
	private static <T extends Activity> T tab(MainTabActivity host, String button, String tag, Class<T> page) {
		// The tap lets the host react to its label; the page itself is then built from the spec's
		// content intent and set up.
		Screens.tapText(host.getWindow().getDecorView(), button);
		Intent intent = shadowOf(shadowOf(host.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	/** 资讯页的网页最后显示的内容 */
	private static String page(HomeZiXunActivity news) {
		ShadowWebView.LoadDataWithBaseURL shown = shadowOf(news.webView).getLastLoadDataWithBaseURL();
		// Gives an empty string until something is loaded, so contains() just returns false while
		// Await.until keeps polling.
		return shown == null ? "" : String.valueOf(shown.data);
	}

	/** 点网页里的链接href，等网页显示出text */
	private static void tap(HomeZiXunActivity news, String href, String text) {
		// The client's link hook is called directly, as a click on that link would call it; both
		// taps below pass "0", which selects the first entry shown.
		shadowOf(news.webView).getWebViewClient().shouldOverrideUrlLoading(news.webView, href);
		assertTrue(Await.until(() -> page(news).contains(text)));
	}

	@Test
	public void ribbonShowsIndicesTheWatchlistTabItsQuotesAndTheNewsTabAnArticleAndBackItsList() throws Exception {
		sites = TradeSteps.startSites();
		Context context = RuntimeEnvironment.getApplication();
		// The watchlist is emptied and given exactly one row, so the watchlist tab has only that
		// stock to show.
		UserStockSQLMgr.deleteAll(context);
		UserStockSQLMgr.insertData(context, "浦发银行", "600000", "2", "1", "自选", "0", "", "");
		TradeSteps.login("880001", "123456");
		JYHomeActivity trade = Robolectric.buildActivity(JYHomeActivity.class).setup().get();
		Screens.tapText(trade.getWindow().getDecorView(), "行情");
		MainTabActivity host = (MainTabActivity) TradeSteps.opened(trade);

		// 指数条：站点的四个指数，各带点位
		View top = host.getWindow().getDecorView();
		List<String> indices = Arrays.asList("上证指数", "深证成指", "中小板", "创业板");
		assertTrue(Await.until(() -> Screens.visibleTexts(top).containsAll(indices)));
		List<String> ribbon = Screens.visibleTexts(top);
		for (String index : indices) {
			// For each index, the text right after its name must be a number with two decimals,
			// such as "3021.45"; on failure the message shows the whole ribbon.
			assertTrue(ribbon.toString(), ribbon.get(ribbon.indexOf(index) + 1).matches("\\d+\\.\\d\\d"));
		}

		// 自选：浦发银行一行，带它的最新价
		HomeUserStockActivity watchlist = tab(host, "自选", "TAB_HOME_ZIXUAN", HomeUserStockActivity.class);
		View rows = watchlist.getWindow().getDecorView();
		assertTrue(Await.until(() -> Screens.findText(rows, "600000") != null));
		List<String> quotes = Screens.visibleTexts(rows);
		// Within the row, the text after the code must be the latest price with two decimals.
		assertTrue(quotes.toString(), quotes.get(quotes.indexOf("600000") + 1).matches("\\d+\\.\\d\\d"));

		// 资讯：站点的栏目列出，点“要闻”列出它的文章，点第一篇显示它的正文，返回键（宿主收到）回到文章列表
		HomeZiXunActivity news = tab(host, "资讯", "TAB_HOME_ZIXUN", HomeZiXunActivity.class);
		assertTrue(Await.until(() -> page(news).contains("要闻")));
		tap(news, "0", "央行开展逆回购操作维护流动性合理充裕");
		// The article list is saved here, before an article is opened, so the page shown after the
		// back key can be compared with it.
		String list = page(news);
		tap(news, "0", "中标利率与上期持平");
		// The back key goes to the host rather than the news page, as it would inside a tab host;
		// the news page must then show the saved list again.
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(list, page(news));
	}
}
