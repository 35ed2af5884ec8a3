/*
 * Static, mutable drawing settings for the quote title, plus a second alias of
 * PreferenceHelper.bundle; colours are ARGB ints and sizes plain ints.
 */
package com.fennovik.android.phone;

import android.graphics.Color;
import android.os.Bundle;

/**
 * Values handed from one screen to the next (bundle) and the quote-title drawing sizes and colours.
 */
public class ViewParams {
	/**
	 * Not final, unlike SharedBundle.bundle, so assigning a new Bundle here would split the two
	 * aliases.
	 */
	public static Bundle bundle = com.fennovik.android.phone.prefs.PreferenceHelper.bundle;

	public static int riseColor = Color.RED;
	public static int fallColor = 0xFF00A000;
	public static int flatColor = Color.GRAY;
	public static int neutralColor = Color.WHITE;
	public static int neutralBackColor = 0xFF202020;
	public static int headerColor = 0xFFFFCC00;

	/**
	 * Changing these affects every screen that reads them afterwards, since they are shared
	 * statics.
	 */
	public static int titleHeight = 90;
	public static int leftWidth = 200;
	public static int largeTextSize = 36;
	public static int priceTextSize = 30;
	public static int labelTextSize = 22;
	public static int smallTextSize = 18;
}
