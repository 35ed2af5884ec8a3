/*
 * Returns a HomeCsZiXunActivity to its first level; if it is already there, the tap does nothing.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** Home button: back to the first level. */
class HomeClickListener implements View.OnClickListener {
	final HomeCsZiXunActivity activity;

	HomeClickListener(HomeCsZiXunActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		HomeCsListeners.back(activity, true);
	}
}
