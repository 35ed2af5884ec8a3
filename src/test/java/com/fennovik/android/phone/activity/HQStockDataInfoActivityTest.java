/*
 * Robolectric tests for HQStockDataInfoActivity, with native graphics so that drawing fills real
 * pixels. One test checks that a minute-data reply passed to requestCallback shows up as the price
 * colour in the MinuteView. Others check that IndexQuoteCache quotes reach the bottom bar of an
 * open screen but not a destroyed one, and reach it again after a pause and resume. setUp stores
 * stock 600000, named S0, in market 2 before each screen reads it.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.fennovik.android.phone.Globals;
import com.fennovik.android.phone.data.IndexQuoteCache;
import com.fennovik.android.phone.view.MinuteView;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.util.KFloat;

import brokersite.BrokerSites;

import launch.BrokerSiteStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HQStockDataInfoActivityTest {

	@Before
	public void setUp() {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		// The screen reads its stock from these keys, which is why the title becomes "S0 600000".
		Globals.preferenceHelper.putString("HQ_STOCKCODE", "600000");
		Globals.preferenceHelper.putString("HQ_STOCKNAME", "S0");
		Globals.preferenceHelper.putShort("HQ_MARKETID", (short) 2);
	}

	/** The loading dialog is shared by all screens: none may outlive a test's screen. */
	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
		KdsBaseActivity.dismissLoading();
	}

	/** Whether the chart, drawn into a bitmap, shows the price line's colour. */
	private static boolean showsPriceLine(MinuteView chart) {
		// A view that has not been laid out has zero size, so it is given 480x320 before drawing.
		chart.layout(0, 0, 480, 320);
		Bitmap b = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(b));
		int[] pixels = new int[480 * 320];
		b.getPixels(pixels, 0, 480, 0, 0, 480, 320);
		for (int p : pixels) {
			// Only pixels exactly equal to MinuteView.priceColor count, and one such pixel is
			// enough.
			if (p == MinuteView.priceColor) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aMinuteReplyThroughTheRequestListenerIsDrawnAsThePriceLine() {
		HQStockDataInfoActivity page = Robolectric.buildActivity(HQStockDataInfoActivity.class).setup().get();
		assertEquals("S0 600000", page.titleText.getText().toString());
		// The chart must not contain the price colour before any data, so a later true can only
		// come from the reply.
		assertFalse(showsPriceLine(page.minuteView));

		HQFSZHProtocol reply = new HQFSZHProtocol("hq_fszh", 0);
		reply.resp_pszCode = "600000";
		reply.resp_wFSDataCount = 120;
		reply.resp_nZjcj_s = new int[120];
		for (int i = 0; i < 120; i++) {
			// 120 points cycle from 10.00 to 10.95 in steps of 0.05; for example, i=21 gives
			// 1000+1*5, that is 10.05, all around the 10.00 previous close.
			reply.resp_nZjcj_s[i] = new KFloat(1000 + (i % 20) * 5, 2, 0).float2int();
		}
		reply.resp_nZrsp = new KFloat(1000, 2, 0).float2int();
		page.requestCallback.onSuccess(null, reply);

		assertTrue(showsPriceLine(page.minuteView));
	}

	/** The index quotes reach the bottom bar of an open screen, and no longer that of a closed one. */
	@Test
	public void aClosedScreensBottomBarTakesNoIndexQuotes() throws Exception {
		try (BrokerSites sites = BrokerSiteStart.start()) {
			// The first screen is set up and then finished and destroyed, so it should no longer
			// take quotes.
			ActivityController<HQStockDataInfoActivity> closed = Robolectric.buildActivity(HQStockDataInfoActivity.class).setup();
			closed.get().finish();
			closed.pause().stop().destroy();
			// Requests are stopped and the looper drained so nothing left from the closed screen's
			// start writes to its view after the view is cleared.
			BrokerSiteStart.stopRequests();
			shadowOf(Looper.getMainLooper()).idle();
			// Both views are cleared, so any later text can only come from the
			// IndexQuoteCache.request below.
			closed.get().indexValueView.setText("");
			HQStockDataInfoActivity open = Robolectric.buildActivity(HQStockDataInfoActivity.class).setup().get();
			open.indexValueView.setText("");

			IndexQuoteCache.request();
			// Polls up to 300 times at 10 ms, about 3 s, idling the main looper so replies posted
			// from network threads get delivered.
			for (int i = 0; i < 300 && open.indexValueView.getText().length() == 0; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}

			assertTrue(open.indexValueView.getText().length() > 0);
			// The closed screen's view must still be empty after the open one has shown quotes.
			assertEquals("", closed.get().indexValueView.getText().toString());
		}
	}

	/** The bottom bar's index display, stopped while another screen is in front, turns again when the screen is back. */
	@Test
	public void theBottomBarShowsTheIndexAgainAfterAPause() throws Exception {
		try (BrokerSites sites = BrokerSiteStart.start()) {
			ActivityController<HQStockDataInfoActivity> screen = Robolectric.buildActivity(HQStockDataInfoActivity.class).setup();
			HQStockDataInfoActivity page = screen.get();
			IndexQuoteCache.request();
			for (int i = 0; i < 300 && page.indexValueView.getText().length() == 0; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// Requests are stopped and the looper drained before pausing, so no pending reply
			// refills the view during the check below.
			BrokerSiteStart.stopRequests();
			shadowOf(Looper.getMainLooper()).idle();

			screen.pause();
			page.indexValueView.setText("");
			// Only the resume and one idle run separate the cleared view from the assertion, so
			// resuming must write the index text again.
			screen.resume();
			shadowOf(Looper.getMainLooper()).idle();

			assertTrue(page.indexValueView.getText().length() > 0);
		}
	}
}
