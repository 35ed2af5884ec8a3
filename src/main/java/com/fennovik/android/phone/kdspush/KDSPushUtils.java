/*
 * Holds one shared push alias callback.
 */
package com.fennovik.android.phone.kdspush;

import android.util.Log;

import c.m.d.c.PushAliasUtil;

/**
 * The app's own push (kds push) helpers.
 */
public class KDSPushUtils {

	/** Logs the result of an alias binding. */
	public static final PushAliasUtil.AliasCallback mAliasCallback = new PushAliasUtil.AliasCallback() {
		// The result is only logged at info level; no code value triggers any other action.
		@Override
		public void onAliasResult(int code, String alias) {
			Log.i("KDSPushUtils", "push alias " + alias + " bound, code " + code);
		}
	};
}
