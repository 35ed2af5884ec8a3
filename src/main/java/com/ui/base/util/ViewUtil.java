/*
 * Reads the platform status_bar_height dimension by name, and passes padding straight to the view.
 */
package com.ui.base.util;

import android.content.Context;
import android.view.View;

/** Status bar height and view padding. */
public class ViewUtil {

	/** The system status bar height in pixels, 0 when the system names none. */
	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when no such resource exists, and that case gives a height of 0.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	public static void setPadding(View view, int left, int top, int right, int bottom) {
		view.setPadding(left, top, right, bottom);
	}
}
