/*
 * Focus handler for the price field that hides the keyboard when focus is lost.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

/** 价格框得到焦点时去掉占位的"0"，失去焦点时收起键盘 */
class PriceFocusListener implements View.OnFocusChangeListener {
	final JYTradeActivity screen;

	PriceFocusListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			screen.hideKeyboard(screen.priceEdit);
		} else if ("0".equals(screen.priceEdit.getText().toString().trim())) {
			screen.priceEdit.setText("");
		}
	}
}
