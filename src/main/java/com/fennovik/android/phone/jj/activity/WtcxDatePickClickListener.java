/*
 * Opens the date dialog for either the start or the end date of the order query, preset to that
 * date's current value.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

import com.fennovik.android.phone.R;

/** 起始、结束日期键：打开日期框（queryEnabled为真时改结束日期） */
class WtcxDatePickClickListener implements View.OnClickListener {
	final FundWTCXActivity screen;

	WtcxDatePickClickListener(FundWTCXActivity screen) {
		this.screen = screen;
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		// queryEnabled records which date is being edited; WtcxDateSetListener reads it when the
		// user picks a date.
		screen.queryEnabled = v.getId() == R.id.end_date;
		int date = screen.queryEnabled ? screen.endDate : screen.startDate;
		// Dates are stored as year*10000 + month*100 + day, and these three lines undo that
		// packing.
		screen.year = date / 10000;
		screen.month = date / 100 % 100;
		screen.day = date % 100;
		// month - 1 because the picker counts months from 0.
		screen.updatePickerDate(screen.year, screen.month - 1, screen.day);
		screen.showDialog(0);
	}
}
