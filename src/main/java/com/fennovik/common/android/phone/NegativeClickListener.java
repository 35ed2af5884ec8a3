/*
 * Handled by the inherited onClick, which only dismisses the dialog.
 */
package com.fennovik.common.android.phone;

class NegativeClickListener extends PositiveClickListener {
	NegativeClickListener(ABaseActivity activity) {
		super(activity);
	}
}
