/*
 * Opens the date dialog for the fund-flow start or end button, recording which one was pressed
 * through the start button's selected state.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.xml.LoadXML;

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
		// The start button's selected flag is the only record of which date is being edited;
		// JYZJLSDateSetListener reads it back.
		screen.findViewById(R.id.jyZJLS1_startDateButton).setSelected(start);
		int key = start ? screen.startDateKey : screen.endDateKey;
		// Keys are yyyyMMdd ints, split into year, 1-based month and day; the picker receives the
		// month minus 1.
		screen.year = key / 10000;
		screen.month = key / 100 % 100;
		screen.day = key % 100;
		JYZJLSActivity.updateDatePicker(screen, screen.year, screen.month - 1, screen.day);
		screen.showDialog(0);
	}
}
