/*
 * Back button of the news-tree title; WebSiteLogoClickListener supplies all its behaviour.
 */
package com.fennovik.android.phone.activity;

/** The title's back button: up one level, or the previous screen. */
class ZixunBackClickListener extends WebSiteLogoClickListener {
	ZixunBackClickListener(MyZixunCSViewActivity activity) {
		super(activity);
	}
}
