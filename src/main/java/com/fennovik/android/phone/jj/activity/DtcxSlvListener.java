/*
 * Records the tapped FundDTCXActivity row as the selection that DtcxClickListener cancels, and
 * moves the highlight.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;

class DtcxSlvListener implements AdapterView.OnItemClickListener {
	final FundDTCXActivity screen;

	DtcxSlvListener(FundDTCXActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Runs while selectedView still holds the previous row.
		FundOrderColumns.highlight(screen.selectedView, view);
		screen.selectedView = view;
		screen.selectedPosition = position;
		screen.highlightedPosition = position;
	}
}
