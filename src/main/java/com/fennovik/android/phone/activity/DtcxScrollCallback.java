package com.fennovik.android.phone.activity;

/** The title's back button. */
class DtcxScrollCallback extends CsBackClickListener {
	DtcxScrollCallback(HQListActivity activity) {
		super(activity);
	}
}
