/*
 * Subclass of LoginCallback with no behaviour of its own; all handling of the selection dialog
 * comes from LoginCallback.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.dialog.SelectionDialog;

class DialogSelectListener extends LoginCallback {

	DialogSelectListener(KdsBaseActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}
