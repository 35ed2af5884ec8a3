/*
 * Static JSON helpers that share one Gson instance with default settings.
 */
package com.garraren.utils.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/** JSON to and from objects with one shared Gson. */
public class GsonHelper {
	private static final Gson GSON = new Gson();

	public static String objectToJson(Object o) {
		return GSON.toJson(o);
	}

	/**
	 * The caller casts the result; type can come from a TypeToken when generics are involved.
	 */
	public static Object objectFromJson(String json, Type type) {
		return GSON.fromJson(json, type);
	}

	/** A JSON object as a map of its top-level names. */
	public static Map<String, Object> dataMapFromJson(String json) {
		// The anonymous TypeToken subclass keeps the generic Map type available at runtime. With a
		// default Gson, JSON numbers in the map come back as Double.
		return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
		}.getType());
	}
}
