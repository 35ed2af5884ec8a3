/*
 * Hands grid drawing off to LineUtils.dashedLine, so grid code gets dashed segments from x to the
 * rect's right edge at y.
 */
package com.fennovik.android.phone.utils;

import android.graphics.Rect;

public class GridLineUtils {

	/** A dashed grid line from x to rect.right at y (LineUtils). */
	public static float[] dashLinePoints(int x, int y, Rect rect) {
		return LineUtils.dashedLine(x, y, rect);
	}
}
