package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 成交查询：当天看当日成交，否则看历史成交（1051） */
class SearchClickListener implements View.OnClickListener {
	final JYCJCXActivity screen;

	SearchClickListener(JYCJCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (screen.startDateInt > screen.endDateInt) {
			MessageToast.show(screen, "起始日期不能晚于结束日期");
		} else if (screen.dateFilterOn) {
			screen.navigateTo(1051, null, false);
		} else {
			com.fennovik.android.phone.KActivityMgr.switchWindow(screen, JYCJCXListActivity.class);
		}
	}
}

/** 起始、结束日期键：打开日期框（dateChanged为真时改结束日期） */
class DateClickListener implements View.OnClickListener {
	final JYCJCXActivity screen;
	final JY_RZRQ_WTCXActivity rzrq;

	DateClickListener(JYCJCXActivity screen) {
		this.screen = screen;
		this.rzrq = null;
	}

	/** 融资融券委托查询：日期框打开在所点键的日期上（选定后按焦点判断改哪个） */
	DateClickListener(JY_RZRQ_WTCXActivity rzrq) {
		this.screen = null;
		this.rzrq = rzrq;
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		if (rzrq != null) {
			v.requestFocusFromTouch();
			int date = v.getId() == com.fennovik.android.phone.R.id.StartDate ? rzrq.startDateInt : rzrq.endDateInt;
			rzrq.updateDialogDate(date / 10000, date / 100 % 100 - 1, date % 100);
			rzrq.showDialog(0);
			return;
		}
		screen.dateChanged = v.getId() == com.fennovik.android.phone.R.id.jy_date_to_btn;
		int date = screen.dateChanged ? screen.endDateInt : screen.startDateInt;
		screen.selectedYear = date / 10000;
		screen.selectedMonth = date / 100 % 100;
		screen.selectedDay = date % 100;
		JYCJCXActivity.updateDialogDate(screen, screen.selectedYear, screen.selectedMonth - 1, screen.selectedDay);
		screen.showDialog(0);
	}
}

/** 日期框选定：记为起始或结束日期 */
class DateSetHandler implements DatePickerDialog.OnDateSetListener {
	final JYCJCXActivity screen;

	DateSetHandler(JYCJCXActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (screen.dateChanged) {
			screen.setEndDate(year, monthOfYear + 1, dayOfMonth);
		} else {
			JYCJCXActivity.applyStartDate(screen, year, monthOfYear + 1, dayOfMonth);
		}
		screen.dateFilterOn = screen.startDateInt != screen.endDateInt
				|| !new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date())
						.equals(String.valueOf(screen.endDateInt));
	}
}

/** 当日成交、历史成交应答：填表（买入红、卖出蓝） */
class ListQueryCallback extends JYReply {
	final JYCJCXListActivity screen;

	ListQueryCallback(Activity activity, JYCJCXListActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellStrings = JYTables.rows(p, screen.columnCount);
		screen.cellInts = JYTables.colors(screen.cellStrings, screen.columnCount, 2);
		screen.setData(screen.cellStrings, screen.cellInts);
		if (screen.cellStrings.length == 0) {
			MessageToast.show(screen, "没有成交记录");
		}
	}
}

class CjcxCallback extends ListQueryCallback {

	CjcxCallback(Activity activity, JYLSCJCXListActivity screen) {
		super(activity, screen);
	}
}
