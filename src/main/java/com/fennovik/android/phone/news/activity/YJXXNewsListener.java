/*
 * Extends the shared list handling by toggling the screen's empty view from the row count.
 */
package com.fennovik.android.phone.news.activity;

import android.app.Activity;
import android.view.View;

/** The warnings list: "暂无消息" shows only when no warning came. */
class YJXXNewsListener extends NewsListListener {
	final YJXXNewsActivity yjxx;

	YJXXNewsListener(Activity a, YJXXNewsActivity screen) {
		super(a, screen);
		yjxx = screen;
	}

	@Override
	void onRows(int count) {
		// Also runs with 0 when the reply fails to parse, so a bad reply shows the empty view.
		yjxx.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
	}
}
