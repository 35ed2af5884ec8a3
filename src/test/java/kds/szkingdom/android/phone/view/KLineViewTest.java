/*
 * Tests the K-line chart view under Robolectric's native graphics mode, so a draw really fills a
 * bitmap. Each test builds synthetic daily data with risingDays and hands it to a view made on the
 * activity from setUp. It then either scans the drawn pixels with drawsColour or reads the view's
 * public fields after a draw. The drag helper feeds raw touch events straight into onTouchEvent,
 * and the scrolling test reads mEndIndex before and after.
 */
package kds.szkingdom.android.phone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.util.KFloat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KLineViewTest {
	/**
	 * Recreated by setUp before every test and used as the views' context.
	 */
	Activity activity;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so it is a fully set-up
		// context before any test builds a view on it.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Registers the application globally; JUnit runs setUp first, so this is in place before
		// any view is constructed.
		OriginalContext.setContext(activity.getApplication());
	}

	/**
	 * Packs a decimal price the way the protocol arrays hold it: scaled by 100, rounded, wrapped
	 * in a KFloat with the arguments 2 and 0, then flattened by float2int. Rounding matters
	 * because a double such as 10 + i * 0.2 times 100 can land just under a whole number;
	 * price(10.1) starts from 1010, not 1009.
	 */
	static int price(double v) {
		return new KFloat((int) Math.round(v * 100), 2, 0).float2int();
	}

	/** 30 rising days: each closes above its open */
	static HQKXProtocol risingDays() {
		return risingDays(30);
	}

	/**
	 * Builds a reply of n days where each day closes 0.1 above its open and the whole series steps
	 * up 0.2 a day. Day 3, for example, opens 10.60, closes 10.70, has a high of 10.80 and a low
	 * of 10.50. Every array the view may read is allocated to length n; the time, amount, change,
	 * tech and MA arrays stay all zero.
	 */
	static HQKXProtocol risingDays(int n) {
		HQKXProtocol p = new HQKXProtocol("hq_kx", 0);
		p.resp_dwDate_s = new int[n];
		p.resp_dwTime_s = new int[n];
		p.resp_nOpen_s = new int[n];
		p.resp_nClose_s = new int[n];
		p.resp_nZgcj_s = new int[n];
		p.resp_nZdcj_s = new int[n];
		p.resp_nCjss_s = new int[n];
		p.resp_nCjje_s = new int[n];
		p.resp_nZdf_s = new int[n];
		p.resp_nYClose_s = new int[n];
		p.resp_nTech1_s = new int[n];
		p.resp_nTech2_s = new int[n];
		p.resp_nTech3_s = new int[n];
		p.resp_nMA1_s = new int[n];
		p.resp_nMA2_s = new int[n];
		p.resp_nMA3_s = new int[n];
		p.resp_nMA4_s = new int[n];
		p.resp_nMA5_s = new int[n];
		for (int i = 0; i < n; i++) {
			// Consecutive integers from a fixed start, one per day.
			p.resp_dwDate_s[i] = 20240101 + i;
			p.resp_nOpen_s[i] = price(10 + i * 0.2);
			p.resp_nClose_s[i] = price(10.1 + i * 0.2);
			p.resp_nZgcj_s[i] = price(10.2 + i * 0.2);
			p.resp_nZdcj_s[i] = price(9.9 + i * 0.2);
			// Each day's previous close equals its own low, 0.1 below its open.
			p.resp_nYClose_s[i] = price(9.9 + i * 0.2);
			// Volume rises by one a day and is wrapped with the arguments 0 and 0 rather than
			// through price, so it is not scaled by 100.
			p.resp_nCjss_s[i] = new KFloat(1000 + i, 0, 0).float2int();
		}
		// The count must match the array lengths; the cast to short wraps for n above
		// Short.MAX_VALUE.
		p.resp_wKXDataCount = (short) n;
		// The close before the first day: 9.90, equal to the first day's low.
		p.resp_nZrsp = price(9.9);
		return p;
	}

	/**
	 * Lays the view out at exactly 720 by 480, draws it into a fresh bitmap of that size, and
	 * scans it column by column, returning true at the first pixel near the colour. Several tests
	 * call it only for the measure, layout and draw it performs, and ignore the result.
	 */
	static boolean drawsColour(View v, int colour) {
		v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 720, 480);
		Bitmap bmp = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		for (int x = 0; x < 720; x++) {
			for (int y = 0; y < 480; y++) {
				// Closeness is the sum of the three channel differences, with alpha ignored.
				// Against pure blue, a pixel of (20, 20, 220) scores 20 + 20 + 35 = 75 and counts,
				// while white scores 255 + 255 + 0 = 510.
				int c = bmp.getPixel(x, y);
				// strokes are anti-aliased: a pixel close to the colour counts
				if (Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour))
						+ Math.abs(Color.blue(c) - Color.blue(colour)) < 90) {
					return true;
				}
			}
		}
		// Reached only when no pixel in the whole area came within 90, for example when nothing
		// was drawn in or near that colour.
		return false;
	}

	@Test
	public void risingCandlesAreDrawnInTheRiseColour() {
		// a colour nothing else on the chart uses
		KLineView.A1 = Color.BLUE;
		// All 30 days close above their open, so any pixel in A1's blue shows that the rise colour
		// was used.
		KLineView view = new KLineView(activity, 0);
		view.setKLineData(risingDays(), (short) 0);
		assertTrue(drawsColour(view, Color.BLUE));
	}

	/** one finger across the chart, in steps of 20 px */
	static void drag(View v, int fromX, int toX, int y) {
		// Every event carries the same down time and event time t.
		long t = SystemClock.uptimeMillis();
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		// toX - fromX must be a multiple of 20, because x only moves in steps of 20 and the loop
		// stops only when x equals toX exactly. From 200 to 500 that is 15 moves, the last at 500.
		for (int x = fromX; x != toX;) {
			x += toX > fromX ? 20 : -20;
			v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// The up lands at toX, where the last move already was.
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
	}

	@Test
	public void aLeftDragOnTheLandscapeChartBringsTheNewerDaysBack() {
		// Built with 1, the chart the test name calls landscape, and loaded with 200 days so there
		// is history to scroll back through.
		KLineView view = new KLineView(activity, 1);
		view.setKLineData(risingDays(200), (short) 0);
		// Drawn once, result ignored, so mEndIndex and rects are read from a measured, laid-out
		// and drawn view.
		drawsColour(view, Color.BLUE);
		// The end index straight after loading, before any drag.
		int newest = view.mEndIndex;
		// Both drags run along the vertical centre of rects[2].
		int y = view.rects[2].centerY();
		// A 300 px drag to the right, which must move the end index back to older days.
		drag(view, 200, 500, y);
		int older = view.mEndIndex;
		assertTrue("a right drag shows older days", older < newest);
		// The mirror drag, same distance and row, must bring the end index back exactly to where
		// it began.
		drag(view, 500, 200, y);
		assertEquals(newest, view.mEndIndex);
	}

	@Test
	public void theBollBandSwitchedToAfterTheVolumeLinesHasNoValuesBeforeItsTwentiethDay() {
		KLineView view = new KLineView(activity, 0);
		view.setKLineData(risingDays(), (short) 0);
		// Drawn before and after setTechChangeIndex(8), so the arrays read below reflect the chart
		// as drawn with that index.
		drawsColour(view, Color.BLUE);
		view.setTechChangeIndex(8);
		drawsColour(view, Color.BLUE);
		// Indices 0 to 18, the first 19 days, must hold zero in all three band lines; from index
		// 19 on nothing is checked.
		for (int i = 0; i < 19; i++) {
			assertEquals(0, view.nKTech1_s[i]);
			assertEquals(0, view.nKTech2_s[i]);
			assertEquals(0, view.nKTech3_s[i]);
		}
	}

	@Test
	public void withoutDataOnlyTheFrameIsDrawn() {
		KLineView.A1 = Color.BLUE;
		// No data is set, so no pixel in A1's blue may appear anywhere in the drawn view.
		KLineView view = new KLineView(activity, 0);
		assertFalse(drawsColour(view, Color.BLUE));
	}
}
