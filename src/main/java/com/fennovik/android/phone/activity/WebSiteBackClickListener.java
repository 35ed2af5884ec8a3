/*
 * Reuses WebSiteLogoClickListener, so the back button behaves exactly like the left logo button.
 */
package com.fennovik.android.phone.activity;

/** The title's back button: the site's previous page, else the previous screen. */
class WebSiteBackClickListener extends WebSiteLogoClickListener {
	WebSiteBackClickListener(MyWebSiteViewActivity activity) {
		super(activity);
	}
}
