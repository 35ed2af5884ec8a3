/*
 * A text view and an icon view for one cell, assigned and read directly.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one home grid cell. */
class HomeItemHolder {
	TextView text;
	ImageView icon;
}
