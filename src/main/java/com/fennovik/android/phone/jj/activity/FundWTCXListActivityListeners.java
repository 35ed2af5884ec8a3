package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.jy.activity.JYTables;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundCancelBody;
import com.fennovik.common.protocol.fund.FundCancelMsg;

import custom.android.toast.MessageToast;

/** 委托查询应答：填表并记下各笔的日期、代码和名称 */
class DataCallback extends JYReply {
	final FundWTCXListActivity screen;

	DataCallback(Activity activity, FundWTCXListActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		String[][] rows = JYTables.rows(p, screen.dataColumnCount);
		screen.names = new String[rows.length];
		screen.codes = new String[rows.length];
		screen.dates = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			screen.names[i] = rows[i][0];
			screen.codes[i] = rows[i][FundOrderColumns.CODE];
			screen.dates[i] = rows[i][6];
		}
		screen.resultTable = rows;
		screen.resultFlags = JYTables.colors(rows, screen.flagColumnCount, -1);
		screen.refreshData(rows, screen.resultFlags);
		if (rows.length == 0) {
			MessageToast.show(screen, "没有委托记录");
		}
	}
}

/** 撤单、全撤 */
class ClickHandler implements View.OnClickListener {
	final FundWTCXListActivity screen;

	ClickHandler(FundWTCXListActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		FundCancelMsg p = FundOrderColumns.pick(screen, v, screen.resultTable, screen.selectedIndex, new FundCancelBody("fund_cd"));
		if (p != null) {
			screen.cancelBody = (FundCancelBody) p;
			FundWTCXListActivity.sendCancelRequest(screen);
		}
	}
}

/** 撤单应答：提示后重新查询 */
class CancelCallback extends JYReply {
	final FundWTCXListActivity screen;

	CancelCallback(Activity activity, FundWTCXListActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		MessageToast.show(screen, p.serverMsg.length() > 0 ? p.serverMsg : "撤单请求已提交");
		screen.selectedIndex = -1;
		screen.sendQueryRequest();
	}
}

/** 点一笔委托：选中它 */
class ItemClickHandler implements AdapterView.OnItemClickListener {
	final FundWTCXListActivity screen;

	ItemClickHandler(FundWTCXListActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FundOrderColumns.highlight(screen.highlightView, view);
		screen.highlightView = view;
		screen.highlightedPosition = position;
		screen.selectedIndex = position;
	}
}
