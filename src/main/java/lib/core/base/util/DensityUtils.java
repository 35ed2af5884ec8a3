/*
 * Static dp-to-pixel helper that forwards to DensityUtil.dp2px.
 */
package lib.core.base.util;

import kds.szkingdom.android.phone.util.DensityUtil;

/** dp to pixels with the system display metrics. */
public class DensityUtils {

	public static int dp2px(float dp) {
		return DensityUtil.dp2px(dp);
	}
}
