/*
 * Any button of the network dialog opens page 40 on the second activity argument.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/** 确定 in the network dialog: the server choice page (40). */
class ServerSwitchCallback implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	ServerSwitchCallback(SHEZHIActivity owner, SHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.navigateTo(40, null, false);
	}
}
