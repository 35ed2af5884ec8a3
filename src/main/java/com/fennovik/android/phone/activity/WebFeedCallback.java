/*
 * WebFetchCallback as it stands, passing both activity arguments straight through.
 */
package com.fennovik.android.phone.activity;

class WebFeedCallback extends WebFetchCallback {
	WebFeedCallback(ZixunWebViewActivity owner, ZixunWebViewActivity activity) {
		super(owner, activity);
	}
}
