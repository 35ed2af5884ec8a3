/*
 * Column positions and helpers shared by the order-cancel screen. highlight repaints rows, join
 * and cancel fill a FundCancelMsg, and pick chooses between a full and a single cancel.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.protocol.fund.FundCancelMsg;

import custom.android.toast.MessageToast;

/** 基金委托表的列：基金代码、委托编号 */
final class FundOrderColumns {
	static final int CODE = 1;
	/**
	 * Column 8 of each order row.
	 */
	static final int ORDER_NO = 8;

	private FundOrderColumns() {
	}

	/** 选中一行：它黄、上一行白 */
	static void highlight(View old, View row) {
		if (old != null) {
			old.setBackgroundColor(Color.WHITE);
		}
		row.setBackgroundColor(Color.YELLOW);
	}

	/** 各行的某一列（全撤时连成一串） */
	static String join(String[][] rows, int column) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < rows.length; i++) {
			// Rows with order numbers "101" and "102" give "101,102"; an empty table gives "".
			sb.append(i == 0 ? "" : ",").append(rows[i][column]);
		}
		return sb.toString();
	}

	static FundCancelMsg cancel(FundCancelMsg p, String fundCode, String orderNo) {
		// cpid and the account id come from the current TradeSession.
		p.cpid = TradeSession.getCpid();
		p.accountId = TradeSession.getAccountId();
		p.fundCode = fundCode;
		p.orderNo = orderNo;
		return p;
	}

	/** 撤单键：全撤连上各笔的委托编号，否则撤选中的一笔；没有可撤的或没选中时提示并返回null */
	static FundCancelMsg pick(Activity screen, View v, String[][] rows, int selected, FundCancelMsg p) {
		if (rows.length == 0) {
			MessageToast.show(screen, "没有可撤的委托");
			return null;
		}
		if (v.getId() == com.fennovik.android.phone.R.id.fund_cd_btn3) {
			// The full-cancel button sends an empty fund code with every order number joined.
			return cancel(p, "", join(rows, ORDER_NO));
		}
		if (selected < 0) {
			MessageToast.show(screen, "请先选择要撤销的委托");
			return null;
		}
		return cancel(p, rows[selected][CODE], rows[selected][ORDER_NO]);
	}
}
