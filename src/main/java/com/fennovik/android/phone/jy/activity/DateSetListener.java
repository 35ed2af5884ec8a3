/*
 * Writes the picked date to JYWTCXActivity, as the end date when dirty is true and as the start
 * date otherwise. The picker's 0-based month is converted to 1-based first.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** 日期框选定：记为起始或结束日期 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final JYWTCXActivity screen;

	DateSetListener(JYWTCXActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (screen.dirty) {
			screen.updateEndDate(year, monthOfYear + 1, dayOfMonth);
		} else {
			screen.updateStartDate(year, monthOfYear + 1, dayOfMonth);
		}
	}
}
