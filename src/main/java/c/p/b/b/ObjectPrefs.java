/*
 * Stores any object as Gson JSON in the object_store preference file and reads it back into a
 * requested class. The file is looked up on each call through AppContextHolder.
 */
package c.p.b.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept as JSON under a key in one preference file, e.g. a download's progress under its
 * url. Needs c.p.b.a.AppContextHolder to hold the app context.
 */
public class ObjectPrefs {
	private static final ObjectPrefs INSTANCE = new ObjectPrefs();
	private final Gson gson = new Gson();

	public static ObjectPrefs getInstance() {
		return INSTANCE;
	}

	private SharedPreferences prefs() {
		return c.p.b.a.AppContextHolder.getContext().getSharedPreferences("object_store", Context.MODE_PRIVATE);
	}

	/** The object stored under key, or null when there is none. */
	public <T> T get(String key, Class<T> type) {
		String json = prefs().getString(key, null);
		// No type is saved with the JSON, so the caller must ask for the class it stored.
		return json == null ? null : gson.fromJson(json, type);
	}

	public void put(String key, Object value) {
		prefs().edit().putString(key, gson.toJson(value)).apply();
	}
}
