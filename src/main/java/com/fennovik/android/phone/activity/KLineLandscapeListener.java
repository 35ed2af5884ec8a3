/*
 * The landscape K-line returns to portrait exactly as the minute chart does, through the inherited
 * switch behaviour.
 */
package com.fennovik.android.phone.activity;

/** The landscape K-line's switch button: back to portrait. */
class KLineLandscapeListener extends MinuteLandscapeListener {
	KLineLandscapeListener(HQStockDataInfoActivity activity) {
		super(activity);
	}
}
