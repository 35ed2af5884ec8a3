package com.fennovik.common.android.base.init;

import java.util.HashMap;
import java.util.Map;

/** App-wide start state: the session values of the logged-in user, cleared on each login. */
public class AppInitializer {
	private static final AppInitializer instance = new AppInitializer();
	private final Map<String, Object> session = new HashMap<String, Object>();

	public static AppInitializer getInstance() {
		return instance;
	}

	public Map<String, Object> getSession() {
		return session;
	}
}
