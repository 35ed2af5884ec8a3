/*
 * List adapter for CsZiXunActivity; the LevelAdapter base receives null as its first argument.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

class CsZiXunAdapter extends LevelAdapter {
	CsZiXunAdapter(CsZiXunActivity owner, Activity activity, byte unused) {
		super(null, activity);
	}
}
