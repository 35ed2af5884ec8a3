/*
 * Applies CsBackClickListener's back handling to ZixunWebViewActivity without changes.
 */
package com.fennovik.android.phone.activity;

class WebBackClickListener extends CsBackClickListener {
	WebBackClickListener(ZixunWebViewActivity activity) {
		super(activity);
	}
}
