/*
 * Adds an array of cell views to RowHolder; whoever creates the holder sets its length.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

import custom.android.widget.RowHolder;

class FundSLVRowHolder extends RowHolder {
	TextView[] cells;
}
