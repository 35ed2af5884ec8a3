/*
 * Static helpers used by the position-query and trade screens. showPage cuts one page of rows and
 * their colours out of a protocol reply and pushes both into a JYQueryActivity. turnPage works out
 * the neighbouring page index from the pressed button. sellStock stores the chosen row in
 * preferences and navigates on. confirmOrder checks the trade inputs, builds a TradeOrderMessage
 * into trade.request and opens a confirmation dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.toast.MessageToast;

final class JYCCCXActivityListeners {

	/**
	 * Not instantiable; the class holds only static helpers.
	 */
	private JYCCCXActivityListeners() {
	}

	/** 持仓应答的第page页（每页rowCount行）填表；翻过了最后一页时提示并返回false */
	static boolean showPage(JYQueryActivity screen, AProtocol p, int page) {
		// The row offset is page times rowCount: with rowCount 10, page 2 asks JYTables for up to
		// 10 rows starting at row 20.
		String[][] rows = JYTables.rows(p, screen.columnCount, page * screen.rowCount, screen.rowCount);
		// An empty slice on page 0 still falls through, so a reply with no rows clears the table
		// instead of showing the last-page toast.
		if (rows.length == 0 && page > 0) {
			MessageToast.show(screen, "已是最后一页");
			return false;
		}
		// The strings and the colour ints are replaced together, and the colours are derived from
		// these same rows, so the two arrays match row for row.
		screen.cellStrings = rows;
		screen.cellInts = JYTables.colors(rows, screen.columnCount, -1);
		screen.setData(screen.cellStrings, screen.cellInts);
		return true;
	}

	/** 上一页、下一页：返回换到的页；已是第一页时提示并返回-1 */
	static int turnPage(Activity screen, View v, int page) {
		// Any view other than the previous button counts as next, and no upper bound is checked
		// here; showPage is the method that detects a page past the end.
		if (v.getId() != com.fennovik.android.phone.R.id.prevButton) {
			return page + 1;
		}
		// The caller must test for -1 before using the result as a page index.
		if (page == 0) {
			MessageToast.show(screen, "已是第一页");
			return -1;
		}
		return page - 1;
	}

	/** 选中的持仓行（证券名称、证券代码…）记为买卖页的股票，打开卖出 */
	static void sellStock(JYQueryActivity screen, String[] row) {
		// Column 0 is stored as the stock name and column 1 as the code, so the row needs at least
		// two entries.
		PreferenceHelper.putString("HQ_STOCKNAME", row[0]);
		PreferenceHelper.putString("HQ_STOCKCODE", row[1]);
		PreferenceHelper.putInt("JY_MM", 1);
		screen.navigateTo(5401, null, false);
	}

	/** 检查代码、价格、数量后建好委托单，确认后发出 */
	static void confirmOrder(JYTradeActivity trade) {
		// Both inputs are trimmed, so whitespace-only entries are treated as empty.
		String price = trade.priceEdit.getText().toString().trim();
		String amount = trade.amountEdit.getText().toString().trim();
		// The checks run in the order code, price, amount, so only the first missing field is
		// reported.
		if (trade.stockCode == null || trade.stockCode.length() == 0) {
			MessageToast.show(trade, "请输入证券代码");
		} else if (com.fennovik.common.util.NumberUtils.parseFloat(price) <= 0f) {
			MessageToast.show(trade, "请输入委托价格");
		} else if (amount.length() == 0 || com.fennovik.common.util.NumberUtils.parseFloat(amount) <= 0f) {
			MessageToast.show(trade, "请输入委托数量");
		} else {
			// The spinner position indexes both the account-number array and the account-type
			// array, so both arrays must be in the same order as the spinner entries.
			int pos = trade.accountSpinner.getSelectedItemPosition();
			String[] codes = { "B", "S", "HB", "HS", "1B", "1S", "OB", "OS" };
			// tradeMode 0 and 1 index the codes directly, and values from 8 up are shifted down by
			// 8. For example, tradeMode 11 gives mode 3 and code "HS". Any mode that lands outside
			// 0..7 sends an empty code.
			int mode = trade.tradeMode < 2 ? trade.tradeMode : trade.tradeMode - 8;
			trade.request = new com.fennovik.common.message.trade.TradeOrderMessage(
					mode >= 0 && mode < codes.length ? codes[mode] : "", TradeAccount.getAccountNumbers()[pos],
					TradeAccount.getAccountTypes()[pos], trade.stockCode, price, amount);
			// Nothing is sent here: the order only sits in trade.request, the confirm button is
			// wired to trade.clickHandler and the cancel button to null.
			trade.showAlertDialog(JYTradeActivity.getTitleText(trade),
					"证券代码：" + trade.stockCode + " " + trade.stockName + "\n委托价格：" + price + "\n委托数量：" + amount,
					"确定", "取消", trade.clickHandler, null);
		}
	}
}
