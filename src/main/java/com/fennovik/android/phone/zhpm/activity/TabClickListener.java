/*
 * Maps the clicked view to a page id, with any view other than tabButton0–3 counting as 705. It
 * navigates only when that page differs from the current pageId, so tapping the open tab changes
 * nothing.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;

/** The five ranking tabs: 702, 701, 703, 704 and 705; the current page's tab does nothing. */
class TabClickListener implements View.OnClickListener {
	final ZHPMBaseActivity activity;

	TabClickListener(ZHPMBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int page = v == activity.tabButton0 ? 702 : v == activity.tabButton1 ? 701 : v == activity.tabButton2 ? 703
				: v == activity.tabButton3 ? 704 : 705;
		if (page != activity.pageId) {
			activity.navigateTo(page, null, false);
		}
	}
}
