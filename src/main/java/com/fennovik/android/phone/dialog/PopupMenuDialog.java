/*
 * SelectionDialog over two parallel resource arrays: the titles shown, and the page ids that
 * getPageId reads by the same index.
 */
package com.fennovik.android.phone.dialog;

import android.content.Context;

import com.fennovik.android.phone.R;

/** The app's main menu (quotes, watchlist, news, trade, settings); item i opens page getPageId(i). */
public class PopupMenuDialog extends SelectionDialog {
	private final int[] pageIds;

	public PopupMenuDialog(Context context) {
		// Passes null item data, so the list shows titles only.
		super(context, context.getResources().getStringArray(R.array.popup_menu_titles), null);
		pageIds = context.getResources().getIntArray(R.array.popup_menu_pages);
	}

	public int getPageId(int index) {
		// index must be below the page array's length, and the two resource arrays must line up
		// entry for entry.
		return pageIds[index];
	}
}
