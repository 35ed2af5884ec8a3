/*
 * Caches the single label view of a row and has no behaviour.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

/** One row of the home tab edit list. */
class HomeTabItemHolder {
	TextView label;
}
