/*
 * cells has no fixed size here; its length is whatever the creating adapter allocates, one entry
 * per column.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

import custom.android.widget.RowHolder;

/** Row holder of a ScrollListView table: one TextView per column. */
class HQStockRowHolder extends RowHolder {
	TextView[] cells;
}
