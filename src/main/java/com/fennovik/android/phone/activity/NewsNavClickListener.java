/*
 * A PageClickListener for page 4000 that marks the news nav item as selected before navigating.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** News: the news centre. */
class NewsNavClickListener extends PageClickListener {
	NewsNavClickListener(KdsBaseActivity activity) {
		super(activity, 4000);
	}

	@Override
	public void onClick(View v) {
		// The news item is selected first, so the nav state is already set when the inherited
		// navigation runs.
		KdsBaseActivity.selectNewsNav(activity);
		super.onClick(v);
	}
}
