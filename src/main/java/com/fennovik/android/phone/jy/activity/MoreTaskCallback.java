/*
 * Adds nothing to LoginCallback: a selection opens the page whose menu_titles entry matches the
 * chosen watchlist title.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.dialog.SelectionDialog;

class MoreTaskCallback extends LoginCallback {

	MoreTaskCallback(KdsBaseActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}
