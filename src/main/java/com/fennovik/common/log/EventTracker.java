package com.fennovik.common.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Records user events (tag, text) to the log and keeps the recent ones in memory. */
public class EventTracker {
	private static final int MAX = 100;
	private static EventTracker instance;
	private final List<String> events = new ArrayList<String>();

	public static synchronized EventTracker getInstance() {
		if (instance == null) {
			instance = new EventTracker();
		}
		return instance;
	}

	public synchronized void record(String tag, String text) {
		Log.i("EventTracker", tag + text);
		if (events.size() == MAX) {
			events.remove(0);
		}
		events.add(tag + text);
	}
}
