/*
 * Routes clicks by view identity. The first button starts a probe unless one is started, and the
 * second goes back. Tapping a row checks its radio, which ServerCheckedListener then saves.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** 测速 probes the servers, 返回 leaves; a row checks its server. */
class ServerClickListener implements View.OnClickListener {
	final ServerSelectActivity activity;

	ServerClickListener(ServerSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v == activity.firstButton) {
			if (!activity.started) {
				activity.startProbe();
			}
		} else if (v == activity.secondButton) {
			activity.goBack();
		} else if (v == activity.firstRow) {
			activity.primaryRadio.setChecked(true);
		} else if (v == activity.secondRow) {
			activity.secondaryRadio.setChecked(true);
		}
	}
}
