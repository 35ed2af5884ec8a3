/*
 * Reuses NewsListListener unchanged, only typing the screen as XXTZNewsActivity.
 */
package com.fennovik.android.phone.news.activity;

import android.app.Activity;

class XXTZNewsListener extends NewsListListener {
	XXTZNewsListener(Activity a, XXTZNewsActivity screen) {
		super(a, screen);
	}
}
