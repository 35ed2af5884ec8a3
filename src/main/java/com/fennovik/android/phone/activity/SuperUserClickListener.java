/*
 * Acts on the address admin screen's buttons: the confirm button saves four trimmed fields when
 * validation passes, and any other view clears them.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import custom.android.widget.ToastUtil;

/** 确定 saves valid addresses; 重置 clears the fields. */
class SuperUserClickListener implements View.OnClickListener {
	final SuperUserAdminActivity activity;

	SuperUserClickListener(SuperUserAdminActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SuperUserAdminActivity a = activity;
		// Any clicked view other than confirmButton is treated as reset.
		if (v == a.confirmButton) {
			if (SuperUserAdminActivity.validate(a)) {
				// The array order is news, quote, trade, system, and each value is trimmed first.
				SuperUserAdminActivity.saveAddresses(new String[] { a.newsInput.getText().toString().trim(),
						a.quoteInput.getText().toString().trim(), a.tradeInput.getText().toString().trim(),
						a.systemInput.getText().toString().trim() });
				ToastUtil.show(a, "保存成功");
				a.goBack();
			}
		} else {
			a.serverInput.setText("");
			a.newsInput.setText("");
			a.quoteInput.setText("");
			a.tradeInput.setText("");
			a.systemInput.setText("");
		}
	}
}
