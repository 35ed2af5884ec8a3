/*
 * Forwards both selection callbacks to the screen's own methods with the same arguments, so the
 * selection logic stays on the screen.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

class FundFHSZSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
	final FundFHSZActivity screen;

	FundFHSZSpinnerListener(FundFHSZActivity screen) {
		this.screen = screen;
	}

	public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
		screen.onItemSelected(parent, view, position, id);
	}

	public void onNothingSelected(android.widget.AdapterView<?> parent) {
		screen.onNothingSelected(parent);
	}
}
