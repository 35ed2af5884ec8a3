/*
 * Saves the picked date as either the end date or the start date, following the flag set by
 * WtcxDatePickClickListener.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class WtcxDateSetListener implements DatePickerDialog.OnDateSetListener {
	final FundWTCXActivity screen;

	WtcxDateSetListener(FundWTCXActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (screen.queryEnabled) {
			// +1 turns the picker's 0-based month back into the 1-based month used in the packed
			// dates.
			screen.saveEndDate(year, monthOfYear + 1, dayOfMonth);
		} else {
			screen.saveStartDate(year, monthOfYear + 1, dayOfMonth);
		}
	}
}
