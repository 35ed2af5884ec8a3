/*
 * The market list's back button, behaving exactly as CsBackClickListener does.
 */
package com.fennovik.android.phone.activity;

/** The title's back button. */
class ListBackClickListener extends CsBackClickListener {
	ListBackClickListener(HQListActivity activity) {
		super(activity);
	}
}
