/*
 * The same ListDialogListener binding as the site view's, but for MyWebSiteViewActivity and its
 * dialog; nothing is overridden.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.dialog.SelectionDialog;

/** The site page's quick menu: as the other pages' (menu_titles / menu_pages). */
class WebSiteDialogListener extends ListDialogListener {
	WebSiteDialogListener(MyWebSiteViewActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}
