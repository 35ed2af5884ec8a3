/*
 * Reads the width from the system Resources, so no Context is needed.
 */
package c.p.b.i;

import android.content.res.Resources;

/** Screen width in pixels from the system display metrics. */
public class ScreenUtils {

	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}
}
