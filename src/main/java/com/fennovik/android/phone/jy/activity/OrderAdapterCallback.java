/*
 * Row click handler on the cancel-order list. It builds a CancelOrderMessage for the tapped order
 * and asks for confirmation with the code, name, time and order id.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.common.message.trade.CancelOrderMessage;

/** 点一笔委托：选中它并确认撤单 */
class OrderAdapterCallback implements AdapterView.OnItemClickListener {
	final JYWTCDActivity screen;

	OrderAdapterCallback(JYWTCDActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// cellValues, orderIds, stockCodes, orderNames and orderTimes are parallel arrays indexed
		// by list position. Each row needs at least 13 columns, since columns 11 and 12 are read.
		String[] row = screen.cellValues[position];
		// The message is only stored on the screen; nothing in this method sends it.
		screen.orderService = new CancelOrderMessage(screen.orderIds[position], row[11], row[12]);
		JYWTCDActivityListeners.confirm(screen, String.format("证券：%s %s\n委托时间：%s\n合同序号：%s\n您确定要撤销此委托吗？",
				screen.stockCodes[position], screen.orderNames[position], screen.orderTimes[position],
				screen.orderIds[position]));
	}
}
