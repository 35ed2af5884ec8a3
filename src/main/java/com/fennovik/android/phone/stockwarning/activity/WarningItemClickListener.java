/*
 * Stores the tapped row's stock code under HQ_STOCKCODE, then opens screen 5300.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.prefs.PreferenceHelper;

/** An alert: the add-alert screen (5300) for its stock. */
class WarningItemClickListener implements AdapterView.OnItemClickListener {
	final GPYJActivity page;

	WarningItemClickListener(GPYJActivity page) {
		this.page = page;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Column 0 of the row is the stock code, as WarningDataCallback builds it. It is written
		// before navigating.
		PreferenceHelper.instance.putString("HQ_STOCKCODE", ((String[]) page.adapter.getItem(position))[0]);
		page.navigateTo(5300, null, false);
	}
}
