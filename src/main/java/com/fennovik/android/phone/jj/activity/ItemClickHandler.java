/*
 * Selects a tapped order row on the order list screen and moves the highlight from the previous
 * row view to the new one.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;

/** 点一笔委托：选中它 */
class ItemClickHandler implements AdapterView.OnItemClickListener {
	final FundWTCXListActivity screen;

	ItemClickHandler(FundWTCXListActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the old highlightView before it is overwritten, so the previous row can be passed
		// along with the new one.
		FundOrderColumns.highlight(screen.highlightView, view);
		screen.highlightView = view;
		screen.highlightedPosition = position;
		screen.selectedIndex = position;
	}
}
