/*
 * Stores the picked date on JYZJLSActivity with a 1-based month. It then refreshes the query date
 * when the start button is selected, and the display date otherwise.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.R;

class JYZJLSDateSetListener implements DatePickerDialog.OnDateSetListener {
	final JYZJLSActivity screen;

	JYZJLSDateSetListener(JYZJLSActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		screen.year = year;
		screen.month = monthOfYear + 1;
		screen.day = dayOfMonth;
		if (screen.findViewById(R.id.jyZJLS1_startDateButton).isSelected()) {
			screen.refreshQueryDate();
		} else {
			screen.refreshDisplayDate();
		}
	}
}
