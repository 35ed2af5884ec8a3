/*
 * Checks that the news and F10 panel reloads the funds-tab page when it is handed a second stock.
 * After the first stock, the web view is pointed at a blank page, so only a fresh load from the
 * second setStockInfo call can put the funds page back as the last loaded URL.
 */
package com.fennovik.hq.geguzixun2_0;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.OriginalContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The stock detail's news and F10 panel with its funds, news, notices and reports tabs. */
@RunWith(RobolectricTestRunner.class)
public class KdsGeGuNewsF10LayoutNewTest {

	/**
	 * Builds a stock record from a name and a code. The market id is fixed at 2 for both stocks,
	 * so the two calls differ only in name and code.
	 */
	private static StockCacheInfo stock(String name, String code) {
		StockCacheInfo info = new StockCacheInfo();
		info.stockName = name;
		info.stockCode = code;
		info.marketId = 2;
		return info;
	}

	@Test
	public void anotherStockOnTheFundsTabLoadsTheFundsPageAgain() {
		// Registers the Robolectric application with OriginalContext before the panel is
		// constructed, since the test needs this order.
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		KdsGeGuNewsF10LayoutNew panel = new KdsGeGuNewsF10LayoutNew(activity);
		panel.setStockInfo(stock("浦发银行", "600000"));
		ShadowWebView web = shadowOf(panel.webView);
		// Overwrites the web view's last loaded URL, so the assertion below can pass only if the
		// second setStockInfo loads the page again.
		panel.webView.loadUrl("about:blank");

		panel.setStockInfo(stock("招商银行", "600036"));

		// No tab is switched in this test, so the panel stays on its funds tab, whose page is the
		// zjlx HTML under the F10 assets.
		assertEquals("file:///android_asset/QuanShang/zixun2_0/f10/views/f10/zjlx/zjlx.html", web.getLastLoadedUrl());
	}
}
