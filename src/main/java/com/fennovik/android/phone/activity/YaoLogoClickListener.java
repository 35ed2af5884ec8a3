/*
 * Calls YAOYIYAOActivity.requestRanking on each logo click, so no shake is needed to get a result.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** The title's logo: a stock without shaking. */
class YaoLogoClickListener implements View.OnClickListener {
	final YAOYIYAOActivity activity;

	YaoLogoClickListener(YAOYIYAOActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		YAOYIYAOActivity.requestRanking(activity);
	}
}
