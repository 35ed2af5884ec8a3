/*
 * The article-text reply for the home list, handled entirely by the logic it inherits from
 * CsServiceCallback.
 */
package com.fennovik.android.phone.activity;

/** An article's text came. */
class HomeServiceCallback extends CsServiceCallback {
	HomeServiceCallback(ZixunListCSHomeActivity owner, ZixunListCSHomeActivity activity) {
		super(owner, activity);
	}
}
