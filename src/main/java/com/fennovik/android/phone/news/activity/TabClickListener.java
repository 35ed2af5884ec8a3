/*
 * Maps the tapped tab to a page number and navigates there, skipping the tap when that page is
 * already showing.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;

import com.fennovik.android.phone.R;

/** The three tabs: warnings 5200, my news 5201, notices 5202. */
class TabClickListener implements View.OnClickListener {
	final BaseNewsActivity activity;

	TabClickListener(BaseNewsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Any id other than the first two tabs goes to 5202.
		int page = v.getId() == R.id.rb_trade_top_first ? 5200 : v.getId() == R.id.rb_trade_top_second ? 5201 : 5202;
		if (page != activity.pageId) {
			activity.navigateTo(page, null, false);
		}
	}
}
