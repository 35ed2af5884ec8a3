/*
 * Base selection listener whose callbacks do nothing. Subclasses override onItemSelected only
 * where a choice must act at once.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;

/** 扣款日、投资主题：提交时才读所选项 */
class DtsqMonthDayListener implements AdapterView.OnItemSelectedListener {
	DtsqMonthDayListener(FundDTSQActivity screen) {
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
