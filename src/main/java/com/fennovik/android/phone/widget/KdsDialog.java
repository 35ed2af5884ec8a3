/*
 * Gives KdsDialogNew short constructors that fix the layout type to LAYOUT_TYPE_DEFAULT. The
 * exceptions are the styled-text constructor, which takes the type from the caller, and the
 * layout-id constructor, which passes no type.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * The app's message dialog: title, message (and a second, grey message) or a content layout,
 * and up to two buttons; the KdsDialogNew layout without a layout-type argument.
 */
public class KdsDialog extends KdsDialogNew {

	public KdsDialog(Context context, String title, String message, OnClickButtonListener first,
			OnClickButtonListener second) {
		super(context, LAYOUT_TYPE_DEFAULT, title, message, first, second);
	}

	/**
	 * Adds a second message under the first.
	 */
	public KdsDialog(Context context, String title, String message, String subMessage,
			OnClickButtonListener first, OnClickButtonListener second) {
		super(context, LAYOUT_TYPE_DEFAULT, title, message, subMessage, first, second);
	}

	/**
	 * For styled text; the layout type and gravity go to KdsDialogNew unchanged.
	 */
	public KdsDialog(Context context, String layoutType, String title, SpannableStringBuilder ssb,
			OnClickButtonListener first, OnClickButtonListener second, int gravity) {
		super(context, layoutType, title, ssb, first, second, gravity);
	}

	/**
	 * Uses the given layout resource as the body in place of message text.
	 */
	public KdsDialog(Context context, String title, int layoutId, OnClickButtonListener first,
			OnClickButtonListener second) {
		super(context, title, layoutId, first, second);
	}
}
