/*
 * Logo click of ZixunCSActivity, behaving exactly like CsBackClickListener.
 */
package com.fennovik.android.phone.activity;

class ZixunCSLogoClickListener extends CsBackClickListener {
	ZixunCSLogoClickListener(ZixunCSActivity activity) {
		super(activity);
	}
}
