/*
 * Scrolls the owning activity's news list up one screen. onClick finds the list by the activity's
 * type and moves it by step, which a subclass may override to move down instead.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.ListView;

/** The paging bar: one screen of rows up (or down for CsNextClickListener). */
class CsPrevClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	CsPrevClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	int step(ListView list) {
		return -list.getChildCount();
	}

	public void onClick(View v) {
		ListView list = activity instanceof CsZiXunActivity ? ((CsZiXunActivity) activity).currentLevel.listView
				: activity instanceof ZixunListCSActivity ? ((ZixunListCSActivity) activity).topLevel.listView
						: ((ZixunListCSHomeActivity) activity).currentLevel.listView;
		// The result is clamped at row 0: with first visible row 3 and 10 rows on screen, max(0, 3
		// - 10) gives 0.
		list.setSelection(Math.max(0, list.getFirstVisiblePosition() + step(list)));
	}
}
