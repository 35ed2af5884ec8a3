/*
 * The news web page's quick menu, handled by ListDialogListener exactly as the other pages' menus
 * are.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.dialog.SelectionDialog;

class WebPageCallback extends ListDialogListener {
	WebPageCallback(ZixunWebViewActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}
