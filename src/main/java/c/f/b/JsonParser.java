package c.f.b;

import com.google.gson.Gson;

/** JSON to and from objects with Gson (shrunk name kept from its callers). */
public class JsonParser {
	private final Gson gson = new Gson();

	public <T> T a(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}

	public String a(Object o) {
		return gson.toJson(o);
	}
}
