/*
 * Handles the server page's buttons. OK saves the selected server and returns, cancel returns, and
 * any other view is treated as a site tab.
 */
package com.fennovik.android.phone.activity;

import android.graphics.Color;
import android.view.View;

import com.fennovik.android.phone.R;

/** Site tabs switch the group and ping its sites; 确定 keeps the checked site, 取消 leaves. */
class ServerSelectClickListener implements View.OnClickListener {
	final MyServerSelectActivity activity;

	ServerSelectClickListener(MyServerSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.button_ok) {
			MyServerSelectActivity.saveSelectedServer(activity);
			activity.goBack();
		} else if (id == R.id.button_cancel) {
			activity.goBack();
		} else {
			// Tab two gives mode 4, tab three mode 8, and any other view mode 1. The active tab
			// turns black and the others white, then the list is rebuilt and pinged for that mode.
			activity.mode = id == R.id.site_text_two ? 4 : id == R.id.site_text_three ? 8 : 1;
			activity.siteTextOne.setTextColor(activity.mode == 1 ? Color.BLACK : Color.WHITE);
			activity.siteTextTwo.setTextColor(activity.mode == 4 ? Color.BLACK : Color.WHITE);
			activity.siteTextThree.setTextColor(activity.mode == 8 ? Color.BLACK : Color.WHITE);
			activity.buildServerList();
			MyServerSelectActivity.pingServers(activity, activity.mode);
		}
	}
}
