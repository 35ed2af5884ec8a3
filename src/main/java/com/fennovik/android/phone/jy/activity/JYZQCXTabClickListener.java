/*
 * Marks the clicked range button as selected, picks the matching key and resets the dates. It then
 * sets the start date to today minus the chosen range.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import java.util.Calendar;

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
		// Calendar.add on MONTH clamps the day when the target month is shorter, so stepping back
		// from a 31st can land on that month's last day.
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
		// applyStartDate runs after initDate, so its value is the last start date written in this
		// handler.
		screen.initDate();
		JYZQCXActivity.applyStartDate(screen, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH));
	}
}
