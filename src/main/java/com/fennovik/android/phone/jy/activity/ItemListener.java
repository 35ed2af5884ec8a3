/*
 * Records the tapped holding row as both highlighted and selected. It then passes that row's cells
 * to sellStock, which takes the name from column 0 and the code from column 1.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

/** 点持仓行：带上该股票去卖出 */
class ItemListener implements AdapterView.OnItemClickListener {
	final JYCCCXActivity screen;

	ItemListener(JYCCCXActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		screen.highlightRow = view;
		screen.highlightPosition = position;
		screen.selectedPosition = position;
		JYCCCXActivityListeners.sellStock(screen, screen.cellStrings[position]);
	}
}
