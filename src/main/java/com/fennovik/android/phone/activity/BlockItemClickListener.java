/*
 * Dialog item handler: the picked index selects a sector code and name from parallel rows and
 * stores them in the shared bundle before page 502 opens.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.SharedBundle;

/** A sector opens its stock list (page 502). */
class BlockItemClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	final String[][] list;

	BlockItemClickListener(HomeActivity activity, String[][] list) {
		this.activity = activity;
		this.list = list;
	}

	public void onClick(DialogInterface dialog, int which) {
		// list[0] holds codes and list[1] names at matching indexes; which = 2 reads list[0][2]
		// and list[1][2].
		SharedBundle.bundle.putString("HQ_BK_CODE", list[0][which]);
		SharedBundle.bundle.putString("HQ_BK_NAME", list[1][which]);
		activity.navigateTo(502, null, false);
	}
}
