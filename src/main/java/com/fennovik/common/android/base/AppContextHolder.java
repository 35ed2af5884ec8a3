/*
 * A static slot for a Context: getContext returns whatever setContext stored last, and null before
 * the first set.
 */
package com.fennovik.common.android.base;

import android.content.Context;

/** The application context, set by the first screen that resumes. */
public class AppContextHolder {
	private static Context context;

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context c) {
		context = c;
	}
}
