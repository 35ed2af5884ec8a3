/*
 * Restarts the screen through recreate(), so its normal creation path runs again and repeats
 * whatever requests it makes there.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;

/** The title's right button (刷新): the screen again, which asks for its list again. */
class TitleButtonClickListener implements View.OnClickListener {
	final BaseNewsActivity activity;

	TitleButtonClickListener(BaseNewsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.recreate();
	}
}
