package com.fennovik.android.phone.jj.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;

import custom.android.toast.MessageToast;

/** 委托查询：起始日期不晚于结束日期时打开委托列表 */
class WtcxStartClickListener implements View.OnClickListener {
	final FundWTCXActivity screen;

	WtcxStartClickListener(FundWTCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (screen.startDate > screen.endDate) {
			MessageToast.show(screen, "起始日期不能晚于结束日期");
		} else {
			KActivityMgr.switchWindow(screen, FundWTCXListActivity.class);
		}
	}
}

/** 起始、结束日期键：打开日期框（queryEnabled为真时改结束日期） */
class WtcxDatePickClickListener implements View.OnClickListener {
	final FundWTCXActivity screen;

	WtcxDatePickClickListener(FundWTCXActivity screen) {
		this.screen = screen;
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		screen.queryEnabled = v.getId() == R.id.end_date;
		int date = screen.queryEnabled ? screen.endDate : screen.startDate;
		screen.year = date / 10000;
		screen.month = date / 100 % 100;
		screen.day = date % 100;
		screen.updatePickerDate(screen.year, screen.month - 1, screen.day);
		screen.showDialog(0);
	}
}

class WtcxDateSetListener implements DatePickerDialog.OnDateSetListener {
	final FundWTCXActivity screen;

	WtcxDateSetListener(FundWTCXActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (screen.queryEnabled) {
			screen.saveEndDate(year, monthOfYear + 1, dayOfMonth);
		} else {
			screen.saveStartDate(year, monthOfYear + 1, dayOfMonth);
		}
	}
}
