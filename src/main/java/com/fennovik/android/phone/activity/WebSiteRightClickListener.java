/*
 * MoreNavClickListener bound to WebSiteViewActivity's right title button, unchanged.
 */
package com.fennovik.android.phone.activity;

class WebSiteRightClickListener extends MoreNavClickListener {
	WebSiteRightClickListener(WebSiteViewActivity activity) {
		super(activity);
	}
}
