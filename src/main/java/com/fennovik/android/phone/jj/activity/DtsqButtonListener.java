/*
 * Opens the date picker for either date button, first recording which button was pressed and
 * presetting the picker to the stored date.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

import com.fennovik.android.phone.R;

/** 开始、结束日期键：打开日期框（enabled为真时改结束日期） */
class DtsqButtonListener implements View.OnClickListener {
	final FundDTSQActivity screen;

	DtsqButtonListener(FundDTSQActivity screen) {
		this.screen = screen;
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		// Must be set before the dialog opens, because DtsqDateSetListener reads it to choose the
		// date.
		screen.enabled = v.getId() == R.id.btn_lcgl_zybl_fjy_dtsq3;
		// The screen keeps 1-based months and the picker counts from 0, so March (3) is passed as
		// 2.
		FundDTSQActivity.updateDatePicker(screen, screen.year, screen.month - 1, screen.day);
		screen.showDialog(FundDTSQActivity.DIALOG_DATEPICKER_ID);
	}
}
