/*
 * Passes the page, tab strip and width straight to TabScrollTask and adds no behaviour.
 */
package com.fennovik.android.phone.activity;

import android.widget.HorizontalScrollView;

class OtherTabScrollTask extends TabScrollTask {
	OtherTabScrollTask(HQListActivity activity, HorizontalScrollView tab, int width) {
		super(activity, tab, width);
	}
}
