/*
 * Turns the selected spinner position into the screen's password type.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

/** 选密码类型（交易密码、资金密码） */
class TypeSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final JYXGMMActivity screen;

	TypeSpinnerItemSelectedListener(JYXGMMActivity screen) {
		this.screen = screen;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// A position covered by spinnerIds uses that entry; past its end the raw position is used,
		// so with two ids, position 2 gives 2.
		screen.passwordType = position < screen.spinnerIds.length ? screen.spinnerIds[position] : position;
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
