/*
 * The home list's next button, with all behaviour inherited from CsNextClickListener.
 */
package com.fennovik.android.phone.activity;

class HomeNextClickListener extends CsNextClickListener {
	HomeNextClickListener(ZixunListCSHomeActivity activity) {
		super(activity);
	}
}
