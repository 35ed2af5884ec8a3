/*
 * A single text view per row, with no behaviour of its own.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

/** A row of MyF10Adapter. */
class F10Holder {
	TextView textView;
}
