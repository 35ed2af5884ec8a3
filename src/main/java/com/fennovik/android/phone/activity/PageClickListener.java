/*
 * Every click navigates the activity to the page id fixed at construction, with a null argument
 * and false as the last flag.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** Opens a page by id; the bottom bar's message button and nav buttons. */
class PageClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;
	final int pageId;

	PageClickListener(KdsBaseActivity activity, int pageId) {
		this.activity = activity;
		this.pageId = pageId;
	}

	public void onClick(View v) {
		activity.navigateTo(pageId, null, false);
	}
}
