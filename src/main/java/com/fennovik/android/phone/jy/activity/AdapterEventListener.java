/*
 * On a tap in the positions list, records the row and its view as selected, then starts a sell for
 * that row's stock.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

class AdapterEventListener implements AdapterView.OnItemClickListener {
	final MyJYCCCXActivity screen;

	AdapterEventListener(MyJYCCCXActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		screen.highlightedView = view;
		screen.selectedRow = position;
		screen.lastSelectedRow = position;
		JYCCCXActivityListeners.sellStock(screen, screen.cellStrings[position]);
	}
}
