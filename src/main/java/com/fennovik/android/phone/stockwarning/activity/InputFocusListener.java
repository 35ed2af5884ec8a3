/*
 * Maps each of the add-alert screen's four value inputs to its condition checkbox.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;
import android.widget.CheckBox;

/** A value box taken into use ticks its condition. */
class InputFocusListener implements View.OnFocusChangeListener {
	final TJYJActivity activity;

	InputFocusListener(TJYJActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			return;
		}
		// Any view other than the first three inputs maps to changeBelowCheck. Boxes are only
		// ticked here and never unticked.
		CheckBox box = v == activity.priceAboveInput ? activity.priceAboveCheck
				: v == activity.priceBelowInput ? activity.priceBelowCheck
				: v == activity.changeAboveInput ? activity.changeAboveCheck : activity.changeBelowCheck;
		box.setChecked(true);
	}
}
