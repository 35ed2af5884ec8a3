/*
 * Long-pressing any grid item navigates to page 23, whichever item was pressed.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

/** A long press opens the list of all items, to choose the shown ones. */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final HomeActivity activity;

	ItemLongClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.navigateTo(23, null, false);
		// Returning true consumes the press, so no ordinary click follows it.
		return true;
	}
}
