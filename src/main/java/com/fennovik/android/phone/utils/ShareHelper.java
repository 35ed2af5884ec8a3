/*
 * Builds a plain-text ACTION_SEND intent and starts it through a system chooser titled with the
 * subject.
 */
package com.fennovik.android.phone.utils;

import android.content.Context;
import android.content.Intent;

/** Shares a stock as text through the system's share chooser. */
public class ShareHelper {

	/** template: the text, with %1$s the stock code, %2$s contentPart and %3$s the channel id. */
	public static void share(Context context, String stockCode, String subject, String contentPart, String template,
			String channelId, int marketKind) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, subject);
		// The template fills its slots by position. For example, "%1$s %2$s %3$s" with "A1", "up"
		// and "c1" gives "A1 up c1".
		send.putExtra(Intent.EXTRA_TEXT, String.format(template, stockCode, contentPart, channelId));
		Intent chooser = Intent.createChooser(send, subject);
		// FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application
		// context, start the chooser.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
