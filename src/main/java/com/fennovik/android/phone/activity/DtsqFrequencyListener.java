package com.fennovik.android.phone.activity;

import android.widget.HorizontalScrollView;

class DtsqFrequencyListener extends DtcxSlvListener {
	DtsqFrequencyListener(HQListActivity activity, HorizontalScrollView tab, int width) {
		super(activity, tab, width);
	}
}
