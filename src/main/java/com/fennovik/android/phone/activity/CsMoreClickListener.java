/*
 * Same paging as CsNextClickListener, bound to a CsZiXunActivity.
 */
package com.fennovik.android.phone.activity;

class CsMoreClickListener extends CsNextClickListener {
	CsMoreClickListener(CsZiXunActivity activity) {
		super(activity);
	}
}
