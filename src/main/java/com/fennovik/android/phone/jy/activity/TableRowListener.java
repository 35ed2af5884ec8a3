/*
 * Row click on a date query table: shows the tapped row of tableData field by field under the
 * titles given at construction. The titles must follow the row's field order.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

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
