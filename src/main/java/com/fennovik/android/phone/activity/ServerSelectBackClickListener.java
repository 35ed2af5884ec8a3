/*
 * Any click on its view makes the server choice page go back.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

class ServerSelectBackClickListener implements View.OnClickListener {
	final MyServerSelectActivity activity;

	ServerSelectBackClickListener(MyServerSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}
