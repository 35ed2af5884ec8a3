/*
 * Validates the fixed-investment form and sends the apply request, whose reply goes to
 * screen.applyCallback.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.protocol.fund.FixedInvestMsg;

import custom.android.toast.MessageToast;

/** 提交：检查输入后发定投申请 */
class DtsqSubmitListener implements View.OnClickListener {
	final FundDTSQActivity screen;

	DtsqSubmitListener(FundDTSQActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		// Checks run in order, and the first failure shows its toast and stops. A 5-character code
		// such as "00012" fails here.
		if (screen.fundCode == null || screen.fundCode.length() < 6) {
			MessageToast.show(screen, "请输入正确的基金代码！");
		} else if (screen.submitRequest == null) {
			MessageToast.show(screen, "获得基金信息错误！");
		} else if (screen.amountInput.getText().toString().equals("")) {
			MessageToast.show(screen, "请输入定投金额！");
		} else {
			// collectFields is read by index: 0 code, 2 frequency, 3 day, 4 amount, 5 limit type,
			// 6 limit value.
			String[] f = screen.collectFields(screen.submitRequest, screen.frequencyIndex, screen.limitIndex);
			FixedInvestMsg p = new FixedInvestMsg("fund_dtsq");
			p.accountCode = TradeSession.getAccountCode();
			p.fundCode = f[0];
			p.frequency = f[2];
			p.investDay = f[3];
			p.amount = f[4];
			p.limitType = f[5];
			// Mode 0 sends the stored date range; other modes send the single limit value.
			if (screen.limitIndex == 0) {
				p.beginDate = screen.startDateText;
				p.endDate = screen.endDateText;
			} else {
				p.limitValue = f[6];
			}
			// A theme must be selected, because the spinner position indexes themeOptions
			// directly.
			p.theme = screen.themeOptions[screen.themeSpinner.getSelectedItemPosition()];
			screen.queryRequest = p;
			FundDTSQActivity.showLoading(screen);
			TradeRequests.send(p, screen.applyCallback);
		}
	}
}
