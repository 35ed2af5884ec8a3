/*
 * Runs the quote screens against the local quote and news sites started before each test, and
 * checks what the screens show against the site's own data, read afresh through Data.
 * quotesOverview and sectorsPage walk the main screen to the overview pages and wait for their
 * loaders to fill. tap, shownHeader, header, tapMore and assertOnScreen find, lay out and press
 * the custom section headers and texts. tearDown resets the static currentHQFragmentIndex and
 * stops pending requests before the sites close.
 */
package kds.szkingdom.modemain.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import brokersite.BrokerSites;
import brokersite.Data;

import com.actionbarsherlock.app.ActionBarView;
import com.fennovik.android.phone.MyApplication;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.protocol.util.KFloat;

import custom.szkingdom2014.android.phone.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kds.szkingdom.android.phone.activity.hq.AddUserStockBroadcastReceive;
import kds.szkingdom.android.phone.activity.hq.HQGangGuViewLoader;
import kds.szkingdom.android.phone.activity.hq.HQStockDataInfoFragmentActivity;
import kds.szkingdom.android.phone.activity.hq.HangQingSherlockFragment;
import kds.szkingdom.android.phone.activity.hq.HqBanKuaiViewLoader;
import kds.szkingdom.android.phone.activity.hq.HqHuShenViewLoader;
import kds.szkingdom.android.phone.activity.hq.HqShiChangActivity;
import kds.szkingdom.android.phone.activity.hq.HqShiChangActivityNew;
import kds.szkingdom.android.phone.activity.hq.KdsUserStockSherlockFragment;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.szkingdom.android.phone.view.BaseDataView;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.android.phone.view.KLineView;
import kds.szkingdom.android.phone.widget.KdsGritLayout;
import kds.szkingdom.android.phone.widget.KdsStockDataInfoView;
import kds.szkingdom.jiaoyi.android.phone.activity.jy.JiaoYiSherlockFragment;
import kds.szkingdom.zx.android.phone.KdsZXSherlockFragment;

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

/**
 * Quote screens against the quote and news sites: the main screen's (a debug build) code list update
 * and the watchlist on its quotes tab; the overview's gainers list and sectors with their lists; a
 * listed stock's page with its intraday chart, K-lines, news and F10.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class QuotesFromQuoteSiteTest {

	/**
	 * Started before each test; a test may close it early to make refreshes fail, and tearDown
	 * closes it again.
	 */
	private BrokerSites sites;

	@Before
	public void setUp() throws Exception {
		sites = BrokerSiteStart.start();
		// Marked debuggable before any test builds the main screen, so every main screen here runs
		// as a debug build.
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
	}

	@After
	public void tearDown() throws Exception {
		// A static field, so a tab index left by one test would otherwise carry into the next.
		UserMainActivity.currentHQFragmentIndex = 0;
		// Any loading dialog still up is dismissed before requests stop and the sites close.
		KdsBaseActivity.dismissLoading();
		BrokerSiteStart.stopRequests();
		sites.close();
	}

	/**
	 * Unlike a plain poll, a timeout fails the test at once, at the wait that failed.
	 */
	private static void await(BooleanSupplier done) {
		assertTrue(Await.until(done));
	}

	@Test
	public void theCodeListUpdateReachesTheStockSearch() throws Exception {
		Robolectric.buildActivity(UserMainActivity.class).setup();
		// The code list reaches the search only after the main screen has started; until it is
		// stored, the search finds nothing.
		await(() -> KeyboardElfDBUtil.getInstance().search("ZXZQ").length > 0);
		String[] found = KeyboardElfDBUtil.getInstance().search("ZXZQ")[0];
		assertEquals("600030", found[0]);
		assertEquals("中信证券", found[1]);
		// In a search hit the code comes first and the name second, with "2" in the fifth field,
		// the same market id the watchlist test passes for 600036.
		assertEquals("2", found[4]);
	}

	@Test
	public void theWatchlistOnTheQuotesTabShowsTheSitesQuotes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent add = new Intent("kds.intent.action.ADD_USER_STOCK").putExtra("AppPackageName", app.getPackageName())
				.putExtra("StockCode", "600036").putExtra("StockName", "招商银行").putExtra("MarketId", "2");
		// Added through the broadcast receiver before the main screen exists, so the watchlist
		// holds the stock when it loads.
		new AddUserStockBroadcastReceive().onReceive(app, add);
		UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
		main.mBottomBarLayout.findViewWithTag("KDS_HangQing").performClick();
		// Waits for a resumed watchlist with more than one row and a first price other than the
		// "--" placeholder, so the site's quote has arrived.
		await(() -> main.getCurrentFragmentClassName() instanceof KdsUserStockSherlockFragment && main.getCurrentFragmentClassName().isResumed()
				&& ((KdsUserStockSherlockFragment) main.getCurrentFragmentClassName()).hqData.length > 1
				&& !"--".equals(((KdsUserStockSherlockFragment) main.getCurrentFragmentClassName()).hqData[0][2]));

		KdsUserStockSherlockFragment watchlist = (KdsUserStockSherlockFragment) main.getCurrentFragmentClassName();
		String[] row = watchlist.hqData[0];
		// Expected values come from a new Data, keyed by market prefix followed by code.
		Data.Stock stock = new Data().stocks.get("SH600036");
		assertEquals("招商银行", row[0]);
		assertEquals("600036", row[1]);
		// Row fields: 0 is the name, 1 the code, 2 the latest price and 5 the previous close, each
		// to two decimals.
		assertEquals(String.format("%.2f", stock.last()), row[2]);
		assertEquals(String.format("%.2f", stock.prevClose), row[5]);
		// the first moving column (the price) is headed 最新, in a colour its header cell does not have
		View cell = watchlist.view.findViewById(1);
		TextView head = (TextView) cell.findViewById(R.id.tv_hq_list_head);
		assertEquals("最新", head.getText().toString());
		assertNotEquals(((ColorDrawable) cell.getBackground()).getColor(), head.getCurrentTextColor());

		// a tap on the stock's row opens its page
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		TextView name = Screens.findText(watchlist.view, "招商银行");
		int[] at = new int[2];
		// Window coordinates are needed because the tap goes to the decor view, which routes it
		// down to the row under that point.
		name.getLocationInWindow(at);
		// Cleared so the wait below counts only what this tap caches.
		StockCacheInfo.clearCacheList();
		tap(main.getWindow().getDecorView(), at[0] + name.getWidth() / 2, at[1] + name.getHeight() / 2);
		// the list's stocks are cached for the page on their own thread
		await(() -> StockCacheInfo.getCacheList().size() == watchlist.hqData.length - 1);
		HQStockDataInfoFragmentActivity page = (HQStockDataInfoFragmentActivity) Screens.started();
		assertEquals("600036", page.mCurrentHQStockDataInfoLayout.mStockData.stockCode);
	}

	@Test
	public void theWatchlistsIndexStripMoreListsTheSitesIndices() throws Exception {
		UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
		main.mBottomBarLayout.findViewWithTag("KDS_HangQing").performClick();
		await(() -> main.getCurrentFragmentClassName() instanceof KdsUserStockSherlockFragment
				&& ((KdsUserStockSherlockFragment) main.getCurrentFragmentClassName()).tv_more_dapan != null);
		((KdsUserStockSherlockFragment) main.getCurrentFragmentClassName()).tv_more_dapan.performClick();
		HqShiChangActivity list = (HqShiChangActivity) Screens.started();
		// Waits until all four index names are among the visible texts, whatever else is shown.
		await(() -> Screens.visibleTexts(list.getWindow().getDecorView()).containsAll(Arrays.asList("上证指数", "深证成指", "中小板", "创业板")));
		assertEquals("沪深指数", list.getSupportActionBar().getTitle().toString());
	}

	/** The main screen quotesOverview opened. */
	private ActivityController<UserMainActivity> mainScreen;

	/** The main screen's quotes tab (its watchlist) switched to its market overview by the title switch's second tab. */
	private HangQingSherlockFragment quotesOverview() throws Exception {
		// Reset before building, so the quotes tab opens on its watchlist whatever an earlier test
		// left.
		UserMainActivity.currentHQFragmentIndex = 0; // the quotes tab's watchlist
		// Kept in the field so tests can drive the main screen's lifecycle afterwards.
		mainScreen = Robolectric.buildActivity(UserMainActivity.class).setup();
		UserMainActivity main = mainScreen.get();
		main.mBottomBarLayout.findViewWithTag("KDS_HangQing").performClick();
		View bar = main.getSupportActionBar().getActionBarView();
		// Waits for both the watchlist and the 行情 switch in the action bar before pressing it.
		await(() -> main.getCurrentFragmentClassName() instanceof KdsUserStockSherlockFragment && Screens.findText(bar, "行情") != null);
		Screens.findText(bar, "行情").performClick();
		await(() -> main.getCurrentFragmentClassName() instanceof HangQingSherlockFragment && main.getCurrentFragmentClassName().isResumed());
		return (HangQingSherlockFragment) main.getCurrentFragmentClassName();
	}

	@Test
	public void theQuotesOverviewShowsTheGainersListsRowsAndItsMoreButtonTheWholeList() throws Exception {
		HangQingSherlockFragment quotes = quotesOverview();
		// The overview's first page loader, looked up by key in the fragment's loaderCache.
		HqHuShenViewLoader huShen = (HqHuShenViewLoader) quotes.loaderCache.get("KDS_HangQingHome_HS");
		// Section 2 of hqData is the gainers list; its first row's code field must be filled.
		await(() -> huShen.hqData[2].length > 0 && huShen.hqData[2][0][1] != null);
		// the 涨幅榜 (section 2) starts after the index card and the industry grid, each with its header
		ListView list = huShen.mPullRefreshListView.getRefreshableView();
		// Selecting position 5 and then measuring and laying out at 320 by 400 makes the list
		// create the children around that position, where the first gainers rows sit.
		list.setSelection(5);
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 400);
		View row = null;
		// The first child holding a stockCodeView is taken as the stock row.
		for (int i = 0; row == null && i < list.getChildCount(); i++) {
			row = list.getChildAt(i).findViewById(R.id.stockCodeView) != null ? list.getChildAt(i) : null;
		}
		assertNotNull(row);
		String code = ((TextView) row.findViewById(R.id.stockCodeView)).getText().toString();
		// Codes starting with 6 are keyed under SH in Data, and all others under SZ.
		Data.Stock stock = new Data().stocks.get((code.startsWith("6") ? "SH" : "SZ") + code);
		assertEquals(stock.name, ((TextView) row.findViewById(R.id.stockNameView)).getText().toString());
		assertEquals(String.format("%.2f", stock.last()), ((TextView) row.findViewById(R.id.stockCurValueView)).getText().toString());
		// The size checks show that the row was laid out with room, not only filled.
		assertTrue(row.getHeight() > 0 && row.findViewById(R.id.stockNameView).getWidth() > 0);

		// the section header's "more" button, where it is drawn, opens the whole list
		tapMore(list, "涨幅榜");
		HqShiChangActivityNew whole = (HqShiChangActivityNew) Screens.started();
		await(() -> whole.hqData.length > 1 && whole.hqData[1][0] != null);
		// The expected first row is the plain stock with the highest ratio.
		Data.Stock first = new Data().stocks.values().stream().filter(s -> "stock".equals(s.kind))
				.max(Comparator.comparingDouble(Data.Stock::ratio)).get();
		// The awaited second row shows the list has filled past its first row before the first
		// row's name is compared.
		assertEquals(first.name, whole.hqData[0][0]);
		assertOnScreen(whole.getWindow().getDecorView(), first.name);
		assertOnScreen(whole.getWindow().getDecorView(), String.format("%.2f", first.last()));
	}

	@Test
	public void anUnfoldedTurnoverRankingShowsEachStocksTurnover() throws Exception {
		HangQingSherlockFragment quotes = quotesOverview();
		HqHuShenViewLoader huShen = (HqHuShenViewLoader) quotes.loaderCache.get("KDS_HangQingHome_HS");
		await(() -> huShen.hqData[2].length > 0);
		// Scrolled into view and drawn, so the header's text and areas are set before the tap.
		CategoryView title = shownHeader(huShen.mPullRefreshListView.getRefreshableView(), "换手率榜");
		// Taps a tenth of the way across and halfway down, on the header's left part.
		tap(title, title.getWidth() / 10, title.getHeight() / 2); // unfolds the section (4), which asks its rows
		await(() -> huShen.hqData[4].length > 0);
		Data data = new Data();
		Map<String, double[]> shares = data.shares();
		// Each row's turnover is today()[5] times 100 over shares[1], to two decimals with a
		// percent sign: 2,000,000 over 100,000,000 gives 2.00%. Each failure message names the
		// stock from row[0].
		for (String[] row : huShen.hqData[4]) { // its rows' third column (field 12): the day's volume in percent of the float shares
			Data.Stock stock = data.byCode(row[1]);
			assertEquals(row[0], String.format("%.2f%%", stock.today()[5] * 100 / shares.get(stock.market + stock.code)[1]), row[12]);
		}
	}

	@Test
	public void aFailedRefreshShowsEachRankingsOwnSavedRows() throws Exception {
		HangQingSherlockFragment quotes = quotesOverview();
		HqHuShenViewLoader huShen = (HqHuShenViewLoader) quotes.loaderCache.get("KDS_HangQingHome_HS");
		// Sections 3 and 7 must both be filled before the sites go away.
		await(() -> huShen.hqData[3].length > 0 && huShen.hqData[7].length > 0);
		String losers = codes(huShen.hqData[3]); // 跌幅榜
		// Closing the sites makes the refresh started by req(false) fail.
		sites.close(); // the next refresh fails, and each list falls back to what it saved
		huShen.req(false);
		// Once isCacheChanged[3] is cleared, section 3 must hold the same codes as before the
		// failure.
		await(() -> !huShen.isCacheChanged[3]);
		assertEquals(losers, codes(huShen.hqData[3]));
	}

	/**
	 * Joins the code field of each row with a trailing space: codes 600000 and 000001 give "600000
	 * 000001 ", and an empty array gives "".
	 */
	private static String codes(String[][] rows) {
		StringBuilder codes = new StringBuilder();
		for (String[] row : rows) {
			codes.append(row[1]).append(' ');
		}
		return codes.toString();
	}

	/** Taps the screen at x, y of view v (a down and an up there). */
	private static void tap(View v, int x, int y) {
		// The down and the up share the down time now; the up comes 50 ms later at the same point.
		// dispatchTouchEvent lets a view group pass both events to the child under x, y.
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Taps the "more" button of the list's section header of that title, scrolled to where it is drawn. */
	private static void tapMore(ListView list, String title) {
		// shownHeader draws the header before its clickRectBtnDst is read here.
		CategoryView header = shownHeader(list, title);
		tap(header, header.clickRectBtnDst.centerX(), header.clickRectBtnDst.centerY());
	}

	/** The list's section header of that title, scrolled to and drawn. */
	private static CategoryView shownHeader(ListView list, String title) {
		// Selects one position after another, laying the list out each time, until a header with
		// that title is among its views. If none ever appears, header stays null and the draw
		// below throws.
		for (int p = 0; p < list.getCount() && header(list, title) == null; p++) {
			list.setSelection(p);
			list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 320, 400);
		}
		CategoryView header = header(list, title);
		// Drawn once into a throwaway bitmap of its own size.
		header.draw(new Canvas(Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888)));
		return header;
	}

	/** The section header of that title among the views under v, or null. */
	private static CategoryView header(View v, String title) {
		// contentEquals compares the header's CharSequence text with the title character by
		// character.
		if (v instanceof CategoryView && title.contentEquals(((CategoryView) v).getText())) {
			return (CategoryView) v;
		}
		// Searches depth first through view groups; the first match in child order wins.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			CategoryView found = header(((ViewGroup) v).getChildAt(i), title);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A text that shows on the screen: shown and given room. */
	private static void assertOnScreen(View screen, String text) {
		TextView shown = Screens.findText(screen, text);
		// On failure the message lists every visible text.
		assertNotNull(Screens.visibleTexts(screen).toString(), shown);
		assertTrue(text, shown.getWidth() > 0 && shown.getHeight() > 0);
	}

	/** The quotes overview's sectors page, its three sections answered. */
	private HqBanKuaiViewLoader sectorsPage() throws Exception {
		HangQingSherlockFragment quotes = quotesOverview();
		// Page 1 of the overview's pager is the sectors page.
		quotes.mTopTabBarPager.setCurrentItem(1);
		HqBanKuaiViewLoader sectors = (HqBanKuaiViewLoader) quotes.loaderCache.get("KDS_HangQingHome_BK");
		// All three sections must have rows before the page is used.
		await(() -> sectors.bkData[0].length > 0 && sectors.bkData[1].length > 0 && sectors.bkData[2].length > 0);
		// A 320 by 400 layout gives the list children to read.
		sectors.view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		sectors.view.layout(0, 0, 320, 400);
		return sectors;
	}

	/** The sector of that kind whose members rose most on average. */
	private static Data.Block leader(Data data, String kind) {
		// For each block of that kind, averages its members' ratios and keeps the block with the
		// highest average. get throws when there is no block of that kind, and getAsDouble throws
		// for a block with no members.
		return data.blocks.stream().filter(b -> kind.equals(b.kind)).max(Comparator.comparingDouble(b -> b.members.stream()
				.mapToDouble(m -> data.stocks.get(m).ratio()).average().getAsDouble())).get();
	}

	@Test
	public void theQuotesOverviewsSectorsPageShowsTheLeadingSectorOfEachKind() throws Exception {
		HqBanKuaiViewLoader sectors = sectorsPage();
		ListView list = sectors.mPullRefreshListView.getRefreshableView();
		assertTrue(list.getHeight() > 0 && list.getChildCount() > 1);
		// the first section's grid (after its header) leads with the industry whose members rose most on average
		BaseDataView cell = (BaseDataView) ((KdsGritLayout) list.getChildAt(1).findViewById(R.id.remenhangye_GritLayout)).getChildAt(0);
		Data data = new Data();
		Data.Block lead = leader(data, "industry");
		// The cell must name the sector's member with the highest ratio.
		Data.Stock leadStock = lead.members.stream().map(data.stocks::get).max(Comparator.comparingDouble(Data.Stock::ratio)).get();
		assertEquals(lead.name, cell.titleStr);
		assertEquals(leadStock.name, cell.stockNameStr);
		assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0);
		// 概念 and 地域 list their own kinds of sector
		String[] kinds = { "industry", "concept", "region" };
		// Sections 1 and 2 are checked through bkData: the first row's name must be the leader of
		// that kind, and every row's code, field 2, must belong to a block of that kind.
		for (int section = 1; section < kinds.length; section++) {
			assertEquals(leader(data, kinds[section]).name, sectors.bkData[section][0][0]);
			for (String[] row : sectors.bkData[section]) {
				String code = row[2];
				assertEquals(kinds[section], data.blocks.stream().filter(b -> b.code.equals(code)).findFirst().get().kind);
			}
		}
	}

	@Test
	public void aSectorOpensTheListOfItsMembers() throws Exception {
		HqBanKuaiViewLoader sectors = sectorsPage();
		ListView list = sectors.mPullRefreshListView.getRefreshableView();
		((KdsGritLayout) list.getChildAt(1).findViewById(R.id.remenhangye_GritLayout)).getChildAt(0).performClick();

		HqShiChangActivity members = (HqShiChangActivity) Screens.started();
		Data data = new Data();
		Data.Block lead = leader(data, "industry");
		// The rows must number exactly the sector's members.
		await(() -> members.hqData.length == lead.members.size() && members.hqData[0][0] != null);
		for (String member : lead.members) {
			assertOnScreen(members.getWindow().getDecorView(), data.stocks.get(member).name);
		}
		// back from the list: the quotes tab (which shows the page the title switch showed) is still on its sectors page
		mainScreen.pause().stop();
		members.finish();
		mainScreen.restart().start().resume();
		assertEquals(1, ((HangQingSherlockFragment) mainScreen.get().getCurrentFragmentClassName()).mTopTabBarPager.getCurrentItem());
	}

	/** 地域板块's grid, in a view the list recycled from 行业板块's, shows the region sectors and opens them. */
	@Test
	public void aSectionsGridAfterAScrollShowsAndOpensItsOwnSectors() throws Exception {
		HqBanKuaiViewLoader sectors = sectorsPage();
		ListView list = sectors.mPullRefreshListView.getRefreshableView();
		View industry = list.getChildAt(1);
		// Scrolling by one pixel less than the list's height moves the industry grid out of view,
		// and the list gives that view back for the region grid; the identity assert checks that
		// reuse.
		list.scrollListBy(list.getHeight() - 1); // one step: the industry grid leaves the top, its view comes back as the region grid's
		View region = list.getChildAt(list.getChildCount() - 1);
		assertTrue(industry == region);
		KdsGritLayout grid = (KdsGritLayout) region.findViewById(R.id.remenhangye_GritLayout);
		// The reused grid's cell titles must equal section 2's names in order, not the industry
		// titles it held before.
		assertEquals(Arrays.stream(sectors.bkData[2]).map(row -> row[0]).collect(Collectors.toList()),
				IntStream.range(0, grid.getChildCount()).mapToObj(i -> ((BaseDataView) grid.getChildAt(i)).titleStr).collect(Collectors.toList()));
		grid.getChildAt(0).performClick();
		// The region sector's code, field 2, must travel as HQ_BK_CODE; the intent is read from
		// the application's queue.
		assertEquals(sectors.bkData[2][0][2], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("HQ_BK_CODE"));
	}

	/** The overview's 换肤 goes with it: the watchlist, the trade tab and the news tab, whose menus do not ask for it, show none after it. */
	@Test
	public void theOverviewsSkinButtonIsNotLeftOnThePagesShownAfterIt() throws Exception {
		quotesOverview();
		UserMainActivity main = mainScreen.get();
		View bar = main.getSupportActionBar().getActionBarView();
		// skinButton is private in ActionBarView, so it is read by reflection; this one view
		// object is then watched through every tab change.
		Field field = ActionBarView.class.getDeclaredField("skinButton");
		field.setAccessible(true);
		View skin = (View) field.get(bar);
		// The button must show on the overview, vanish on the watchlist, trade and news pages, and
		// show again each time the quotes tab returns to the overview.
		await(skin::isShown);
		Screens.findText(bar, "自选").performClick();
		await(() -> main.getCurrentFragmentClassName() instanceof KdsUserStockSherlockFragment && !skin.isShown());
		Screens.findText(bar, "行情").performClick();
		await(skin::isShown);
		main.mBottomBarLayout.findViewWithTag("KDS_Trade").performClick();
		await(() -> main.getCurrentFragmentClassName() instanceof JiaoYiSherlockFragment && !skin.isShown());
		main.mBottomBarLayout.findViewWithTag("KDS_HangQing").performClick();
		await(skin::isShown);
		main.mBottomBarLayout.findViewWithTag("KDS_News").performClick();
		await(() -> main.getCurrentFragmentClassName() instanceof KdsZXSherlockFragment && !skin.isShown());
	}

	private static String lastClose(KLineView k) {
		// The last loaded close, at wCount - 1, as KFloat prints it; callers wait for wCount above
		// zero first.
		return new KFloat(k.nClose_s[k.wCount - 1]).toString();
	}

	@Test
	public void aListedStocksPageShowsItsQuoteChartsWithTheirTabsNewsAndF10() throws Exception {
		// Opens the gainers list directly: request type 0, market id 3, title 涨幅榜.
		Bundle gainers = new Bundle();
		gainers.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
		gainers.putInt("HQ_SHICHANG_MARKETID", 3);
		gainers.putString("Title", "涨幅榜");
		HqShiChangActivityNew list = Robolectric.buildActivity(HqShiChangActivityNew.class, new Intent().putExtras(gainers)).setup().get();
		await(() -> Screens.findText(list.getWindow().getDecorView(), "长江电力") != null);
		// the stock's row has a figure under the 换手率 header (the row: name, code, then the columns after 名称代码)
		List<String> rows = Screens.visibleTexts(list.getWindow().getDecorView());
		// The figure under 换手率 lies that many places after the stock's name. With 换手率 the fourth
		// header at index 3 and the name at 10, the code is at 11 and the figure at 10 + 1 + 3 =
		// 14. This holds only if the headers come first among the visible texts, starting at index
		// 0.
		String turnover = rows.get(rows.indexOf("长江电力") + 1 + rows.indexOf("换手率"));
		// Digits, a point, exactly two decimals and a percent sign.
		assertTrue(turnover, turnover.matches("\\d+\\.\\d\\d%"));
		Screens.tapText(list.getWindow().getDecorView(), "长江电力");

		HQStockDataInfoFragmentActivity detail = (HQStockDataInfoFragmentActivity) Screens.started();
		// Waits for the page's chart view and at least one minute of data.
		await(() -> detail.mCurrentHQStockDataInfoLayout.mKdsStockDataInfoView != null
				&& detail.mCurrentHQStockDataInfoLayout.mKdsStockDataInfoView.minuteView.fsDataWCount > 0);
		View page = detail.mCurrentHQStockDataInfoLayout;
		KdsStockDataInfoView view = detail.mCurrentHQStockDataInfoLayout.mKdsStockDataInfoView;
		Data.Stock stock = new Data().stocks.get("SH600900");
		// the header: the price; the intraday chart shown with all the day's minutes
		assertOnScreen(page, String.format("%.2f", stock.last()));
		// a tap on it opens the whole handicap: 市盈率 and 总市值 from the price and shares.txt
		Screens.tapText(page, "今开");
		// The handicap is the latest popup the application opened.
		PopupWindow handicap = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		List<String> figures = Screens.visibleTexts(handicap.getContentView());
		double[] capital = new Data().shares().get("SH600900");
		// 市盈率 is the price over capital[2]; 总市值 is the price times capital[0], divided by 1e8 and
		// followed by 亿. A price of 20.00 and 2.4e10 shares give 4800.00亿.
		assertEquals(String.format("%.2f", stock.last() / capital[2]), figures.get(figures.indexOf("市盈率") + 1));
		assertEquals(String.format("%.2f亿", stock.last() * capital[0] / 1e8), figures.get(figures.indexOf("总市值") + 1));
		// Dismissed so the later taps and texts come from the page, not the popup.
		handicap.dismiss();
		// Every minute of the site's day must have reached the chart.
		assertEquals(stock.minutes.size(), view.minuteView.fsDataWCount);
		assertTrue(view.minuteView.isShown() && view.minuteView.getHeight() > 0);
		// the bottom keys are there from the first open
		for (String key : new String[] { "买入", "卖出", "预警" }) {
			assertTrue(key, Screens.onScreen(detail.getWindow().getDecorView(), key));
		}
		// The last minute's price, which the daily and weekly last closes must both match.
		String last = new KFloat(view.minuteView.nZjcj_s[view.minuteView.fsDataWCount - 1]).toString();

		Screens.tapText(page, "日K");
		KLineView days = view.kLineViewArray[0];
		await(() -> days.wCount > 0);
		// One candle per site day, with the last close equal to the last minute's price.
		assertEquals(stock.days.size(), days.wCount);
		assertEquals(last, lastClose(days));
		assertTrue(days.isShown() && days.getHeight() > 0 && !view.minuteView.isShown());

		Screens.tapText(page, "周K");
		KLineView weeks = view.kLineViewArray[1];
		await(() -> weeks.wCount > 0);
		// Weeks must number fewer than a quarter of the days: 100 days allow at most 24 weekly
		// candles.
		assertTrue(weeks.wCount < days.wCount / 4);
		assertEquals(last, lastClose(weeks));
		assertTrue(weeks.isShown() && weeks.getHeight() > 0);

		Screens.tapText(page, "分时");
		assertTrue(view.minuteView.isShown());
		// below the chart: the stock's news (from the news site) and its F10 company profile, with its industry
		await(() -> Screens.findText(page, "电力行业") != null);
		assertTrue(Screens.visibleTexts(page).stream().anyMatch(t -> t.startsWith("长江电力收涨")));
		List<String> shown = Screens.visibleTexts(page);
		assertEquals("长江电力", shown.get(shown.indexOf("公司名称") + 1));
		assertOnScreen(page, "电力行业");
		// 更多 opens its menu over the bottom keys, wide enough for its items' words
		Screens.tapText(detail.getWindow().getDecorView(), "更多");
		// The looper is idled so the menu is laid out before widths are read.
		shadowOf(Looper.getMainLooper()).idle(); // the menu laid out
		for (String item : new String[] { "分享", "个股诊断" }) {
			TextView word = Screens.findText(detail.mMorePopMenu.popupWindow.getContentView(), item);
			// Each item's width must hold its word as measured with its own paint.
			assertTrue(item, word.getWidth() >= word.getPaint().measureText(item));
		}
	}

	/** 港股: the middle index card opens 国企指数; 创业板 and its 更多 list hold the site's GEM stocks (codes 08…), not the main board's. */
	@Test
	public void theHongKongPagesMiddleCardAndItsGemListsShowTheirOwnStocks() throws Exception {
		HangQingSherlockFragment quotes = quotesOverview();
		// Page 2 of the overview's pager is the Hong Kong page.
		quotes.mTopTabBarPager.setCurrentItem(2);
		HQGangGuViewLoader hk = (HQGangGuViewLoader) quotes.loaderCache.get("KDS_HangQingHome_GG");
		// Waits for the middle card's data and a filled first row in section 2.
		await(() -> hk.dpDatas != null && hk.dpDatas[1][1] != null && hk.hqData[2].length > 0 && hk.hqData[2][0][1] != null);
		ListView list = hk.mPullRefreshListView.getRefreshableView();
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 400);
		list.findViewById(R.id.guzhi_view2).performClick();
		// The middle card must open HZ5014.
		assertEquals("HZ5014", ((HQStockDataInfoFragmentActivity) Screens.started()).mCurrentHQStockDataInfoLayout.mStockData.stockCode);

		// The expected names are the Hong Kong stocks in Data whose codes start with 08, sorted.
		List<String> gem = new Data().stocks.values().stream().filter(s -> "HK".equals(s.market) && s.code.startsWith("08"))
				.map(s -> s.name).sorted().collect(Collectors.toList());
		for (String[] row : hk.hqData[2]) {
			assertTrue(row[0], gem.contains(row[0]));
		}
		tapMore(list, "创业板");
		HqShiChangActivity whole = (HqShiChangActivity) Screens.started();
		await(() -> whole.hqData.length == gem.size() && whole.hqData[0][0] != null);
		// Both sides are sorted, so the set of names must match whatever order the site returns
		// them in.
		assertEquals(gem, Arrays.stream(whole.hqData).map(r -> r[0]).sorted().collect(Collectors.toList()));
	}
}
