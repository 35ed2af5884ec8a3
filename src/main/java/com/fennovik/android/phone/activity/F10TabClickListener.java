/*
 * Switches F10 tabs: the tapped button is selected, and the key in element 0 of its String[] tag
 * is loaded.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.Button;

/** A tab: selected, and its content (column 0 of its menu row) loaded. */
class F10TabClickListener implements View.OnClickListener {
	final F10Activity page;

	F10TabClickListener(F10Activity page, byte unused) {
		this.page = page;
	}

	public void onClick(View v) {
		page.selectTab((Button) v);
		page.loadContent(((String[]) v.getTag())[0]);
	}
}
