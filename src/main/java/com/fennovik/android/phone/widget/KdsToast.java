/*
 * Keeps one static toast so that each new message first cancels the one still showing.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message at the bottom of the screen; a new one replaces the one still showing.
 */
public class KdsToast {
	private static Toast toast;

	public static void showMessage(Context context, String message) {
		if (toast != null) {
			toast.cancel();
		}
		// Uses the application context, so the static field never holds an activity.
		toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
		toast.show();
	}
}
