/*
 * Draws a minute price line scaled evenly above and below a base price. setData parses the strings
 * and drops points that fail to parse; onDraw stretches the largest distance from the base to
 * nearly the full height.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 买卖页的分时图：当日分时价连成折线，昨收价为中间的虚线位置
 */
public class JYMinuteView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float[] prices = new float[0];
	private float basePrice;

	public JYMinuteView(Context context) {
		super(context);
	}

	/** 分时价与昨收价（不是数字的点略去） */
	public void setData(String[] minute, String base) {
		float[] p = new float[minute == null ? 0 : minute.length];
		int n = 0;
		// n counts only good points, so valid prices are packed at the front and copyOf trims the
		// rest.
		for (int i = 0; i < p.length; i++) {
			try {
				p[n] = Float.parseFloat(minute[i]);
				n++;
			} catch (RuntimeException e) {
				// 空点
			}
		}
		prices = java.util.Arrays.copyOf(p, n);
		try {
			basePrice = Float.parseFloat(base);
		} catch (RuntimeException e) {
			// A missing or unparsable base falls back to the first price, or to 0 when there are
			// no points.
			basePrice = n > 0 ? prices[0] : 0;
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		paint.setColor(Color.GRAY);
		canvas.drawLine(0, h / 2f, w, h / 2f, paint);
		if (prices.length < 2) {
			return;
		}
		float range = 0;
		for (float p : prices) {
			range = Math.max(range, Math.abs(p - basePrice));
		}
		// When every price equals the base, a range of 1 avoids dividing by zero.
		if (range == 0) {
			range = 1;
		}
		paint.setColor(Color.BLUE);
		float dx = (float) w / (prices.length - 1);
		for (int i = 1; i < prices.length; i++) {
			canvas.drawLine((i - 1) * dx, y(prices[i - 1], range, h), i * dx, y(prices[i], range, h), paint);
		}
	}

	/**
	 * With h 100, the base maps to 50, and base plus or minus range maps to 2 and 98, leaving a 2
	 * px margin.
	 */
	private float y(float price, float range, int h) {
		return h / 2f - (price - basePrice) / range * (h / 2f - 2);
	}
}
