package com.fennovik.android.phone.activity;

import android.widget.HorizontalScrollView;

class DtsqKeyListener extends DtcxSlvListener {
	DtsqKeyListener(HQListActivity activity, HorizontalScrollView tab, int width) {
		super(activity, tab, width);
	}
}
