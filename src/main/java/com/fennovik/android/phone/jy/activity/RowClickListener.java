/*
 * Row click on the JY_BJZR_YXDCX table: shows the tapped row field by field under the YXD column
 * titles from ColumnConfig.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.config.ColumnConfig;

/** 点意向单一行：逐列显示 */
class RowClickListener implements AdapterView.OnItemClickListener {
	final JY_BJZR_YXDCXActivity screen;

	RowClickListener(JY_BJZR_YXDCXActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes stringTable, so the list must be built from that same array.
		JYQueryActivityListeners.showRow(screen, ColumnConfig.getYXDTitles(), screen.stringTable[position]);
	}
}
