package c.f.b;

import com.google.gson.Gson;

/** JSON to objects with Gson. */
public class JsonUtils {
	private final Gson gson = new Gson();

	public <T> T fromJson(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}
}
