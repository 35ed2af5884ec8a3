/*
 * Routes title-bar taps. The register button goes to 5009, the login button to 5008, and any other
 * button to 5010.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.util.UserManager;

/** Title buttons: login, register; the user opens the user centre (login page for a guest). */
class LayoutClickListener implements View.OnClickListener {
	final HomeBaseActivity activity;

	LayoutClickListener(HomeBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.button_reg) {
			activity.navigateTo(5009, null, false);
		} else if (v.getId() == R.id.button_login || UserManager.getInstance().isAnonymous()) {
			activity.navigateTo(5008, null, false);
		} else {
			activity.navigateTo(5010, null, false);
		}
	}
}
