package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.jy.activity.JYTables;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FixedInvestPendingMsg;

import custom.android.toast.MessageToast;

/** 查询表选中的基金转到认购、申购或赎回页（基金代码在"JJ_FECX"下，第1列） */
final class FundPick {
	private FundPick() {
	}

	static void open(FundBaseActivity screen, String[][] rows, int position, int page) {
		if (position < 0 || position >= rows.length) {
			MessageToast.show(screen, "请先选择基金");
			return;
		}
		PreferenceHelper.putString("JJ_FECX", rows[position][1]);
		screen.navigateTo(page, null, false);
	}
}

/** 代码查询：认购、申购、赎回 */
class DmcxClickListener implements View.OnClickListener {
	final FundDMCXActivity screen;

	DmcxClickListener(FundDMCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		int id = v.getId();
		int page = id == R.id.btn_lcgl_zybl_fjy_fundquery_1 ? 2001 : id == R.id.btn_lcgl_zybl_fjy_fundquery_2 ? 2003 : 2005;
		FundPick.open(screen, screen.textValues, screen.selectedPosition, page);
	}
}

class DmcxQueryCallback extends JYReply {
	final FundDMCXActivity screen;

	DmcxQueryCallback(Activity activity, FundDMCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.textValues = JYTables.rows(p, screen.textColumnCount);
		screen.intValues = JYTables.colors(screen.textValues, screen.intColumnCount, -1);
		screen.refreshData(screen.textValues, screen.intValues);
	}
}

class DmcxSlvListener implements AdapterView.OnItemClickListener {
	final FundDMCXActivity screen;

	DmcxSlvListener(FundDMCXActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FundOrderColumns.highlight(screen.selectedView, view);
		screen.selectedView = view;
		screen.selectedPosition = position;
		screen.highlightedPosition = position;
	}
}

/** 短期理财：赎回选中的产品 */
class DqlcmxClickListener implements View.OnClickListener {
	final FundDQLCMXCXActivity screen;

	DqlcmxClickListener(FundDQLCMXCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		FundPick.open(screen, screen.textValues, screen.selectedPosition, 2005);
	}
}

class DqlcmxQueryCallback extends JYReply {
	final FundDQLCMXCXActivity screen;

	DqlcmxQueryCallback(Activity activity, FundDQLCMXCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.textValues = JYTables.rows(p, screen.textColumnCount);
		screen.intValues = JYTables.colors(screen.textValues, screen.intColumnCount, -1);
		screen.loaded = true;
		screen.refreshData(screen.textValues, screen.intValues);
	}
}

class DqlcmxSlvListener implements AdapterView.OnItemClickListener {
	final FundDQLCMXCXActivity screen;

	DqlcmxSlvListener(FundDQLCMXCXActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FundOrderColumns.highlight(screen.selectedView, view);
		screen.selectedView = view;
		screen.selectedPosition = position;
		screen.highlightedPosition = position;
	}
}

/** 定投查询：申请打开定投申请页；撤消选中的定投协议（第7列为协议编号） */
class DtcxClickListener implements View.OnClickListener {
	final FundDTCXActivity screen;

	DtcxClickListener(FundDTCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.btn_lcgl_zybl_fjy_fundquery_1) {
			screen.navigateTo(2027, null, false);
		} else if (screen.selectedPosition < 0 || screen.selectedPosition >= screen.textValues.length) {
			MessageToast.show(screen, "请先选择要撤消的定投");
		} else {
			String[] row = screen.textValues[screen.selectedPosition];
			FixedInvestPendingMsg p = new FixedInvestPendingMsg("fund_dtcd");
			p.accountCode = TradeSession.getAccountCode();
			p.fundCode = row[1];
			p.orderNo = row[7];
			screen.pendingRequest = p;
			FundDTCXActivity.showLoading(screen);
			TradeRequests.send(p, screen.scrollCallback);
		}
	}
}

class DtcxQueryCallback extends JYReply {
	final FundDTCXActivity screen;

	DtcxQueryCallback(Activity activity, FundDTCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.textValues = JYTables.rows(p, screen.textColumnCount);
		screen.intValues = JYTables.colors(screen.textValues, screen.intColumnCount, -1);
		screen.refreshData(screen.textValues, screen.intValues);
	}
}

/** 撤消应答：提示后重新查询 */
class DtcxScrollCallback extends JYReply {
	final FundDTCXActivity screen;

	DtcxScrollCallback(Activity activity, FundDTCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		MessageToast.show(screen, p.serverMsg.length() > 0 ? p.serverMsg : "撤消请求已提交");
		screen.pendingRequest = null;
		screen.selectedPosition = -1;
		screen.submitQuery();
	}
}

class DtcxSlvListener implements AdapterView.OnItemClickListener {
	final FundDTCXActivity screen;

	DtcxSlvListener(FundDTCXActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FundOrderColumns.highlight(screen.selectedView, view);
		screen.selectedView = view;
		screen.selectedPosition = position;
		screen.highlightedPosition = position;
	}
}

/** 份额查询应答：填表 */
class FundFECXCallback extends JYReply {
	final FundFECXActivity screen;

	FundFECXCallback(Activity activity, FundFECXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.request = null;
		screen.textGrid = JYTables.rows(p, screen.textColumns);
		screen.intGrid = JYTables.colors(screen.textGrid, screen.intColumns, -1);
		screen.refreshData(screen.textGrid, screen.intGrid);
		if (screen.textGrid.length == 0) {
			MessageToast.show(screen, "没有基金份额");
		}
	}
}

/** 赎回选中的基金 */
class FundFECXButtonListener implements View.OnClickListener {
	final FundFECXActivity screen;

	FundFECXButtonListener(FundFECXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		FundPick.open(screen, screen.textGrid, screen.selectedPosition, 2005);
	}
}

class FundFECXAdapterListener implements AdapterView.OnItemClickListener {
	final FundFECXActivity screen;

	FundFECXAdapterListener(FundFECXActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FundOrderColumns.highlight(screen.highlightedView, view);
		screen.highlightedView = view;
		screen.highlightedPosition = position;
		screen.selectedPosition = position;
	}
}
