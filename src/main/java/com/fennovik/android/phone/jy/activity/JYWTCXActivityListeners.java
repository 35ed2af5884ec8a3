package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.fennovik.android.phone.R;
import com.fennovik.common.protocol.AProtocol;

import custom.android.toast.MessageToast;

/** 委托查询：起止日期已记下，打开结果列表 */
class QueryButtonClickListener implements View.OnClickListener {
	final JYWTCXActivity screen;

	QueryButtonClickListener(JYWTCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (screen.startDateNumber > screen.endDateNumber) {
			MessageToast.show(screen, "起始日期不能晚于结束日期");
			return;
		}
		screen.navigateTo(1041, null, false);
	}
}

/** 起始、结束日期键：打开日期框（dirty为真时改结束日期） */
class DateButtonClickListener implements View.OnClickListener {
	final JYWTCXActivity screen;

	DateButtonClickListener(JYWTCXActivity screen) {
		this.screen = screen;
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		screen.dirty = v.getId() == R.id.jy_date_to_btn;
		int date = screen.dirty ? screen.endDateNumber : screen.startDateNumber;
		screen.year = date / 10000;
		screen.month = date / 100 % 100;
		screen.day = date % 100;
		screen.updateDialogDate(screen.year, screen.month - 1, screen.day);
		screen.showDialog(0);
	}
}

/** 日期框选定：记为起始或结束日期 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final JYWTCXActivity screen;

	DateSetListener(JYWTCXActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (screen.dirty) {
			screen.updateEndDate(year, monthOfYear + 1, dayOfMonth);
		} else {
			screen.updateStartDate(year, monthOfYear + 1, dayOfMonth);
		}
	}
}

/** 委托列表应答：填表（买入红、卖出蓝） */
class QueryResultCallback extends JYReply {
	final JYQueryActivity screen;

	QueryResultCallback(Activity activity, JYQueryActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellStrings = JYTables.rows(p, screen.cellColumnCount);
		screen.cellInts = JYTables.colors(screen.cellStrings, screen.columnCount, 2);
		screen.setData(screen.cellStrings, screen.cellInts);
		if (screen.cellStrings.length == 0) {
			MessageToast.show(screen, "没有委托记录");
		}
	}
}

/** 定时重查委托 */
class RefreshRunnable implements Runnable {
	final JYWTCXListActivity screen;

	RefreshRunnable(JYWTCXListActivity screen) {
		this.screen = screen;
	}

	public void run() {
		screen.queryHistory();
	}
}
