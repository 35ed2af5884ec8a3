/*
 * Reuses WebSiteLogoClickListener's click handling unchanged for HomeItemListActivity.
 */
package com.fennovik.android.phone.activity;

/** The title's back button. */
class ButtonClickListener extends WebSiteLogoClickListener {
	ButtonClickListener(HomeItemListActivity activity) {
		super(activity);
	}
}
