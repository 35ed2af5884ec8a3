/*
 * Conversions multiply by the density, then add 0.5 before truncating, which rounds positive
 * values to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28. The overloads
 * without a Context all delegate to dp2px.
 */
package kds.szkingdom.android.phone.util;

import android.content.Context;
import android.content.res.Resources;

/** dp and sp to pixel conversion and screen size from the display metrics. */
public class DensityUtil {

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dp2px(float dp) {
		// Takes the system resources' display metrics rather than a Context's.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(float dp) {
		return dp2px(dp);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dip2px(float dp) {
		return dp2px(dp);
	}

	public static int dpToPx(float dp) {
		return dp2px(dp);
	}

	public static int toPx(float dp) {
		return dp2px(dp);
	}

	public static int spToPx(float sp) {
		// scaledDensity includes the user's font-size setting, so the result grows with larger
		// system text.
		return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
