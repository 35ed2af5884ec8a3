/*
 * Opens the date dialog for the new-stock start or end button, recording which one was pressed
 * through the start button's selected state.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.xml.LoadXML;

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
		// This selected flag is the only record of which date is being edited;
		// JYZQCXDateSetListener reads it back.
		screen.findViewById(R.id.jyZQCX_startDateButton).setSelected(start);
		int key = start ? screen.startDateKey : screen.endDateKey;
		// The startYear, startMonth and startDay fields hold whichever date is being edited, the
		// end date included; the picker receives the month minus 1.
		screen.startYear = key / 10000;
		screen.startMonth = key / 100 % 100;
		screen.startDay = key % 100;
		JYZQCXActivity.updateDatePicker(screen, screen.startYear, screen.startMonth - 1, screen.startDay);
		screen.showDialog(0);
	}
}
