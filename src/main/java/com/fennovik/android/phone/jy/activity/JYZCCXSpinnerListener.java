/*
 * Shares selectedCurrency and queryCount with JYZCCXQueryListener. A selection made before any
 * reply sees queryCount 0 and clears the display.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

/** 选币种：有该币种的结果时显示，否则清零 */
class JYZCCXSpinnerListener implements AdapterView.OnItemSelectedListener {
	final JYZCCXActivity screen;

	JYZCCXSpinnerListener(JYZCCXActivity screen) {
		this.screen = screen;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		screen.selectedCurrency = position;
		if (position < screen.queryCount) {
			JYZCCXActivity.showCurrencyRow(screen, position);
		} else {
			// Clears the has-result state as well as the values, whereas the reply path clears
			// only the values.
			JYZCCXActivity.clearHasResult(screen);
			JYZCCXActivity.clearValues(screen);
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
