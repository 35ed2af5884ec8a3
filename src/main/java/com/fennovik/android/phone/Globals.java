/*
 * Exposes, under another name, the Bundle that PreferenceHelper.bundle holds when Globals loads;
 * no copy is made.
 */
package com.fennovik.android.phone;

import android.os.Bundle;

import com.fennovik.android.phone.prefs.PreferenceHelper;

/** The values pages hand the page they open: PreferenceHelper's bundle (as SharedBundle). */
public class Globals {
	public static final Bundle preferenceHelper = PreferenceHelper.bundle;
}
