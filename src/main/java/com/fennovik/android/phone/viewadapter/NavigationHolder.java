package com.fennovik.android.phone.viewadapter;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one navigation item. */
class NavigationHolder {
	ImageView icon;
	TextView label;
}
