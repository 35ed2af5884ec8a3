/*
 * Robolectric tests, with native graphics, of the minute chart and the quote header. A synthetic
 * hour of data rising from a close of 10.00 is drawn, and the price line is detected by a colour
 * used nowhere else. A recording canvas then checks that the scale's percentage label is drawn
 * after every price-line path. Without data no price line appears. The header shows the close in
 * the flat colour when there is no last price, the up colour when the last price is above the
 * close, and a single header after the main type changes.
 */
package kds.szkingdom.android.phone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinuteViewTest {
	Activity activity;

	@Before
	public void setUp() {
		// A fully set-up activity gives the views a context, and its application becomes the
		// shared context.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		OriginalContext.setContext(activity.getApplication());
	}

	/** An hour of minutes drifting up from a close of 10.00. */
	static HQFSZHProtocol risingHour() {
		// The data covers sixty one-minute entries, and all the per-minute arrays are sized to
		// match.
		int n = 60;
		HQFSZHProtocol p = new HQFSZHProtocol("hq_fszh", 0);
		p.resp_pszCode = "600000";
		p.resp_wMarketID = 2;
		p.resp_wType = 1;
		// Every price goes through KLineViewTest.price, the same conversion the chart tests use.
		p.resp_nZrsp = KLineViewTest.price(10);
		p.resp_nJrkp = KLineViewTest.price(10);
		p.resp_nZjcj = KLineViewTest.price(10.6);
		p.resp_nZgcj = KLineViewTest.price(10.6);
		p.resp_nZdcj = KLineViewTest.price(10);
		p.resp_dwTime_s = new int[n];
		p.resp_nZjcj_s = new int[n];
		p.resp_nCjjj_s = new int[n];
		p.resp_nZdf_s = new int[n];
		p.resp_nCjss_s = new int[n];
		p.resp_nCjje_s = new int[n];
		p.resp_nCcl_s = new int[n];
		p.resp_nLb_s = new int[n];
		for (int i = 0; i < n; i++) {
			p.resp_dwTime_s[i] = 93000 + (i / 60) * 10000 + (i % 60) * 100;
			// The last price rises 0.01 per minute, from 10.00 at i = 0 to 10.59 at i = 59. The
			// average price rises half as fast.
			p.resp_nZjcj_s[i] = KLineViewTest.price(10 + i * 0.01);
			p.resp_nCjjj_s[i] = KLineViewTest.price(10 + i * 0.005);
			// The volume per minute runs from 100 to 159, and the 160 set as the maximum below
			// stays above all of them.
			p.resp_nCjss_s[i] = KLineViewTest.price(100 + i);
		}
		// The count equals the array length, so the view reads every entry.
		p.resp_wFSDataCount = (short) n;
		p.resp_nMaxVol = KLineViewTest.price(160);
		return p;
	}

	@Test
	public void theMinutePriceLineIsDrawnFromTheData() {
		MinuteView view = new MinuteView(activity);
		// a colour nothing else on the chart uses
		view.setCjLineColor(Color.BLUE);
		// setData receives the hour with a second argument of 0.
		view.setData(risingHour(), 0);
		assertTrue(KLineViewTest.drawsColour(view, Color.BLUE));
	}

	/** The scale's percentages are drawn over the price line: one under it lost its minus where the line crossed it. */
	@Test
	public void theScalesPercentagesAreDrawnOverThePriceLine() {
		MinuteView view = new MinuteView(activity);
		view.setCjLineColor(Color.BLUE);
		view.setData(risingHour(), 0);
		// Laying the view out at 720 by 480 gives the draw an area that matches the bitmap below.
		view.layout(0, 0, 720, 480);
		List<String> drawn = new ArrayList<>();
		// The canvas subclass records the order of path and text draws. Paths painted blue are
		// labelled as the price line.
		view.draw(new Canvas(Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawPath(Path path, Paint paint) {
				drawn.add(paint.getColor() == Color.BLUE ? "price line" : "path");
			}

			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text);
			}
		});
		// The list must contain the price line, and its last draw must come before the first
		// "-5.90%" label, so the label is drawn over it. The recorded list is the failure message.
		assertTrue(drawn.toString(), drawn.contains("price line") && drawn.lastIndexOf("price line") < drawn.indexOf("-5.90%"));
	}

	@Test
	public void withoutDataNoPriceLineIsDrawn() {
		MinuteView view = new MinuteView(activity);
		view.setCjLineColor(Color.BLUE);
		// With null data the view must still draw without painting any blue.
		view.setData(null, 0);
		assertFalse(KLineViewTest.drawsColour(view, Color.BLUE));
	}

	@Test
	public void anUntradedStockShowsTheCloseAsFlat() {
		HQTitle title = new HQTitle(activity);
		// The popup window is set up before the first updateHandicap call.
		title.initPopupWindow(activity);
		HQFSZHProtocol p = risingHour();
		// A last price of 0 stands for a stock that has not traded today.
		p.resp_nZjcj = 0;
		title.updateHandicap(p, 0);
		// With no last price, the header shows the close of 10.00 in the flat colour.
		assertEquals("10.00", title.getZjcj());
		assertEquals(kds.szkingdom.commons.android.theme.SkinManager.getColor("skinHqPColor"), title.getStateColor());
		// A last price of 10.60 is above the close of 10.00, so the header switches to the up
		// colour.
		p.resp_nZjcj = KLineViewTest.price(10.6);
		title.updateHandicap(p, 0);
		assertEquals("10.60", title.getZjcj());
		assertEquals(kds.szkingdom.commons.android.theme.SkinManager.getColor("skinHqZColor"), title.getStateColor());
	}

	@Test
	public void anotherMainTypeReplacesTheHeader() {
		HQTitle title = new HQTitle(activity);
		title.initPopupWindow(activity);
		title.updateHandicap(risingHour(), 0);
		// The second call uses type 1. The header for type 0 is replaced rather than added to, so
		// exactly one child remains.
		title.updateHandicap(risingHour(), 1);
		assertEquals(1, title.getChildCount());
	}
}
