package com.fennovik.common.android.phone;

import android.content.DialogInterface;

/** Default buttons of ABaseActivity's dialogs: each just closes the dialog. */
class PositiveClickListener implements DialogInterface.OnClickListener {
	final ABaseActivity activity;

	PositiveClickListener(ABaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

class NegativeClickListener extends PositiveClickListener {
	NegativeClickListener(ABaseActivity activity) {
		super(activity);
	}
}

class MessagePositiveClickListener extends PositiveClickListener {
	MessagePositiveClickListener(ABaseActivity activity) {
		super(activity);
	}
}

class MessageNegativeClickListener extends PositiveClickListener {
	MessageNegativeClickListener(ABaseActivity activity) {
		super(activity);
	}
}
