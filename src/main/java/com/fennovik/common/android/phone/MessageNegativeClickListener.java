/*
 * Inherits PositiveClickListener's onClick, so this button also just dismisses the dialog.
 */
package com.fennovik.common.android.phone;

class MessageNegativeClickListener extends PositiveClickListener {
	MessageNegativeClickListener(ABaseActivity activity) {
		super(activity);
	}
}
