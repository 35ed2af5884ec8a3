package c.p.b.i;

import android.content.res.Resources;

/** Screen width in pixels from the system display metrics; c() is the same width. */
public class ScreenUtils {

	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int c() {
		return getScreenWidth();
	}
}
