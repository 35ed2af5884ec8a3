/*
 * Routes the picked date on JYZQCXActivity by the start button's selected state. A selected start
 * button sends it through applyStartDate, otherwise it goes to setEndDate, both with a 1-based
 * month.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.R;

class JYZQCXDateSetListener implements DatePickerDialog.OnDateSetListener {
	final JYZQCXActivity screen;

	JYZQCXDateSetListener(JYZQCXActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (screen.findViewById(R.id.jyZQCX_startDateButton).isSelected()) {
			JYZQCXActivity.applyStartDate(screen, year, monthOfYear + 1, dayOfMonth);
		} else {
			screen.setEndDate(year, monthOfYear + 1, dayOfMonth);
		}
	}
}
