package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.common.message.trade.CancelOrderMessage;
import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 可撤委托应答：填表并记下各笔的时间、名称、代码和合同序号 */
class DtsqSubmitListener extends JYReply {
	final JYWTCDActivity screen;

	DtsqSubmitListener(Activity activity, JYWTCDActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		String[][] rows = JYTables.rows(p, screen.columns);
		int n = rows.length;
		screen.orderNames = new String[n];
		screen.stockCodes = new String[n];
		screen.orderTimes = new String[n];
		screen.orderIds = new String[n];
		for (int i = 0; i < n; i++) {
			screen.orderNames[i] = rows[i][0];
			screen.stockCodes[i] = rows[i][1];
			screen.orderTimes[i] = rows[i][8];
			screen.orderIds[i] = rows[i][10];
		}
		screen.cellValues = rows;
		screen.cellColors = JYTables.colors(rows, screen.rows, 2);
		screen.orderService = null;
		screen.loaded = true;
		screen.listAdapter.setData(rows, screen.cellColors);
		screen.listAdapter.notifyDataSetInvalidated();
		if (n == 0) {
			MessageToast.show(screen, "没有可撤的委托");
		}
	}
}

/** 撤单应答：提示结果并重新查询可撤委托 */
class DtsqTextWatcher extends JYReply {
	final JYWTCDActivity screen;

	DtsqTextWatcher(Activity activity, JYWTCDActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		MessageToast.show(screen, p.serverMsg.length() > 0 ? p.serverMsg : "撤单请求已提交");
		screen.queryOrders();
	}
}

/** 撤单、全撤、查询按钮 */
class DtsqDayListener implements View.OnClickListener {
	final JYWTCDActivity screen;

	DtsqDayListener(JYWTCDActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.jy_query_button) {
			screen.queryOrders();
		} else if (screen.orderIds == null || screen.orderIds.length == 0) {
			MessageToast.show(screen, "没有可撤的委托");
		} else if (id == R.id.jy_cancel_all_button) {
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

/** 点一笔委托：选中它并确认撤单 */
class OrderAdapterCallback implements AdapterView.OnItemClickListener {
	final JYWTCDActivity screen;

	OrderAdapterCallback(JYWTCDActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] row = screen.cellValues[position];
		screen.orderService = new CancelOrderMessage(screen.orderIds[position], row[11], row[12]);
		JYWTCDActivityListeners.confirm(screen, String.format("证券：%s %s\n委托时间：%s\n合同序号：%s\n您确定要撤销此委托吗？",
				screen.stockCodes[position], screen.orderNames[position], screen.orderTimes[position],
				screen.orderIds[position]));
	}
}

/** 确认后发撤单 */
class CancelConfirmListener implements DialogInterface.OnClickListener {
	final JYWTCDActivity screen;

	CancelConfirmListener(JYWTCDActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JYWTCDActivity.sendCancelRequest(screen);
	}
}

final class JYWTCDActivityListeners {

	private JYWTCDActivityListeners() {
	}

	static void confirm(JYWTCDActivity screen, String message) {
		screen.showAlertDialog("撤单确认", message, "确定", "取消", new CancelConfirmListener(screen), null);
	}
}
