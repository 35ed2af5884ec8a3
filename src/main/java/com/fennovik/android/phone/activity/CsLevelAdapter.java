/*
 * LevelAdapter built with a null first argument; owner is ignored.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

class CsLevelAdapter extends LevelAdapter {
	CsLevelAdapter(ZixunListCSActivity owner, Activity activity) {
		super(null, activity);
	}
}
