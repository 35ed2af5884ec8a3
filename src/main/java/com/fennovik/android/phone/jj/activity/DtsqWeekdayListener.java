/*
 * Weekday spinner listener that inherits DtsqMonthDayListener's no-op callbacks without change.
 */
package com.fennovik.android.phone.jj.activity;

class DtsqWeekdayListener extends DtsqMonthDayListener {
	DtsqWeekdayListener(FundDTSQActivity screen) {
		super(screen);
	}
}
