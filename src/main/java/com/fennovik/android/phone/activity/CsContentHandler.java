/*
 * Keeps one CsZiXunActivity reference; the byte constructor argument is discarded.
 */
package com.fennovik.android.phone.activity;

/** Holds the screen for the content request; nothing is asked of it. */
class CsContentHandler {
	final CsZiXunActivity activity;

	CsContentHandler(CsZiXunActivity activity, byte unused) {
		this.activity = activity;
	}
}
