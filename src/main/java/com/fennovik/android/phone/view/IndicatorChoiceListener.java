/*
 * Uses the tapped row position directly as an index into indicatorCycleTypes. That array must
 * follow the dialog's item order and be at least as long. It sets the type but does not redraw.
 */
package com.fennovik.android.phone.view;

import android.content.DialogInterface;

/** A choice in the indicator dialog (its items are indicatorShortNames). */
class IndicatorChoiceListener implements DialogInterface.OnClickListener {
	final KLine line;

	IndicatorChoiceListener(KLine line) {
		this.line = line;
	}

	public void onClick(DialogInterface dialog, int which) {
		line.setIndicatorType(line.indicatorCycleTypes[which]);
	}
}
