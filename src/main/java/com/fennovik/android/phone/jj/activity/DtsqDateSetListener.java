/*
 * Applies the picked date to the end date when screen.enabled is true, and otherwise to the start
 * date. It first converts the picker's zero-based month.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DtsqDateSetListener implements DatePickerDialog.OnDateSetListener {
	final FundDTSQActivity screen;

	DtsqDateSetListener(FundDTSQActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (screen.enabled) {
			// For example, monthOfYear 11 becomes month 12.
			screen.updateEndDate(year, monthOfYear + 1, dayOfMonth);
		} else {
			FundDTSQActivity.applyStartDate(screen, year, monthOfYear + 1, dayOfMonth);
		}
	}
}
