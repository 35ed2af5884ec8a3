/*
 * List-selection dialog listener for the news tree; ListDialogListener supplies all its handling.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.dialog.SelectionDialog;

class ZixunDialogListener extends ListDialogListener {
	ZixunDialogListener(MyZixunCSViewActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}
