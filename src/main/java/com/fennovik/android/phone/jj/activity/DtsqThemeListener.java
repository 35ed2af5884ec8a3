/*
 * Theme spinner listener that inherits the no-op callbacks, so the theme is read at submit.
 */
package com.fennovik.android.phone.jj.activity;

class DtsqThemeListener extends DtsqMonthDayListener {
	DtsqThemeListener(FundDTSQActivity screen) {
		super(screen);
	}
}
