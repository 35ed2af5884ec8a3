/*
 * Keeps the two server radios exclusive by hand. Checking one unchecks the other and saves index 0
 * for primaryRadio or 1 otherwise. An uncheck event does nothing, so the cleared radio's own
 * callback changes nothing.
 */
package com.fennovik.android.phone.activity;

import android.widget.CompoundButton;

import com.fennovik.android.phone.config.SettingsManager;

/** One server checked at a time; the choice is kept. */
class ServerCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ServerSelectActivity activity;

	ServerCheckedListener(ServerSelectActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			boolean first = button == activity.primaryRadio;
			(first ? activity.secondaryRadio : activity.primaryRadio).setChecked(false);
			SettingsManager.getInstance().setServerIndex(first ? 0 : 1);
		}
	}
}
