/*
 * Builds a selection dialog from NAMES with current as the selected index, and the index the user
 * picks reaches the handler given to setSelectHandler.
 */
package com.fennovik.android.phone.popup;

import android.content.Context;

import com.fennovik.android.phone.dialog.SelectionDialog;

/** The landscape K-line's indicator menu; the handler gets the chosen indicator's index. */
public class IndicatorPopup extends SelectionDialog {
	/**
	 * The order is part of the contract: the handler's index is a position in this array, so 0 is
	 * VOL and 8 is BOLL.
	 */
	static final String[] NAMES = { "VOL", "KDJ", "MACD", "DMA", "WR", "VR", "OBV", "CR", "BOLL" };

	public IndicatorPopup(Context context, int current) {
		super(context, NAMES, current);
	}

	public void setSelectHandler(OnSelectListener handler) {
		setOnSelectListener(handler);
	}
}
