/*
 * setData converts packed KFloat arrays to floats and derives a range around the previous close
 * plus three axis labels. onDraw splits the view 3:1, with the price and average lines above and
 * the volume bars below. The grid bitmap is reused across draws until the size changes.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.fennovik.common.protocol.util.KFloat;

/**
 * Page 111's minute chart: today's price line and average line over the 241 minutes of the
 * trading day, centred on the previous close, with the volume bars below. The grid is drawn once
 * per size into a bitmap that recycle() releases.
 */
public class MinuteView extends android.view.View {
	/**
	 * Public statics shared by every instance. ChartStyles overwrites riseColor and fallColor, and
	 * MingXiView reads them.
	 */
	public static int priceColor = 0xFFFFFFFF;
	public static int averageColor = 0xFFFFCC00;
	public static int riseColor = KLineConfig.RISE_COLOR;
	public static int fallColor = KLineConfig.FALL_COLOR;
	/**
	 * 241 points give 240 gaps, so point 0 sits at x 0 and point 240 at the right edge.
	 */
	static final int MINUTES = 241;
	static final int TEXT = KLineConfig.TEXT_SIZE;

	private float[] prices = new float[0];
	private float[] averages = new float[0];
	private float[] volumes = new float[0];
	private float prevClose;
	private String[] labels = new String[0];
	private Bitmap grid;

	public MinuteView(Context context) {
		super(context);
	}

	/** Packed (KFloat) minute prices, average prices and volumes, count of them, and the previous close. */
	public void setData(int[] price, int[] average, int[] volume, int count, int prevClosePacked) {
		// prices must be replaced before range() runs, because the labels are derived from the new
		// prices.
		prices = values(price, count);
		averages = values(average, count);
		volumes = values(volume, count);
		KFloat base = new KFloat(prevClosePacked);
		prevClose = base.toFloat();
		float range = range();
		// Example: prevClose is 10.00 with two digits and the highest price is 10.30. The range is
		// 0.30, so the top and bottom labels read 10.30 and 9.70, and the middle label is KFloat's
		// own text for the close.
		labels = new String[] { text(prevClose + range, base.nDigit), base.toString(), text(prevClose - range, base.nDigit) };
		invalidate();
	}

	public void clear() {
		prices = averages = volumes = new float[0];
		labels = new String[0];
		invalidate();
	}

	public void recycle() {
		if (grid != null) {
			grid.recycle();
			grid = null;
		}
	}

	static float[] values(int[] packed, int count) {
		// count must not be negative, or the allocation throws. A null array gives no values.
		float[] v = new float[packed == null ? 0 : Math.min(count, packed.length)];
		for (int i = 0; i < v.length; i++) {
			v[i] = new KFloat(packed[i]).toFloat();
		}
		return v;
	}

	static String text(float v, int digits) {
		return String.format("%." + digits + "f", v);
	}

	/** The largest distance of a price from the previous close (1% of it at least). */
	float range() {
		// The range has a floor of 1% of the close. With prevClose 10 and every price within 0.05
		// of it, the range is still 0.1. A zero close with no prices gives 1.
		float r = Math.abs(prevClose) / 100;
		for (float p : prices) {
			r = Math.max(r, Math.abs(p - prevClose));
		}
		return r == 0 ? 1 : r;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		// Bitmap.createBitmap rejects zero sizes, so nothing is drawn before layout.
		if (w == 0 || h == 0) {
			return;
		}
		// The grid is rebuilt only when the size changes, and the old bitmap is freed first.
		if (grid == null || grid.getWidth() != w || grid.getHeight() != h) {
			recycle();
			grid = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			drawGrid(new Canvas(grid), w, h);
		}
		canvas.drawBitmap(grid, 0, 0, null);
		int priceBottom = h * 3 / 4;
		// Spacing follows the full session, not the data length, so a partial day fills only the
		// left part.
		float dx = (float) w / (MINUTES - 1);
		float range = range();
		Paint p = new Paint();
		p.setStrokeWidth(2);
		drawLine(canvas, p, prices, priceColor, dx, range, priceBottom);
		drawLine(canvas, p, averages, averageColor, dx, range, priceBottom);
		float maxVolume = 0;
		for (float v : volumes) {
			maxVolume = Math.max(maxVolume, v);
		}
		// The tallest bar reaches 2 px below the price area. A bar uses the fall colour when its
		// minute's price is below the previous minute's, so the first bar always uses the rise
		// colour. Checking maxVolume avoids dividing by zero.
		for (int i = 0; i < volumes.length && maxVolume > 0; i++) {
			p.setColor(i > 0 && prices[i] < prices[i - 1] ? fallColor : riseColor);
			canvas.drawLine(i * dx, h, i * dx, h - volumes[i] / maxVolume * (h - priceBottom - 2), p);
		}
		Paint t = new Paint(Paint.ANTI_ALIAS_FLAG);
		t.setTextSize(TEXT);
		int[] colors = { riseColor, KLineConfig.TEXT_COLOR, fallColor };
		for (int i = 0; i < labels.length; i++) {
			t.setColor(colors[i]);
			canvas.drawText(labels[i], 2, i == 0 ? TEXT : i == 1 ? priceBottom / 2 - 2 : priceBottom - 2, t);
		}
	}

	void drawLine(Canvas canvas, Paint p, float[] values, int color, float dx, float range, int bottom) {
		p.setColor(color);
		for (int i = 1; i < values.length; i++) {
			canvas.drawLine((i - 1) * dx, y(values[i - 1], range, bottom), i * dx, y(values[i], range, bottom), p);
		}
	}

	float y(float price, float range, int bottom) {
		// The close maps to mid-height, and close plus or minus range maps to 1 px from the top
		// and bottom of the price area. For example, with bottom 300, close plus range lands at y
		// 1.
		return bottom / 2f - (price - prevClose) / range * (bottom / 2f - 1);
	}

	/** Background, frame, the previous-close line and the hour lines. */
	void drawGrid(Canvas c, int w, int h) {
		c.drawColor(KLineConfig.BACKGROUND_COLOR);
		Paint p = new Paint();
		p.setColor(KLineConfig.GRID_COLOR);
		int priceBottom = h * 3 / 4;
		c.drawLine(0, priceBottom / 2f, w, priceBottom / 2f, p);
		c.drawLine(0, priceBottom, w, priceBottom, p);
		// Lines fall at 60, 120, 180 and 240 minutes, the last one on the right edge.
		for (int m = 60; m < MINUTES; m += 60) {
			float x = (float) w * m / (MINUTES - 1);
			c.drawLine(x, 0, x, h, p);
		}
	}
}
