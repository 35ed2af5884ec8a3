package kds.szkingdom.modemain.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import brokersite.BrokerSites;
import brokersite.Data;

import com.fennovik.android.phone.MyApplication;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.util.KFloat;

import custom.szkingdom2014.android.phone.R;

import java.time.Duration;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import kds.szkingdom.android.phone.activity.hq.AddUserStockBroadcastReceive;
import kds.szkingdom.android.phone.activity.hq.HQStockDataInfoFragmentActivity;
import kds.szkingdom.android.phone.activity.hq.HangQingSherlockFragment;
import kds.szkingdom.android.phone.activity.hq.HqBanKuaiViewLoader;
import kds.szkingdom.android.phone.activity.hq.HqHuShenViewLoader;
import kds.szkingdom.android.phone.activity.hq.HqShiChangActivity;
import kds.szkingdom.android.phone.activity.hq.KdsUserStockSherlockFragment;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.szkingdom.android.phone.view.BaseDataView;
import kds.szkingdom.android.phone.view.KLineView;
import kds.szkingdom.android.phone.widget.KdsGritLayout;
import kds.szkingdom.android.phone.widget.KdsStockDataInfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Quote screens against the quote site: the main screen's (a debug build) code list update and the
 * watchlist on its quotes tab; a market list row's stock with its intraday chart and K-lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class QuotesFromQuoteSiteTest {

	private BrokerSites sites;

	@Before
	public void setUp() throws Exception {
		sites = BrokerSites.start();
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		String url = "http://127.0.0.1:" + (BrokerSites.BASE_PORT + 1);
		ServerInfoMgr.getInstance().setIP(202, new ServerInfo(url, 202, url, url, true, 0));
	}

	@After
	public void tearDown() {
		KdsBaseActivity.dismissLoading();
		sites.close();
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void theCodeListUpdateReachesTheStockSearch() throws Exception {
		Robolectric.buildActivity(UserMainActivity.class).setup();
		await(() -> KeyboardElfDBUtil.getInstance().search("ZXZQ").length > 0);
		String[] found = KeyboardElfDBUtil.getInstance().search("ZXZQ")[0];
		assertEquals("600030", found[0]);
		assertEquals("中信证券", found[1]);
		assertEquals("2", found[4]);
	}

	@Test
	public void theWatchlistOnTheQuotesTabShowsTheSitesQuotes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent add = new Intent("kds.intent.action.ADD_USER_STOCK").putExtra("AppPackageName", app.getPackageName())
				.putExtra("StockCode", "600036").putExtra("StockName", "招商银行").putExtra("MarketId", "2");
		new AddUserStockBroadcastReceive().onReceive(app, add);
		UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
		main.mBottomBarLayout.findViewWithTag("KDS_HangQing").performClick();
		await(() -> main.getSupportFragmentManager().getFragments().get(0) instanceof KdsUserStockSherlockFragment
				&& ((KdsUserStockSherlockFragment) main.getSupportFragmentManager().getFragments().get(0)).hqData.length > 1
				&& !"--".equals(((KdsUserStockSherlockFragment) main.getSupportFragmentManager().getFragments().get(0)).hqData[0][2]));

		KdsUserStockSherlockFragment watchlist = (KdsUserStockSherlockFragment) main.getSupportFragmentManager().getFragments().get(0);
		String[] row = watchlist.hqData[0];
		Data.Stock stock = new Data().stocks.get("SH600036");
		assertEquals("招商银行", row[0]);
		assertEquals("600036", row[1]);
		assertEquals(String.format("%.2f", stock.last()), row[2]);
		assertEquals(String.format("%.2f", stock.prevClose), row[5]);
		// the first moving column (the price) is headed 最新, in a colour its header cell does not have
		View cell = watchlist.view.findViewById(1);
		TextView head = (TextView) cell.findViewById(R.id.tv_hq_list_head);
		assertEquals("最新", head.getText().toString());
		assertNotEquals(((ColorDrawable) cell.getBackground()).getColor(), head.getCurrentTextColor());
	}

	/** The main screen's quotes tab on its market overview (the switch's second tab). */
	private static HangQingSherlockFragment quotesOverview() throws Exception {
		UserMainActivity.currentHQFragmentIndex = 1;
		try {
			UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
			main.mBottomBarLayout.findViewWithTag("KDS_HangQing").performClick();
			await(() -> main.getSupportFragmentManager().getFragments().get(0) instanceof HangQingSherlockFragment);
			return (HangQingSherlockFragment) main.getSupportFragmentManager().getFragments().get(0);
		} finally {
			UserMainActivity.currentHQFragmentIndex = 0;
		}
	}

	@Test
	public void theQuotesOverviewShowsTheGainersListsRows() throws Exception {
		HqHuShenViewLoader huShen = (HqHuShenViewLoader) quotesOverview().loaderCache.get("KDS_HangQingHome_HS");
		await(() -> huShen.hqData[2].length > 0 && huShen.hqData[2][0][1] != null);
		// the 涨幅榜 (section 2) starts after the index card and the industry grid, each with its header
		ListView list = huShen.mPullRefreshListView.getRefreshableView();
		list.setSelection(5);
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 400);
		View row = null;
		for (int i = 0; row == null && i < list.getChildCount(); i++) {
			row = list.getChildAt(i).findViewById(R.id.stockCodeView) != null ? list.getChildAt(i) : null;
		}
		assertNotNull(row);
		String code = ((TextView) row.findViewById(R.id.stockCodeView)).getText().toString();
		Data.Stock stock = new Data().stocks.get((code.startsWith("6") ? "SH" : "SZ") + code);
		assertEquals(stock.name, ((TextView) row.findViewById(R.id.stockNameView)).getText().toString());
		assertEquals(String.format("%.2f", stock.last()), ((TextView) row.findViewById(R.id.stockCurValueView)).getText().toString());
		assertTrue(row.getHeight() > 0 && row.findViewById(R.id.stockNameView).getWidth() > 0);
	}

	@Test
	public void theQuotesOverviewsSectorsPageShowsTheLeadingSector() throws Exception {
		HangQingSherlockFragment quotes = quotesOverview();
		quotes.mTopTabBarPager.setCurrentItem(1);
		HqBanKuaiViewLoader sectors = (HqBanKuaiViewLoader) quotes.loaderCache.get("KDS_HangQingHome_BK");
		await(() -> sectors.bkData[0].length > 0);
		sectors.view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		sectors.view.layout(0, 0, 320, 400);
		ListView list = sectors.mPullRefreshListView.getRefreshableView();
		assertTrue(list.getHeight() > 0 && list.getChildCount() > 1);
		// the first section's grid (after its header) leads with the sector whose members rose most on average
		BaseDataView cell = (BaseDataView) ((KdsGritLayout) list.getChildAt(1).findViewById(R.id.remenhangye_GritLayout)).getChildAt(0);
		Data data = new Data();
		Data.Block lead = data.blocks.stream().max(Comparator.comparingDouble(b -> b.members.stream()
				.mapToDouble(m -> data.stocks.get(m).ratio()).average().getAsDouble())).get();
		Data.Stock leadStock = lead.members.stream().map(data.stocks::get).max(Comparator.comparingDouble(Data.Stock::ratio)).get();
		assertEquals(lead.name, cell.titleStr);
		assertEquals(leadStock.name, cell.stockNameStr);
		assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0);
	}

	private static String lastClose(KLineView k) {
		return new KFloat(k.nClose_s[k.wCount - 1]).toString();
	}

	@Test
	public void aListedStockShowsItsIntradayAndItsDayAndWeekBars() throws Exception {
		Bundle data = new Bundle();
		data.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
		data.putInt("HQ_SHICHANG_MARKETID", 2);
		HqShiChangActivity list = Robolectric.buildActivity(HqShiChangActivity.class, new Intent().putExtras(data)).setup().get();
		await(() -> list.hqData != null && list.hqData.length > 0 && list.hqData[0] != null && list.hqData[0][1] != null);
		String code = list.hqData[0][1];
		list.onItemClick(null, null, 0, 0);

		HQStockDataInfoFragmentActivity detail = Robolectric.buildActivity(HQStockDataInfoFragmentActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		await(() -> detail.mCurrentHQStockDataInfoLayout.mKdsStockDataInfoView != null
				&& detail.mCurrentHQStockDataInfoLayout.mKdsStockDataInfoView.minuteView.fsDataWCount > 0);
		KdsStockDataInfoView view = detail.mCurrentHQStockDataInfoLayout.mKdsStockDataInfoView;
		assertEquals(code, view.minuteView.stockCode);
		String last = new KFloat(view.minuteView.nZjcj_s[view.minuteView.fsDataWCount - 1]).toString();
		assertEquals(new Data().stocks.get("SH" + code).minutes.size(), view.minuteView.fsDataWCount);

		view.onClickSwitchStock(1, null, null, false, false);
		KLineView days = view.kLineViewArray[0];
		await(() -> days.wCount > 0);
		assertEquals(new Data().stocks.get("SH" + code).days.size(), days.wCount);
		assertEquals(last, lastClose(days));

		view.onClickSwitchStock(2, null, null, false, false);
		KLineView weeks = view.kLineViewArray[1];
		await(() -> weeks.wCount > 0);
		assertTrue(weeks.wCount < days.wCount / 4);
		assertEquals(last, lastClose(weeks));
	}
}
