/*
 * A news level for the home list, built with no list activity.
 */
package com.fennovik.android.phone.activity;

/** One level of the home news list (ZixunListCSHomeActivity). */
class HomeLevelHolder extends LevelHolder {
	HomeLevelHolder() {
		super(null);
	}
}
