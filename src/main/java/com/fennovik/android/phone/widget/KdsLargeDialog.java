/*
 * Passes LAYOUT_TYPE_LARGE to KdsDialogNew, so a single message with up to two buttons gets the
 * large layout.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;

/**
 * The message dialog in its large form, for long texts such as notices.
 */
public class KdsLargeDialog extends KdsDialogNew {

    public KdsLargeDialog(Context context, String title, String message, OnClickButtonListener left,
                          OnClickButtonListener right) {
        super(context, LAYOUT_TYPE_LARGE, title, message, left, right);
    }
}
