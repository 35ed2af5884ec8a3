/*
 * The title's menu button, with all its behaviour inherited from MoreNavClickListener.
 */
package com.fennovik.android.phone.activity;

/** The title's menu button: the quick menu. */
class CsSettingsClickListener extends MoreNavClickListener {
	CsSettingsClickListener(KdsBaseActivity activity) {
		super(activity);
	}
}
