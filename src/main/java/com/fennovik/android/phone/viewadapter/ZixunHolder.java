/*
 * Holds the single text view of one news row for reuse.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

/** A news row's view (MyZixunAdapter). */
class ZixunHolder {
	TextView textView;
}
