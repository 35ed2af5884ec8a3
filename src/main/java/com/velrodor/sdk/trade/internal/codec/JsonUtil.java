/*
 * Wraps one shared Gson instance for the trade beans, and both parse methods turn any exception
 * into null.
 */
package com.velrodor.sdk.trade.internal.codec;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON conversion of the trade request and response beans (their public fields are the JSON keys).
 * A text that cannot be parsed gives null.
 */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        // Gson writes a null object as the text "null".
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Gson also returns null for null or empty input, so a null result means either
            // nothing to read or a parse failure.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        try {
            // A top level that is not an array, or a single bad element, makes the whole result
            // null rather than a partial list.
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            List<T> list = new ArrayList<>(array.size());
            for (JsonElement element : array) {
                list.add(GSON.fromJson(element, clazz));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
