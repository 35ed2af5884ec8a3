/*
 * Spinner listener on the trade screen that enables the price field only while the first order
 * type, position 0, is selected.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

/** 委托类型：限价委托时价格可输 */
class OrderTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	final JYTradeActivity screen;

	OrderTypeSelectedListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Skips the update while priceEdit is still null, for example if the spinner fires before
		// the field is assigned.
		if (screen.priceEdit != null) {
			screen.priceEdit.setEnabled(position == 0);
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
