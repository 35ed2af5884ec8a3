/*
 * Keeps the server notice the user chose to hide and clears ServerInfo.notice when the current
 * notice has the same text. Any notice with different text is still shown.
 */
package com.fennovik.android.phone.util;

import android.app.Activity;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.protocol.base.ServerInfo;

/** The user's "don't show again" for the server notice. */
public class NoticeHelper {
	private static final String PREFS = "notice";

	/** Drops the notice when the user asked not to see this text again. */
	public static void show(Activity activity) {
		String hidden = SharedPreferenceUtils.getPreference(PREFS, "hidden_notice", "");
		// An empty stored value hides nothing. Only a notice with exactly the same text is
		// dropped.
		if (hidden.length() > 0 && hidden.equals(ServerInfo.notice)) {
			ServerInfo.notice = null;
		}
	}

	public static void hide(String notice) {
		// Only the text is stored. A new notice replaces nothing here and will show until it is
		// hidden too.
		SharedPreferenceUtils.setPreference(PREFS, "hidden_notice", notice);
	}
}
