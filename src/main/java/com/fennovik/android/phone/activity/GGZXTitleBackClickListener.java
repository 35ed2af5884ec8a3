/*
 * The back button on a GGZXActivity title; it behaves as CsBackClickListener does.
 */
package com.fennovik.android.phone.activity;

class GGZXTitleBackClickListener extends CsBackClickListener {
	GGZXTitleBackClickListener(GGZXActivity activity) {
		super(activity);
	}
}
