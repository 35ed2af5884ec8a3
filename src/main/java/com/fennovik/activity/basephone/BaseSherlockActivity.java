/*
 * A plain activity whose action bar left button and back key both end in backKeyCallBack, which
 * finishes the screen unless overridden; canAutoRefresh is only stored here.
 */
package com.fennovik.activity.basephone;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * A single-page screen with the action bar's back button and the back key going to
 * backKeyCallBack.
 */
public class BaseSherlockActivity extends SherlockActivity {
	/** Timed refresh may run; a failed request turns it off. */
	public boolean canAutoRefresh = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A theme without an action bar gives null here, and the left button is then left unset.
		if (getSupportActionBar() != null) {
			initNaviMode();
		}
	}

	public void initNaviMode() {
		getSupportActionBar().getActionBarView().setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backKeyCallBack();
			}
		});
	}

	public void setCanAutoRefresh(boolean can) {
		canAutoRefresh = can;
	}

	public void backKeyCallBack() {
		finish();
	}

	@Override
	public void onBackPressed() {
		backKeyCallBack();
	}
}
