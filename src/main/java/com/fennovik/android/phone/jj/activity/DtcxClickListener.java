/*
 * Serves both buttons of the fixed-investment query screen. The apply button navigates to page
 * 2027; any other button builds a cancel request for the selected row, using selectedPosition set
 * by DtcxSlvListener and textValues filled by DtcxQueryCallback. The reply goes to
 * screen.cancelCallback.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.protocol.fund.FixedInvestPendingMsg;

import custom.android.toast.MessageToast;

/** 定投查询：申请打开定投申请页；撤消选中的定投协议（第7列为协议编号） */
class DtcxClickListener implements View.OnClickListener {
	final FundDTCXActivity screen;

	DtcxClickListener(FundDTCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.btn_lcgl_zybl_fjy_fundquery_1) {
			screen.navigateTo(2027, null, false);
		} else if (screen.selectedPosition < 0 || screen.selectedPosition >= screen.textValues.length) {
			MessageToast.show(screen, "请先选择要撤消的定投");
		} else {
			String[] row = screen.textValues[screen.selectedPosition];
			FixedInvestPendingMsg p = new FixedInvestPendingMsg("fund_dtcd");
			p.accountCode = TradeSession.getAccountCode();
			// Column 1 holds the fund code and column 7 the agreement number.
			p.fundCode = row[1];
			p.orderNo = row[7];
			// Stays on the screen until DtcxCancelCallback clears it.
			screen.pendingRequest = p;
			FundDTCXActivity.showLoading(screen);
			TradeRequests.send(p, screen.cancelCallback);
		}
	}
}
