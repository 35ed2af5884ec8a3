/*
 * Confirm button of the JYTradeActivity order dialog. It sends one order built from the fixed
 * market, holder and direction plus the current code, price and quantity.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.content.DialogInterface;

import com.fennovik.common.message.task.MessageTask;
import com.fennovik.common.message.trade.TradeOrderMessage;
import com.fennovik.common.net.Priority;
import com.fennovik.common.net.config.RequestConfig;
import com.fennovik.common.net.dispatch.RequestDispatcher;

/** 确认委托：发委托单 */
class OrderConfirmListener implements DialogInterface.OnClickListener {
	final JYTradeActivity screen;
	final String market;
	final String holder;
	final String direction;

	OrderConfirmListener(JYTradeActivity screen, String market, String holder, String direction) {
		this.screen = screen;
		this.market = market;
		this.holder = holder;
		this.direction = direction;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Loading is shown before sending, and the reply goes to screen.orderListener.
		JYTradeActivity.showLoading(screen);
		// Price and quantity are read as typed at click time, not when the dialog was built.
		TradeOrderMessage order = new TradeOrderMessage(direction, holder, market, screen.stockCode,
				screen.priceInput.getText().toString(), screen.quantityInput.getText().toString());
		RequestDispatcher.getInstance().send(new MessageTask(order.getMessageId(), Priority.high, order,
				RequestConfig.create(8), false, screen.orderListener));
	}
}
