/*
 * Records the limit mode and shows exactly one matching input: position 0 the start-date row, 1
 * the end-date row, 2 the total-amount field. DtsqSubmitListener sends the dates when limitIndex
 * is 0 and sends f[6] otherwise.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;

/** 期限方式：日期区间、期满次数、期满金额各显示自己的输入 */
class DtsqLimitListener extends DtsqMonthDayListener {
	final FundDTSQActivity screen;

	DtsqLimitListener(FundDTSQActivity screen) {
		super(screen);
		this.screen = screen;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		screen.limitIndex = position;
		screen.layoutStartDate.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		screen.layoutEndDate.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
		screen.totalAmountInput.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
	}
}
