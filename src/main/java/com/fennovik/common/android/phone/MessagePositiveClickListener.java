/*
 * Same behaviour as its parent: clicking only dismisses the dialog.
 */
package com.fennovik.common.android.phone;

class MessagePositiveClickListener extends PositiveClickListener {
	MessagePositiveClickListener(ABaseActivity activity) {
		super(activity);
	}
}
