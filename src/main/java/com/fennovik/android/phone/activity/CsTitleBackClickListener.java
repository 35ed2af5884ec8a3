/*
 * The back button on a CsZiXunActivity title; it behaves as CsBackClickListener does.
 */
package com.fennovik.android.phone.activity;

class CsTitleBackClickListener extends CsBackClickListener {
	CsTitleBackClickListener(CsZiXunActivity activity) {
		super(activity);
	}
}
