/*
 * Menu button of the news tree; MoreNavClickListener supplies all of it.
 */
package com.fennovik.android.phone.activity;

class ZixunOptionClickListener extends MoreNavClickListener {
	ZixunOptionClickListener(MyZixunCSViewActivity activity) {
		super(activity);
	}
}
