/*
 * Applies WebSiteViewClient's in-page link loading and loading dialog to MyWebSiteViewActivity,
 * adding nothing of its own.
 */
package com.fennovik.android.phone.activity;

/** Links open in the page itself; the loading dialog shows while a page loads. */
class SiteWebViewClient extends WebSiteViewClient {
	SiteWebViewClient(MyWebSiteViewActivity activity) {
		super(activity);
	}
}
