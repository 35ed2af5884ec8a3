/*
 * Short-term product query reply: it stores the rows and their colour flags, marks the screen
 * loaded, then redraws.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.jy.activity.JYTables;
import com.fennovik.common.protocol.AProtocol;

class DqlcmxQueryCallback extends JYReply {
	final FundDQLCMXCXActivity screen;

	DqlcmxQueryCallback(Activity activity, FundDQLCMXCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.textValues = JYTables.rows(p, screen.textColumnCount);
		screen.intValues = JYTables.colors(screen.textValues, screen.intColumnCount, -1);
		// loaded is set before refreshData, so code run during the redraw already sees the data as
		// loaded.
		screen.loaded = true;
		screen.refreshData(screen.textValues, screen.intValues);
	}
}
