package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.protocol.trade.TradeProtocol;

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
		String[][] rows = JYTables.rows(p, screen.columnCount, screen.pageIndex * screen.rowCount, screen.rowCount);
		if (rows.length == 0 && screen.pageIndex > 0) {
			screen.pageIndex--;
			MessageToast.show(screen, "已是最后一页");
			return;
		}
		screen.cellStrings = rows;
		screen.cellInts = JYTables.colors(rows, screen.columnCount, -1);
		screen.setData(screen.cellStrings, screen.cellInts);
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
		if (v.getId() == com.fennovik.android.phone.R.id.prevButton) {
			if (screen.pageIndex == 0) {
				MessageToast.show(screen, "已是第一页");
				return;
			}
			screen.pageIndex--;
		} else {
			screen.pageIndex++;
		}
		JYCCCXActivity.showLoading(screen);
		JYCCCXActivity.sendPositionQuery(screen);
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
		String[][] rows = JYTables.rows(p, screen.columnCount, screen.pageIndex * screen.rowCount, screen.rowCount);
		if (rows.length == 0 && screen.pageIndex > 0) {
			screen.pageIndex--;
			MessageToast.show(screen, "已是最后一页");
			return;
		}
		screen.cellStrings = rows;
		screen.cellInts = JYTables.colors(rows, screen.columnCount, -1);
		screen.setData(screen.cellStrings, screen.cellInts);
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

	ButtonClickListener(MyJYCCCXActivity screen) {
		this.screen = screen;
		this.transfer = null;
	}

	/** 证券转银行页：银行键选银行，确认键检查金额后确认 */
	ButtonClickListener(JYZZYActivity transfer) {
		this.screen = null;
		this.transfer = transfer;
	}

	public void onClick(View v) {
		if (transfer != null) {
			if (v == transfer.bankButton) {
				JYZZYActivity.showBankDialog(transfer);
			} else if (JYYZZActivityListeners.checkAmount(transfer, transfer.amountEdit)) {
				JYZZYActivity.showConfirmDialog(transfer);
			}
			return;
		}
		if (v.getId() == com.fennovik.android.phone.R.id.prevButton) {
			if (screen.pageIndex == 0) {
				MessageToast.show(screen, "已是第一页");
				return;
			}
			screen.pageIndex--;
		} else {
			screen.pageIndex++;
		}
		MyJYCCCXActivity.showLoading(screen);
		screen.requestPositions();
	}
}

final class JYCCCXActivityListeners {

	private JYCCCXActivityListeners() {
	}

	/** 选中的持仓行（证券名称、证券代码…）记为买卖页的股票，打开卖出 */
	static void sellStock(JYQueryActivity screen, String[] row) {
		PreferenceHelper.putString("HQ_STOCKNAME", row[0]);
		PreferenceHelper.putString("HQ_STOCKCODE", row[1]);
		PreferenceHelper.putInt("JY_MM", 1);
		screen.navigateTo(5401, null, false);
	}
}
