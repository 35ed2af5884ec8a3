/*
 * RowHolder plus an array of text cells whose length the creator decides.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

import custom.android.widget.RowHolder;

class JYRowHolder extends RowHolder {
	TextView[] cells;
}
