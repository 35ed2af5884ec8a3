package kds.szkingdom.android.phone.activity.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import brokersite.BrokerSites;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.util.KFloat;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.szkingdom.android.phone.view.KLineView;
import kds.szkingdom.android.phone.widget.KdsStockDataInfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row of the market list opens its stock, whose intraday chart and day and week K-lines come from the quote site. */
@RunWith(RobolectricTestRunner.class)
public class StockChartsFromQuoteSiteTest {

	private BrokerSites sites;

	@Before
	public void setUp() throws Exception {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		sites = BrokerSites.start();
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
		assertEquals(new brokersite.Data().stocks.get("SH" + code).minutes.size(), view.minuteView.fsDataWCount);

		view.onClickSwitchStock(1, null, null, false, false);
		KLineView days = view.kLineViewArray[0];
		await(() -> days.wCount > 0);
		assertEquals(new brokersite.Data().stocks.get("SH" + code).days.size(), days.wCount);
		assertEquals(last, lastClose(days));

		view.onClickSwitchStock(2, null, null, false, false);
		KLineView weeks = view.kLineViewArray[1];
		await(() -> weeks.wCount > 0);
		assertTrue(weeks.wCount < days.wCount / 4);
		assertEquals(last, lastClose(weeks));
	}
}
