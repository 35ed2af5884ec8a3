/*
 * Shows the tapped row of the quota query table column by column, using the QUOTAS column set.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.table.JYColumns;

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
