/*
 * Handles the cancel-order screen's buttons. Query reloads the list, cancel-all builds one request
 * for every listed order, and single cancel needs a selected order.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.common.message.trade.CancelOrderMessage;

import custom.android.toast.MessageToast;

/** 撤单、全撤、查询按钮 */
class CancelButtonsListener implements View.OnClickListener {
	final JYWTCDActivity screen;

	CancelButtonsListener(JYWTCDActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.jy_query_button) {
			screen.queryOrders();
		} else if (screen.orderIds == null || screen.orderIds.length == 0) {
			MessageToast.show(screen, "没有可撤的委托");
		} else if (id == R.id.jy_cancel_all_button) {
			// Order ids are joined with commas, so ids A and B become A,B. This request replaces
			// any single selection held in orderService.
			screen.orderService = new CancelOrderMessage(android.text.TextUtils.join(",", screen.orderIds),
					com.fennovik.common.trade.account.TradeAccount.getShareholderId(), "");
			JYWTCDActivityListeners.confirm(screen, "您确定要撤销全部" + screen.orderIds.length + "笔委托吗？");
		} else if (screen.orderService == null) {
			MessageToast.show(screen, "请先选择要撤销的委托");
		} else {
			JYWTCDActivityListeners.confirm(screen, "您确定要撤销委托" + screen.orderService.req_orderId + "吗？");
		}
	}
}
