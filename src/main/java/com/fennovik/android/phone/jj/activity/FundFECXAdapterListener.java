/*
 * Records the tapped share row. FundFECXButtonListener acts on the position stored here.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;

class FundFECXAdapterListener implements AdapterView.OnItemClickListener {
	final FundFECXActivity screen;

	FundFECXAdapterListener(FundFECXActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Runs while highlightedView still holds the previous row, so that row is repainted white.
		FundOrderColumns.highlight(screen.highlightedView, view);
		screen.highlightedView = view;
		screen.highlightedPosition = position;
		screen.selectedPosition = position;
	}
}
