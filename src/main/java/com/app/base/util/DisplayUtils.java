/*
 * Converts dp to pixels through DensityUtil and reads the screen height from the system display
 * metrics, so no Context is needed.
 */
package com.app.base.util;

import android.content.res.Resources;

import kds.szkingdom.android.phone.util.DensityUtil;

/** dp to pixels and screen height with the system display metrics. */
public class DisplayUtils {

	public static int dp2px(float dp) {
		return DensityUtil.dp2px(dp);
	}

	/**
	 * Gives the same result as dp2px.
	 */
	public static int dpToPx(float dp) {
		return DensityUtil.dp2px(dp);
	}

	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}
