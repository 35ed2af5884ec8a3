/*
 * One click handler shared by three screens. The constructor used sets exactly one target, and
 * onClick checks the trade page first, then the transfer page, then the positions screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
	final MyJYCCCXActivity screen;
	final JYZZYActivity transfer;
	final JYTradeActivity trade;

	ButtonClickListener(MyJYCCCXActivity screen) {
		this.screen = screen;
		this.transfer = null;
		this.trade = null;
	}

	/** 证券转银行页：银行键选银行，确认键检查金额后确认 */
	ButtonClickListener(JYZZYActivity transfer) {
		this.screen = null;
		this.transfer = transfer;
		this.trade = null;
	}

	/** 买卖页：股票框选股票，可买/可卖标签填入全部数量，重填键清空，提交键检查后确认 */
	ButtonClickListener(JYTradeActivity trade) {
		this.screen = null;
		this.transfer = null;
		this.trade = trade;
	}

	public void onClick(View v) {
		if (trade != null) {
			if (v == trade.stockCodeEdit) {
				trade.navigateTo(102, null, false);
			} else if (v == trade.submitButton) {
				JYCCCXActivityListeners.confirmOrder(trade);
			} else if (v == trade.optionButton) {
				trade.clearData();
			} else {
				trade.amountEdit.setText(trade.availableQtyView.getText());
			}
			return;
		}
		if (transfer != null) {
			if (v == transfer.bankButton) {
				JYZZYActivity.showBankDialog(transfer);
			} else if (JYYZZActivityListeners.checkAmount(transfer, transfer.amountEdit)) {
				JYZZYActivity.showConfirmDialog(transfer);
			}
			return;
		}
		// A negative result means no page change, so the page index stays the same and no reload
		// starts.
		int page = JYCCCXActivityListeners.turnPage(screen, v, screen.pageIndex);
		if (page >= 0) {
			screen.pageIndex = page;
			MyJYCCCXActivity.showLoading(screen);
			screen.requestPositions();
		}
	}
}
