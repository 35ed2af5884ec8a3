/*
 * MoreNavClickListener applied unchanged to MyWebSiteViewActivity's option button.
 */
package com.fennovik.android.phone.activity;

/** The title's option button: the quick menu. */
class WebSiteOptionClickListener extends MoreNavClickListener {
	WebSiteOptionClickListener(MyWebSiteViewActivity activity) {
		super(activity);
	}
}
