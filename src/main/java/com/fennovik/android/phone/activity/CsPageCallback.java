/*
 * Binds a ZixunListCSActivity and its SelectionDialog to the behaviour inherited from
 * ListDialogListener.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.dialog.SelectionDialog;

class CsPageCallback extends ListDialogListener {
	CsPageCallback(ZixunListCSActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}
