/*
 * Fund code query reply: it stores the rows cut to textColumnCount and their colour flags on the
 * screen, then redraws the list; each reply replaces the earlier data.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.jy.activity.JYTables;
import com.fennovik.common.protocol.AProtocol;

class DmcxQueryCallback extends JYReply {
	final FundDMCXActivity screen;

	DmcxQueryCallback(Activity activity, FundDMCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.textValues = JYTables.rows(p, screen.textColumnCount);
		screen.intValues = JYTables.colors(screen.textValues, screen.intColumnCount, -1);
		screen.refreshData(screen.textValues, screen.intValues);
	}
}
