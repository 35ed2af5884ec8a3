/*
 * CsSettingsClickListener applied unchanged to the ZixunWebViewActivity title.
 */
package com.fennovik.android.phone.activity;

class WebSettingsClickListener extends CsSettingsClickListener {
	WebSettingsClickListener(ZixunWebViewActivity activity) {
		super(activity);
	}
}
