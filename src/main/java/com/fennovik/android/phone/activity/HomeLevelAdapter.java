/*
 * Adapter for ZixunListCSHomeActivity levels; LevelAdapter receives null as its first argument.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

class HomeLevelAdapter extends LevelAdapter {
	HomeLevelAdapter(ZixunListCSHomeActivity owner, Activity activity) {
		super(null, activity);
	}
}
