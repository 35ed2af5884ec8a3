/*
 * Logo click on the article screen: it finishes ZixunContentActivity, which returns to the screen
 * that opened it.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

class ZixunContentLogoClickListener implements View.OnClickListener {
	final ZixunContentActivity activity;

	ZixunContentLogoClickListener(ZixunContentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
