/*
 * Stores the popup's item index unchanged as indicatorType, so the popup's item order must match
 * the indicator numbering. It then schedules a redraw.
 */
package com.fennovik.android.phone.view;

import com.fennovik.android.phone.dialog.SelectionDialog;

/** The indicator chosen in the popup is drawn below the prices. */
class IndicatorSelectHandler implements SelectionDialog.OnSelectListener {
	final KLineLandscape view;

	IndicatorSelectHandler(KLineLandscape view) {
		this.view = view;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		view.indicatorType = index;
		view.invalidate();
	}
}
