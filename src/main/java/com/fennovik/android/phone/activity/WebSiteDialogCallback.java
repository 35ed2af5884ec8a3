/*
 * Binds ListDialogListener to WebSiteViewActivity and its dialog; selection handling comes
 * entirely from the parent class.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.dialog.SelectionDialog;

/** The site page's quick menu, as the other pages'. */
class WebSiteDialogCallback extends ListDialogListener {
	WebSiteDialogCallback(WebSiteViewActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}
