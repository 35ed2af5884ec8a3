/*
 * LevelAdapter with a null first argument; owner and the byte argument are ignored.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

class CsMenuAdapter extends LevelAdapter {
	CsMenuAdapter(HomeCsZiXunActivity owner, Activity activity, byte unused) {
		super(null, activity);
	}

	/**
	 * Only forwards to setData.
	 */
	void setRows(String[][] rows) {
		setData(rows);
	}
}
