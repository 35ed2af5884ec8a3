/*
 * Builds the fragment named in the extras as the first page of the stack, and lets that page
 * handle the back key first. A missing extras bundle or a missing name finishes the screen at
 * once, before any fragment is built.
 */
package com.fennovik.activity.basephone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Hosts the fragment whose class name comes in the extra KEY_FRAGMENT, with KEY_FRAGMENT_BUNDLE as
 * its arguments.
 */
public class CommonFragmentActivity extends BaseSherlockFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras == null || extras.getString("KEY_FRAGMENT") == null) {
			finish();
			return;
		}
		initFragmentForStack(Fragment.instantiate(this, extras.getString("KEY_FRAGMENT"),
				extras.getBundle("KEY_FRAGMENT_BUNDLE")));
	}

	@Override
	public void backKeyCallBack() {
		Fragment page = getCurrentFragmentClassName();
		// The host goes back only when the top page is not a BaseSherlockFragment or its
		// backKeyCallBack returns false.
		if (!(page instanceof BaseSherlockFragment) || !((BaseSherlockFragment) page).backKeyCallBack()) {
			super.backKeyCallBack();
		}
	}
}
