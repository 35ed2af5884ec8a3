/*
 * The home list's previous button, with all behaviour inherited from CsPrevClickListener.
 */
package com.fennovik.android.phone.activity;

class HomePrevClickListener extends CsPrevClickListener {
	HomePrevClickListener(ZixunListCSHomeActivity activity) {
		super(activity);
	}
}
