/*
 * Keeps the cell text views of one reused table row together as a RowHolder.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

import custom.android.widget.RowHolder;

class WTCDRowHolder extends RowHolder {
	TextView[] cells;
}
