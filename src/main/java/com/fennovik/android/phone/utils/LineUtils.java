/*
 * Builds the coordinates of the dash segments of a horizontal dashed line.
 */
package com.fennovik.android.phone.utils;

import android.graphics.Rect;

public class LineUtils {
	static final int DASH = 4;

	/** The segments (x0,y0,x1,y1 each, for Canvas.drawLines) of a dashed line from x to rect.right at y. */
	public static float[] dashedLine(int x, int y, Rect rect) {
		// Each dash is DASH long and followed by an equal gap, and only whole patterns count. For
		// example, x 0 and right 20 give two dashes, 0–4 and 8–12. An x beyond right gives no
		// dashes.
		int n = Math.max(0, (rect.right - x) / (DASH * 2));
		float[] pts = new float[n * 4];
		for (int i = 0; i < n; i++) {
			pts[i * 4] = x + i * DASH * 2;
			pts[i * 4 + 1] = y;
			pts[i * 4 + 2] = x + i * DASH * 2 + DASH;
			pts[i * 4 + 3] = y;
		}
		return pts;
	}
}
