/*
 * Checks the code length, then a non-empty amount, then a finished fund query. The first failure
 * shows a toast and stops.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

import custom.android.toast.MessageToast;

/** 提交：检查输入后发风险检查 */
class FundChangeSubmitClickListener implements View.OnClickListener {
	final FundChangeActivity screen;

	FundChangeSubmitClickListener(FundChangeActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (screen.fundCode == null || screen.fundCode.length() < 6) {
			MessageToast.show(screen, "请输入正确的基金代码！");
		} else if (screen.amountEdit.getText().toString().equals("")) {
			MessageToast.show(screen, "请输入转换份额！");
		} else if (!screen.queryDone) {
			MessageToast.show(screen, "获得基金信息错误！");
		} else {
			// changeInfo must be built before sending, because FundChangeSubmitCallback later
			// passes it to the confirm page.
			screen.changeInfo = screen.buildParams(screen.queryResult);
			screen.sendChangeRequest();
		}
	}
}
