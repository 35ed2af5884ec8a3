/*
 * Keeps the C2DM registration id in a private preference file (mode 0). Clearing writes "" rather
 * than removing the key.
 */
package com.fennovik.android.phone.c2dm;

import android.content.Context;

/**
 * C2DM注册号的保存（c2dm_preference）
 */
class C2DMStore {

	private static final String PREFS = "c2dm_preference";

	static void setRegistrationId(Context context, String id) {
		context.getSharedPreferences(PREFS, 0).edit().putString("dm_registration", id).commit();
	}

	static void clearRegistrationId(Context context) {
		setRegistrationId(context, "");
	}
}
