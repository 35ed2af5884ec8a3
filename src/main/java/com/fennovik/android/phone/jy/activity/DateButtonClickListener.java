/*
 * Opens the date dialog for the start or end button on JYWTCXActivity, preloaded with that
 * button's current date.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;

/** 起始、结束日期键：打开日期框（dirty为真时改结束日期） */
class DateButtonClickListener implements View.OnClickListener {
	final JYWTCXActivity screen;

	DateButtonClickListener(JYWTCXActivity screen) {
		this.screen = screen;
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		// dirty records which button opened the dialog. DateSetListener reads it to decide which
		// date receives the picked value.
		screen.dirty = v.getId() == R.id.jy_date_to_btn;
		int date = screen.dirty ? screen.endDateNumber : screen.startDateNumber;
		screen.year = date / 10000;
		// Stored dates are yyyyMMdd ints. The month is 1-based here and is shifted to 0-based for
		// the picker.
		screen.month = date / 100 % 100;
		screen.day = date % 100;
		screen.updateDialogDate(screen.year, screen.month - 1, screen.day);
		screen.showDialog(0);
	}
}
