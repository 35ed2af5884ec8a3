/*
 * Two names for the same conversion, both forwarding to DensityUtil.dp2px and returning whole
 * pixels.
 */
package common.resource.base.display;

import kds.szkingdom.android.phone.util.DensityUtil;

/** dp to pixels with the system display metrics. */
public class DisplayUtil {

	public static int dip2px(float dp) {
		return DensityUtil.dp2px(dp);
	}

	public static int dpToPx(float dp) {
		return DensityUtil.dp2px(dp);
	}
}
