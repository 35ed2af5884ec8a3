package com.fennovik.android.phone.config;

/** Quote-page settings of the older screens: whether the minute page asks for today's trend. */
public class SettingsManager {
	private static final SettingsManager instance = new SettingsManager();
	private boolean enabled = true;

	public static SettingsManager getInstance() {
		return instance;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
