/*
 * Reuses NewsListListener unchanged, only typing the screen as WDZXNewsActivity.
 */
package com.fennovik.android.phone.news.activity;

import android.app.Activity;

class WDZXNewsListener extends NewsListListener {
	WDZXNewsListener(Activity a, WDZXNewsActivity screen) {
		super(a, screen);
	}
}
