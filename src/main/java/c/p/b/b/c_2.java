package c.p.b.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept as JSON under a key in one preference file, e.g. a download's progress under its
 * url (shrunk name kept from its callers). Needs c.p.b.a.AppContextHolder to hold the app context.
 */
public class c_2 {
	private static final c_2 INSTANCE = new c_2();
	private final Gson gson = new Gson();

	public static c_2 a() {
		return INSTANCE;
	}

	private SharedPreferences prefs() {
		return c.p.b.a.AppContextHolder.getContext().getSharedPreferences("object_store", Context.MODE_PRIVATE);
	}

	/** The object stored under key, or null when there is none. */
	public <T> T a(String key, Class<T> type) {
		String json = prefs().getString(key, null);
		return json == null ? null : gson.fromJson(json, type);
	}

	public void a(String key, Object value) {
		prefs().edit().putString(key, gson.toJson(value)).apply();
	}
}
