/*
 * Stores the chosen frequency index for DtsqSubmitListener and rebuilds the day spinner to match
 * it. onNothingSelected stays the inherited no-op.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;

/** 定投频率：换扣款日的选项（每月为日，每周为星期） */
class DtsqFrequencyListener extends DtsqMonthDayListener {
	final FundDTSQActivity screen;

	DtsqFrequencyListener(FundDTSQActivity screen) {
		super(screen);
		this.screen = screen;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		screen.frequencyIndex = position;
		FundDTSQActivity.setupDaySpinner(screen, position);
	}
}
