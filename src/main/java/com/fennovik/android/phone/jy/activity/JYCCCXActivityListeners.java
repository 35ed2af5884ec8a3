package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.protocol.trade.TradeProtocol;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.toast.MessageToast;

/** 持仓应答：显示当前页的持仓（每页rowCount行） */
class ResultHandler extends JYReply {
	final JYCCCXActivity screen;

	ResultHandler(Activity activity, JYCCCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.positionData = new TradeCCData(((TradeProtocol) p).resp_rows);
		if (!JYCCCXActivityListeners.showPage(screen, p, screen.pageIndex)) {
			screen.pageIndex--;
		}
	}
}

/** 后台发持仓查询 */
class RefreshTask implements Runnable {
	final JYCCCXActivity screen;

	RefreshTask(JYCCCXActivity screen) {
		this.screen = screen;
	}

	public void run() {
		JYCCCXActivity.sendPositionQuery(screen);
	}
}

/** 点持仓行：带上该股票去卖出 */
class ItemListener implements AdapterView.OnItemClickListener {
	final JYCCCXActivity screen;

	ItemListener(JYCCCXActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		screen.highlightRow = view;
		screen.highlightPosition = position;
		screen.selectedPosition = position;
		JYCCCXActivityListeners.sellStock(screen, screen.cellStrings[position]);
	}
}

/** 上一页、下一页：换页后重新查询 */
class PageClickListener implements View.OnClickListener {
	final JYCCCXActivity screen;

	PageClickListener(JYCCCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		int page = JYCCCXActivityListeners.turnPage(screen, v, screen.pageIndex);
		if (page >= 0) {
			screen.pageIndex = page;
			JYCCCXActivity.showLoading(screen);
			JYCCCXActivity.sendPositionQuery(screen);
		}
	}
}

/** MyJYCCCXActivity的持仓应答：同上 */
class QueryRequestCallback extends JYReply {
	final MyJYCCCXActivity screen;

	QueryRequestCallback(Activity activity, MyJYCCCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.tradeCcData = new TradeCCData(((TradeProtocol) p).resp_rows);
		if (!JYCCCXActivityListeners.showPage(screen, p, screen.pageIndex)) {
			screen.pageIndex--;
		}
	}
}

class LoadRunnable implements Runnable {
	final MyJYCCCXActivity screen;

	LoadRunnable(MyJYCCCXActivity screen) {
		this.screen = screen;
	}

	public void run() {
		screen.requestPositions();
	}
}

class AdapterEventListener implements AdapterView.OnItemClickListener {
	final MyJYCCCXActivity screen;

	AdapterEventListener(MyJYCCCXActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		screen.highlightedView = view;
		screen.selectedRow = position;
		screen.lastSelectedRow = position;
		JYCCCXActivityListeners.sellStock(screen, screen.cellStrings[position]);
	}
}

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
		int page = JYCCCXActivityListeners.turnPage(screen, v, screen.pageIndex);
		if (page >= 0) {
			screen.pageIndex = page;
			MyJYCCCXActivity.showLoading(screen);
			screen.requestPositions();
		}
	}
}

final class JYCCCXActivityListeners {

	private JYCCCXActivityListeners() {
	}

	/** 持仓应答的第page页（每页rowCount行）填表；翻过了最后一页时提示并返回false */
	static boolean showPage(JYQueryActivity screen, AProtocol p, int page) {
		String[][] rows = JYTables.rows(p, screen.columnCount, page * screen.rowCount, screen.rowCount);
		if (rows.length == 0 && page > 0) {
			MessageToast.show(screen, "已是最后一页");
			return false;
		}
		screen.cellStrings = rows;
		screen.cellInts = JYTables.colors(rows, screen.columnCount, -1);
		screen.setData(screen.cellStrings, screen.cellInts);
		return true;
	}

	/** 上一页、下一页：返回换到的页；已是第一页时提示并返回-1 */
	static int turnPage(Activity screen, View v, int page) {
		if (v.getId() != com.fennovik.android.phone.R.id.prevButton) {
			return page + 1;
		}
		if (page == 0) {
			MessageToast.show(screen, "已是第一页");
			return -1;
		}
		return page - 1;
	}

	/** 选中的持仓行（证券名称、证券代码…）记为买卖页的股票，打开卖出 */
	static void sellStock(JYQueryActivity screen, String[] row) {
		PreferenceHelper.putString("HQ_STOCKNAME", row[0]);
		PreferenceHelper.putString("HQ_STOCKCODE", row[1]);
		PreferenceHelper.putInt("JY_MM", 1);
		screen.navigateTo(5401, null, false);
	}

	/** 检查代码、价格、数量后建好委托单，确认后发出 */
	static void confirmOrder(JYTradeActivity trade) {
		String price = trade.priceEdit.getText().toString().trim();
		String amount = trade.amountEdit.getText().toString().trim();
		if (trade.stockCode == null || trade.stockCode.length() == 0) {
			MessageToast.show(trade, "请输入证券代码");
		} else if (com.fennovik.common.util.NumberUtils.parseFloat(price) <= 0f) {
			MessageToast.show(trade, "请输入委托价格");
		} else if (amount.length() == 0 || com.fennovik.common.util.NumberUtils.parseFloat(amount) <= 0f) {
			MessageToast.show(trade, "请输入委托数量");
		} else {
			int pos = trade.accountSpinner.getSelectedItemPosition();
			String[] codes = { "B", "S", "HB", "", "1B", "1S", "OB", "OS" };
			int mode = trade.tradeMode < 2 ? trade.tradeMode : trade.tradeMode - 8;
			trade.request = new com.fennovik.common.message.trade.TradeOrderMessage(
					mode >= 0 && mode < codes.length ? codes[mode] : "", TradeAccount.getAccountNumbers()[pos],
					TradeAccount.getAccountTypes()[pos], trade.stockCode, price, amount);
			trade.showAlertDialog(JYTradeActivity.getTitleText(trade),
					"证券代码：" + trade.stockCode + " " + trade.stockName + "\n委托价格：" + price + "\n委托数量：" + amount,
					"确定", "取消", trade.clickHandler, null);
		}
	}
}
