/*
 * List reply for the JYLSCJCXListActivity screen, handled unchanged by ListQueryCallback.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

class CjcxCallback extends ListQueryCallback {

	CjcxCallback(Activity activity, JYLSCJCXListActivity screen) {
		super(activity, screen);
	}
}
