package com.fennovik.android.phone.activity;

import android.widget.HorizontalScrollView;

class QuanQiuTabScrollTask extends TabScrollTask {
	QuanQiuTabScrollTask(HQListActivity activity, HorizontalScrollView tab, int width) {
		super(activity, tab, width);
	}
}
