/*
 * Holds one eagerly created singleton with a session map and a list of start tasks. init stores
 * the context in OriginalContext first, so the tasks can already use Res and preferences, then
 * runs them in the order added.
 */
package com.fennovik.common.android.base.init;

import android.content.Context;

import com.fennovik.common.android.base.OriginalContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide start state: the session values of the logged-in user, cleared on each login; and the
 * start tasks the Application adds, run by init.
 */
public class AppInitializer {
	private static final AppInitializer instance = new AppInitializer();
	private final Map<String, Object> session = new HashMap<String, Object>();
	private final List<Runnable> tasks = new ArrayList<Runnable>();

	public static AppInitializer getInstance() {
		return instance;
	}

	public Map<String, Object> getSession() {
		return session;
	}

	public void addTask(Runnable task) {
		tasks.add(task);
	}

	/** The start configuration: init(context) sets the app context, then runs the added tasks. */
	public AppInitializer getConfig() {
		return this;
	}

	public void init(Context context) {
		OriginalContext.setContext(context);
		// The list is not cleared, so calling init again reruns every task; tasks added after init
		// wait for the next init.
		for (Runnable task : tasks) {
			task.run();
		}
	}
}
