/*
 * Row tap on the code list: it moves the highlight from the last selected view to the tapped one,
 * then records that view and its position as both selected and highlighted.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;

class DmcxSlvListener implements AdapterView.OnItemClickListener {
	final FundDMCXActivity screen;

	DmcxSlvListener(FundDMCXActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FundOrderColumns.highlight(screen.selectedView, view);
		screen.selectedView = view;
		screen.selectedPosition = position;
		screen.highlightedPosition = position;
	}
}
