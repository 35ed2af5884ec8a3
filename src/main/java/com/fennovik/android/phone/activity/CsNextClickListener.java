/*
 * CsPrevClickListener with step overridden to the list's laid-out child count.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

class CsNextClickListener extends CsPrevClickListener {
	CsNextClickListener(KdsBaseActivity activity) {
		super(activity);
	}

	@Override
	int step(ListView list) {
		// With 8 rows on screen the step is 8.
		return list.getChildCount();
	}
}
