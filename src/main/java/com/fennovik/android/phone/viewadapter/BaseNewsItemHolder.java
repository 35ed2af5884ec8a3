/*
 * Package-private fields with no logic; the five views are assigned and read directly.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

/** One row of the message list: date, title and the three actions shown under a selected row. */
class BaseNewsItemHolder {
	TextView date;
	TextView title;
	TextView action1;
	TextView action2;
	TextView action3;
}
