/*
 * Gets the screen width from ScreenUtils and converts dp with DensityUtil, so callers have one
 * entry point for both.
 */
package c.p.b.i;

import kds.szkingdom.android.phone.util.DensityUtil;

/** Screen width and dp conversion. */
public class ScreenMetrics {

	public static int getScreenWidth() {
		return ScreenUtils.getScreenWidth();
	}

	public static int dp2px(float dp) {
		return DensityUtil.dp2px(dp);
	}
}
