package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TabHost;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.JYColumns;
import com.fennovik.android.phone.xml.LoadXML;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.QueryRequest;

import custom.android.toast.MessageToast;

import java.util.Calendar;

/** 额度查询各标签：切到配号、中签或额度 */
class TabClickListener implements View.OnClickListener {
	final JYEDCXActivity screen;

	TabClickListener(JYEDCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.firstTab) {
			screen.navigateTo(1070, null, false);
		} else if (v == screen.secondTab) {
			KActivityMgr.switchWindow(screen, "com.fennovik.android.phone.jy.activity.JYZQCXActivity", null, false);
		}
	}
}

/** 点表中一行：逐列显示该行 */
class AdapterCallback implements AdapterView.OnItemClickListener {
	final JYEDCXActivity screen;

	AdapterCallback(JYEDCXActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JYQueryActivityListeners.showRow(screen, JYColumns.QUOTAS, screen.cellStrings[position]);
	}
}

/** 额度查询应答：填表 */
class QueryCallback3 extends JYReply {
	final JYEDCXActivity screen;

	QueryCallback3(Activity activity, JYEDCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellStrings = JYTables.rows(p, screen.columnCount);
		screen.cellInts = JYTables.colors(screen.cellStrings, screen.columnCount, -1);
		screen.setData(screen.cellStrings, screen.cellInts);
		if (screen.cellStrings.length == 0) {
			MessageToast.show(screen, "没有额度记录");
		}
	}
}

/** 配号查询应答：有记录时填表，没有时显示无数据提示 */
class DqlcmxQueryCallback extends JYReply {
	final JYPHCXActivity screen;

	DqlcmxQueryCallback(Activity activity, JYPHCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellStrings = JYTables.rows(p, screen.columnCount);
		screen.cellInts = JYTables.colors(screen.cellStrings, screen.columnCount, -1);
		screen.setData(screen.cellStrings, screen.cellInts);
		boolean empty = screen.cellStrings.length == 0;
		screen.loadingLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		screen.contentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
		screen.pageMode = "click";
		screen.initTitleView();
	}
}

/** 中签查询的今日、三个月、一个月键：起始日期按所选区间，结束日期为今天 */
class JYZQCXTabClickListener implements View.OnClickListener {
	final JYZQCXActivity screen;

	JYZQCXTabClickListener(JYZQCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.todayButton.setSelected(v == screen.todayButton);
		screen.threeMonthButton.setSelected(v == screen.threeMonthButton);
		screen.oneMonthButton.setSelected(v == screen.oneMonthButton);
		Calendar c = Calendar.getInstance();
		if (v == screen.threeMonthButton) {
			JYZQCXActivity.useThreeMonthKey(screen);
			c.add(Calendar.MONTH, -3);
		} else if (v == screen.oneMonthButton) {
			JYZQCXActivity.useOneMonthKey(screen);
			c.add(Calendar.MONTH, -1);
		} else {
			JYZQCXActivity.useTodayKey(screen);
		}
		screen.initDate();
		JYZQCXActivity.applyStartDate(screen, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH));
	}
}

/** 起始、结束日期键：打开日期框（起始键选中时改起始日期） */
class JYZQCXCommonListener implements View.OnClickListener {
	final JYZQCXActivity screen;

	JYZQCXCommonListener(JYZQCXActivity screen) {
		this.screen = screen;
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		LoadXML.refreshJY();
		boolean start = v.getId() == R.id.jyZQCX_startDateButton;
		screen.findViewById(R.id.jyZQCX_startDateButton).setSelected(start);
		int key = start ? screen.startDateKey : screen.endDateKey;
		screen.startYear = key / 10000;
		screen.startMonth = key / 100 % 100;
		screen.startDay = key % 100;
		JYZQCXActivity.updateDatePicker(screen, screen.startYear, screen.startMonth - 1, screen.startDay);
		screen.showDialog(0);
	}
}

class JYZQCXDateSetListener implements DatePickerDialog.OnDateSetListener {
	final JYZQCXActivity screen;

	JYZQCXDateSetListener(JYZQCXActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (screen.findViewById(R.id.jyZQCX_startDateButton).isSelected()) {
			JYZQCXActivity.applyStartDate(screen, year, monthOfYear + 1, dayOfMonth);
		} else {
			screen.setEndDate(year, monthOfYear + 1, dayOfMonth);
		}
	}
}

/** 查询键：起始日期不晚于结束日期时显示结果区并查询 */
class JYZQCXSearchListener implements View.OnClickListener {
	final JYZQCXActivity screen;

	JYZQCXSearchListener(JYZQCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		LoadXML.refreshJY();
		if (screen.startDateKey > screen.endDateKey) {
			MessageToast.show(screen, "起始日期不能晚于结束日期");
			return;
		}
		screen.dateLayout.setVisibility(View.GONE);
		screen.resultLayout.setVisibility(View.VISIBLE);
		screen.queryMode = "click";
		screen.initTitleView();
		JYZQCXActivity.startQuery(screen);
	}
}

/** 日期查询页点表中一行：按titles逐列显示该行 */
class TableRowListener implements AdapterView.OnItemClickListener {
	final JYQueryActivity screen;
	final String[] titles;

	TableRowListener(JYQueryActivity screen, String[] titles) {
		this.screen = screen;
		this.titles = titles;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JYQueryActivityListeners.showRow(screen, titles, screen.tableData[position]);
	}
}

class JYZQCXHeaderListener extends TableRowListener {
	JYZQCXHeaderListener(JYZQCXActivity screen, byte mode) {
		super(screen, JYColumns.NEW_STOCKS);
	}
}

/** 日期查询页的应答：填表，没有记录时提示emptyText */
class TableFillReply extends JYReply {
	final JYQueryActivity screen;
	final String emptyText;

	TableFillReply(Activity activity, JYQueryActivity screen, String emptyText) {
		super(activity);
		this.screen = screen;
		this.emptyText = emptyText;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.tableData = JYTables.rows(p, screen.fieldCount);
		screen.tableColors = JYTables.colors(screen.tableData, screen.columnCount, -1);
		screen.adapter.setData(screen.tableData, screen.tableColors);
		screen.adapter.notifyDataSetInvalidated();
		if (screen.tableData.length == 0) {
			MessageToast.show(screen, emptyText);
		}
	}
}

/** 中签查询应答 */
class JYZQCXQueryListener extends TableFillReply {
	JYZQCXQueryListener(Activity activity, JYZQCXActivity screen) {
		super(activity, screen, "没有新股记录");
	}
}

/** 起始、结束日期键：打开日期框（起始键选中时改起始日期） */
class JYZJLSCommonListener implements View.OnClickListener {
	final JYZJLSActivity screen;

	JYZJLSCommonListener(JYZJLSActivity screen) {
		this.screen = screen;
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		LoadXML.refreshJY();
		boolean start = v.getId() == R.id.jyZJLS1_startDateButton;
		screen.findViewById(R.id.jyZJLS1_startDateButton).setSelected(start);
		int key = start ? screen.startDateKey : screen.endDateKey;
		screen.year = key / 10000;
		screen.month = key / 100 % 100;
		screen.day = key % 100;
		JYZJLSActivity.updateDatePicker(screen, screen.year, screen.month - 1, screen.day);
		screen.showDialog(0);
	}
}

class JYZJLSDateSetListener implements DatePickerDialog.OnDateSetListener {
	final JYZJLSActivity screen;

	JYZJLSDateSetListener(JYZJLSActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		screen.year = year;
		screen.month = monthOfYear + 1;
		screen.day = dayOfMonth;
		if (screen.findViewById(R.id.jyZJLS1_startDateButton).isSelected()) {
			screen.refreshQueryDate();
		} else {
			screen.refreshDisplayDate();
		}
	}
}

/** 查询键：起始日期不晚于结束日期时显示结果区并查询 */
class JYZJLSSearchListener implements View.OnClickListener {
	final JYZJLSActivity screen;

	JYZJLSSearchListener(JYZJLSActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		LoadXML.refreshJY();
		if (screen.startDateKey > screen.endDateKey) {
			MessageToast.show(screen, "起始日期不能晚于结束日期");
			return;
		}
		screen.dateLayout.setVisibility(View.GONE);
		screen.resultLayout.setVisibility(View.VISIBLE);
		screen.queryMode = "click";
		screen.initTitleView();
		JYZJLSActivity.startQuery(screen);
	}
}

class JYZJLSHeaderListener extends TableRowListener {
	JYZJLSHeaderListener(JYZJLSActivity screen, byte mode) {
		super(screen, JYColumns.FUND_FLOW);
	}
}

/** 资金流水应答 */
class JYZJLSQueryListener extends TableFillReply {
	JYZJLSQueryListener(Activity activity, JYZJLSActivity screen) {
		super(activity, screen, "没有资金流水");
	}
}

/** 资产查询应答：记下各币种的结果，显示所选币种 */
class JYZCCXQueryListener extends JYReply {
	final JYZCCXActivity screen;

	JYZCCXQueryListener(Activity activity, JYZCCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		QueryRequest r = (QueryRequest) p;
		screen.queried = true;
		screen.queryCount = r.fundBalances == null ? 0 : r.fundBalances.length;
		screen.request = screen.queryCount > 0 ? r : null;
		if (screen.selectedCurrency < screen.queryCount) {
			JYZCCXActivity.showCurrencyRow(screen, screen.selectedCurrency);
		} else {
			JYZCCXActivity.clearValues(screen);
		}
	}
}

/** 选币种：有该币种的结果时显示，否则清零 */
class JYZCCXSpinnerListener implements AdapterView.OnItemSelectedListener {
	final JYZCCXActivity screen;

	JYZCCXSpinnerListener(JYZCCXActivity screen) {
		this.screen = screen;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		screen.selectedCurrency = position;
		if (position < screen.queryCount) {
			JYZCCXActivity.showCurrencyRow(screen, position);
		} else {
			JYZCCXActivity.clearHasResult(screen);
			JYZCCXActivity.clearValues(screen);
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}

/** 资金键：显示余额区 */
class JYZCCXBalanceClickListener implements View.OnClickListener {
	final JYZCCXActivity screen;

	JYZCCXBalanceClickListener(JYZCCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.contentLayout.setVisibility(View.VISIBLE);
		screen.detailLayout.setVisibility(View.GONE);
	}
}

/** 明细键：显示明细区 */
class JYZCCXDetailClickListener implements View.OnClickListener {
	final JYZCCXActivity screen;

	JYZCCXDetailClickListener(JYZCCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.contentLayout.setVisibility(View.GONE);
		screen.detailLayout.setVisibility(View.VISIBLE);
	}
}

/** 转账查询页上的银证转账标签 */
class JYZZCXTabClickListener implements View.OnClickListener {
	final JYZZCXActivity screen;

	JYZZCXTabClickListener(JYZZCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.firstButton) {
			screen.navigateTo(1201, null, false);
		} else if (v == screen.secondButton) {
			screen.navigateTo(1202, null, false);
		} else if (v == screen.fourthButton) {
			KActivityMgr.switchWindow(screen, "com.fennovik.android.phone.jy.activity.JYYHYEActivity", null, false);
		}
	}
}

class JYZZCXRefreshTask implements Runnable {
	final JYZZCXActivity screen;

	JYZZCXRefreshTask(JYZZCXActivity screen) {
		this.screen = screen;
	}

	public void run() {
		JYZZCXActivity.startQuery(screen);
	}
}

/** 转账记录应答 */
class JYZZCXQueryListener extends TableFillReply {
	JYZZCXQueryListener(Activity activity, JYZZCXActivity screen) {
		super(activity, screen, "没有转账记录");
	}
}

/** 新股查询选项卡切换：选中对应按钮 */
class TabChangeListener implements TabHost.OnTabChangeListener {
	final JYXGPHTabActivity screen;

	TabChangeListener(JYXGPHTabActivity screen) {
		this.screen = screen;
	}

	public void onTabChanged(String tabId) {
		screen.onTabSwitched(tabId);
	}
}

/** 银证转账选项卡按钮：切到对应选项卡 */
class TabSwitchClickListener implements View.OnClickListener {
	final JYYZZZTabActivity screen;

	TabSwitchClickListener(JYYZZZTabActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		TabHost host = screen.getTabHost();
		if (v == screen.yzzTabButton) {
			host.setCurrentTabByTag("TAB_YZZ");
		} else if (v == screen.zzyTabButton) {
			host.setCurrentTabByTag("TAB_ZZY");
		} else if (v == screen.zzcxTabButton) {
			host.setCurrentTabByTag("TAB_ZZCX");
		} else {
			host.setCurrentTabByTag("TAB_YHYE");
		}
	}
}

class TabSwitchListener implements TabHost.OnTabChangeListener {
	final JYYZZZTabActivity screen;

	TabSwitchListener(JYYZZZTabActivity screen) {
		this.screen = screen;
	}

	public void onTabChanged(String tabId) {
		screen.onTabSwitched(tabId);
	}
}

final class JYQueryActivityListeners {

	private JYQueryActivityListeners() {
	}

	/** 对话框里逐列显示一行 */
	static void showRow(Activity screen, String[] titles, String[] row) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < titles.length && i < row.length; i++) {
			sb.append(titles[i]).append("：").append(row[i] == null ? "" : row[i]).append('\n');
		}
		new AlertDialog.Builder(screen).setMessage(sb.toString().trim()).setPositiveButton("确定", null).create().show();
	}
}
