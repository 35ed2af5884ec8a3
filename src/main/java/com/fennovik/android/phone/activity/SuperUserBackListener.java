/*
 * Title back button for the address admin screen; each click calls its goBack.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

class SuperUserBackListener implements View.OnClickListener {
	final SuperUserAdminActivity activity;

	SuperUserBackListener(SuperUserAdminActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}
