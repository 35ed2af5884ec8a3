/*
 * LevelHolder created with null as its only constructor argument.
 */
package com.fennovik.android.phone.activity;

/** One level of the broker news list (ZixunListCSActivity). */
class CsLevelHolder extends LevelHolder {
	CsLevelHolder() {
		super(null);
	}
}
