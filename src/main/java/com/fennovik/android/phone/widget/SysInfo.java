/*
 * Shows toasts with the given context and remembers the newest one, so closePopupWindow can cancel
 * it; earlier toasts are not tracked.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class SysInfo {

	private static Toast last;

	public static void showMessage(Context context, String message) {
		last = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		last.show();
	}

	/** Takes away a message still on screen (when its page is left). */
	public static void closePopupWindow() {
		if (last != null) {
			last.cancel();
			last = null;
		}
	}
}
