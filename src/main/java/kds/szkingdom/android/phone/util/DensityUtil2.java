package kds.szkingdom.android.phone.util;

import android.content.res.Resources;

/** dp and sp to pixels with the system display metrics (no Context needed). */
public class DensityUtil2 {

	public static int dip2px(float dp) {
		return DensityUtil.dp2px(dp);
	}

	public static int dpToPx(float dp) {
		return DensityUtil.dp2px(dp);
	}

	public static int toPx(float dp) {
		return DensityUtil.dp2px(dp);
	}

	public static int spToPx(float sp) {
		return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
