/*
 * A CsZiXunActivity level whose LevelHolder base receives null at construction.
 */
package com.fennovik.android.phone.activity;

/** A level below the first (CsZiXunActivity). */
class CsZiXunLevel extends LevelHolder {
	CsZiXunLevel(byte unused) {
		super(null);
	}
}
