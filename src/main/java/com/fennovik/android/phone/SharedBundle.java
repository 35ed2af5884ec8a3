/*
 * Aliases PreferenceHelper.bundle as captured at class load, so writes through either field reach
 * one Bundle object.
 */
package com.fennovik.android.phone;

import android.os.Bundle;

import com.fennovik.android.phone.prefs.PreferenceHelper;

/** The values pages hand the page they open (stock, market, sector…): PreferenceHelper's bundle. */
public class SharedBundle {
	public static final Bundle bundle = PreferenceHelper.bundle;
}
